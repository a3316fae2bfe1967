/*
 * Holds the basic merchant entry fields: two names, an address, contact details, an account type,
 * and Mcc and Province objects. Each is read or replaced through a plain getter and setter with no
 * checks. Serializing an instance also requires Mcc and Province to be serializable.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

public class MerchantInfoNormal implements Serializable {
    private String merName;//商户名称
    private String merNameBusi;//营业前台显示名
    private Mcc mcc;//MCC码
    private Province province;//商户所在省份
    private String unionAreaAddress;//商户地址
    private String contactName;//联系人姓名
    private String mobileNo;//联系人手机号
    /**
     * accountType is free text, and no allowed values are listed or checked here.
     */
    private String accountType;//账号类型

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getMerNameBusi() {
        return merNameBusi;
    }

    public void setMerNameBusi(String merNameBusi) {
        this.merNameBusi = merNameBusi;
    }

    public Mcc getMcc() {
        return mcc;
    }

    public void setMcc(Mcc mcc) {
        this.mcc = mcc;
    }

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public String getUnionAreaAddress() {
        return unionAreaAddress;
    }

    public void setUnionAreaAddress(String unionAreaAddress) {
        this.unionAreaAddress = unionAreaAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
