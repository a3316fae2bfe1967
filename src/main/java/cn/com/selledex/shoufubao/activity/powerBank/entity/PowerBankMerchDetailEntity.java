/*
 * Maps a merchant-detail response: a code and a description sit at the top level, and the merchant
 * record is in the nested ResultBean. ResultBean holds the merchant's profile, contact, billing
 * and region fields as strings. getMchProCityArea joins the province, city and area codes into one
 * key. The three code getters it uses turn a null or empty code into "", so the joined key never
 * holds the text "null". The other getters return what was stored, null included.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import android.text.TextUtils;

public class PowerBankMerchDetailEntity {

    /**
     * Response status code; the class does not check it, so callers must compare it against the
     * success value they expect.
     */
    private String code;
    private String desc;
    /**
     * Holds the merchant record; it stays null until setResultBean is called, so callers must
     * check it before reading merchant fields.
     */
    private ResultBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Merchant record; every value is kept as a raw string, including ids, flags and ratios, so
     * callers parse any number or state themselves.
     */
    public static class ResultBean {

        private String id;
        private String openingHours;
        private String businessDetailAddr;
        private String businessName;
        private String batteryId;
        private String businessHeadPic;
        private String businessOpenState;
        /**
         * Capping, billing mode and billing settings are stored as opaque strings; nothing in this
         * class reads or checks them.
         */
        private String cappingSet;
        private String billingMode;
        private String billingSet;
        private String contactName;
        private String contactPhoneno;
        private String createBy;
        private String createAt;


        /**
         * Region codes; their getters return "" in place of null or empty, and getMchProCityArea
         * relies on that.
         */
        private String provinceCd;
        private String cityCd;
        private String areaCd;
        private String dividendRatio;



        private String tradeType;

        /**
         * Joins the codes with no separator, in province, city, area order, for example "11" +
         * null + "05" gives "1105". A missing middle code therefore shifts the rest, and "1105"
         * cannot tell you which part was missing.
         */
        public String getMchProCityArea() {
            return getProvinceCd() + getCityCd() + getAreaCd();
        }
        // 经营类型
        private String tradeTypeName;

        public String getOpeningHours() {
            return openingHours;
        }

        public void setOpeningHours(String openingHours) {
            this.openingHours = openingHours;
        }

        public String getAreaCd() {
            // TextUtils.isEmpty is true for both null and "", so a caller gets "" in either case
            // and never sees null.
            return TextUtils.isEmpty(areaCd) ? "" :  areaCd;
        }

        public void setAreaCd(String areaCd) {
            this.areaCd = areaCd;
        }

        public String getBatteryId() {
            return batteryId;
        }

        public void setBatteryId(String batteryId) {
            this.batteryId = batteryId;
        }

        public String getBillingMode() {
            return billingMode;
        }

        public void setBillingMode(String billingMode) {
            this.billingMode = billingMode;
        }

        public String getBillingSet() {
            return billingSet;
        }

        public void setBillingSet(String billingSet) {
            this.billingSet = billingSet;
        }

        public String getBusinessDetailAddr() {
            return businessDetailAddr;
        }

        public void setBusinessDetailAddr(String businessDetailAddr) {
            this.businessDetailAddr = businessDetailAddr;
        }

        public String getBusinessHeadPic() {
            return businessHeadPic;
        }

        public void setBusinessHeadPic(String businessHeadPic) {
            this.businessHeadPic = businessHeadPic;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getBusinessOpenState() {
            return businessOpenState;
        }

        public void setBusinessOpenState(String businessOpenState) {
            this.businessOpenState = businessOpenState;
        }

        public String getCappingSet() {
            return cappingSet;
        }

        public void setCappingSet(String cappingSet) {
            this.cappingSet = cappingSet;
        }

        public String getCityCd() {
            // Same null-or-empty to "" rule as getAreaCd, so the join in getMchProCityArea keeps
            // working when a city code is absent.
            return TextUtils.isEmpty(cityCd) ? "" :  cityCd;
        }

        public void setCityCd(String cityCd) {
            this.cityCd = cityCd;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhoneno() {
            return contactPhoneno;
        }

        public void setContactPhoneno(String contactPhoneno) {
            this.contactPhoneno = contactPhoneno;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getDividendRatio() {
            return dividendRatio;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvinceCd() {
            // Same null-or-empty rule as the other region codes; a missing province makes the
            // joined key start with the city code.
            return TextUtils.isEmpty(provinceCd) ? "" :  provinceCd;
        }

        public void setProvinceCd(String provinceCd) {
            this.provinceCd = provinceCd;
        }

        public String getTradeTypeName() {
            return tradeTypeName;
        }

    }
}
