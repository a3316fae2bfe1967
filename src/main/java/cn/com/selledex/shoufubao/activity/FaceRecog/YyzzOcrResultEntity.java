/*
 * Holds the recognized licence fields and turns the validity dates into the forms callers need:
 * hyphen-free strings, an empty string in place of null, and the long-term flag as "1"/"0" or as a
 * boolean.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 营业执照识别结果
 */
public class YyzzOcrResultEntity implements Serializable {

    /**
     * 企业名称
     */
    private String company_name;
    /**
     * 营业执照号码
     */
    private String serial_number;
    /**
     * 注册地址
     */
    private String address;
    /**
     * 营业期限的开始时间
     */
    private String bussiStartDate;
    /**
     * 营业期限的结束时间，长期的情况：长期
     */
    private String bussiEndDate;

    public String getCompany_name() {
        return company_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getAddress() {
        return address;
    }

    public String getBussiStartDate() {
        return bussiStartDate;
    }

    /**
     * 营业期限的开始时间，去掉"-"
     */
    public String getBussiStartDateDeal() {
        // For example "12-34" becomes "1234"; a null or empty start date gives "".
        return !TextUtils.isEmpty(bussiStartDate) ? bussiStartDate.replace("-", "") : "";
    }

    /**
     * 营业期限的结束时间，为空时返回空串
     */
    public String getBussiEndDate() {
        return TextUtils.isEmpty(bussiEndDate) ? "" : bussiEndDate;
    }

    /**
     * 营业期限的结束时间，去掉"-"
     */
    public String getBussiEndDateDeal() {
        // Goes through getBussiEndDate, so a null end date yields "" instead of failing; the value
        // 长期 contains no hyphen and comes back unchanged.
        return getBussiEndDate().replace("-", "");
    }

    /**
     * 营业执照是否长期 0 否 1 是
     */
    public String isBussiLong() {
        // Needs an exact match, so 长期 with surrounding spaces, or a null end date (seen as ""),
        // gives "0".
        return TextUtils.equals("长期", getBussiEndDate()) ? "1" : "0";
    }

    /**
     * 营业执照是否长期, true - 长期
     */
    public boolean isBussiLongCheck() {
        return TextUtils.equals("1", isBussiLong());
    }
}
