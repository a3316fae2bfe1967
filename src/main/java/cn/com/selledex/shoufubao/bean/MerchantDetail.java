/*
 * Holds one merchant's details as string fields plus two lists. Each field is read or replaced
 * only through its getter and setter, with no checks or conversion. The fee figures here are
 * strings, while the fee beans in MerchantInfoEntity keep similar values as doubles, so moving
 * data between them needs an explicit parse or format. Because the class is Serializable it can be
 * written out whole, but only if the lists and the FeeLowBean elements it holds are serializable
 * too.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantDetail implements Serializable {


    /**
     * busiLiceNo
     * certif
     * certifNo
     * name
     * nameBusi
     * regAddr
     * dvpBy
     * stlmWayDesc
     * settleAccountName
     * settleAccount
     * bankName
     * contactName
     * contactPhoneno
     * insList
     */

    private String busiLiceNo;//营业执照
    private String certif;//法定代表人
    private String certifNo;//身份证号码
    private String notCertif;//非法定代表人
    /**
     * unionCityDesc and regAddr are two independent address strings. Setting one never fills in
     * the other, so a caller that needs both must set both.
     */
    private String unionCityDesc;//商户地址
    private String stlmWayDesc;//结算卡类型
    private String belongArea;//结算卡城市
    private String regAddr;//注册地址
    private String dvpBy;//开户人
    private String bankName;//开户行
    private String settleAccountName;//结算账户名
    private String settleAccount;//结算账号
    private String contactName;//联系人
    private String contactPhoneno;//联系电话
    private String name;//商户名称
    private String nameBusi;
    private String productType;
    /**
     * setInsList stores the caller's list object itself, not a copy, so later changes to that list
     * show through this bean. The field stays null until the setter is called.
     */
    private List<String> insList;
    private String mchtCd;//商户号
    private String mchtFeeMd;
    /**
     * mchtFeePctMaxNum and mchtFeePercentNum are Strings here, unlike the double fields of the
     * same names in the fee beans. Nothing here checks that the text parses as a number.
     */
    private String mchtFeePctMaxNum;//最高手续费
    private String mchtFeePercentNum;//手续费

    /**
     * Returns the stored list reference, or null if setFeeLow was never called, so callers that
     * iterate over it should check for null first.
     */
    public List<FeeLowBean> getFeeLow() {
        return feeLow;
    }

    public void setFeeLow(List<FeeLowBean> feeLow) {
        this.feeLow = feeLow;
    }

    /**
     * Java allows a field to be declared below the methods that use it. Like the other reference
     * fields, feeLow starts as null.
     */
    private List<FeeLowBean> feeLow;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * serialNum is not named in the field list in the comment block above. Like every field here,
     * it is null until its setter runs.
     */
    private String serialNum;

    public String getMchtFeePercentNum() {
        return mchtFeePercentNum;
    }

    public void setMchtFeePercentNum(String mchtFeePercentNum) {
        this.mchtFeePercentNum = mchtFeePercentNum;
    }

    public String getMchtFeePctMaxNum() {
        return mchtFeePctMaxNum;
    }

    public void setMchtFeePctMaxNum(String mchtFeePctMaxNum) {
        this.mchtFeePctMaxNum = mchtFeePctMaxNum;
    }

    public String getMchtFeeMd() {
        return mchtFeeMd;
    }

    public void setMchtFeeMd(String mchtFeeMd) {
        this.mchtFeeMd = mchtFeeMd;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getNameBusi() {
        return nameBusi;
    }

    public void setNameBusi(String nameBusi) {
        this.nameBusi = nameBusi;
    }

    public String getUnionCityDesc() {
        return unionCityDesc;
    }

    public void setUnionCityDesc(String unionCityDesc) {
        this.unionCityDesc = unionCityDesc;
    }

    public List<String> getInsList() {
        return insList;
    }

    public void setInsList(List<String> insList) {
        this.insList = insList;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusiLiceNo() {
        return busiLiceNo;
    }

    public void setBusiLiceNo(String busiLiceNo) {
        this.busiLiceNo = busiLiceNo;
    }

    public String getCertif() {
        return certif;
    }

    public void setCertif(String certif) {
        this.certif = certif;
    }

    public String getCertifNo() {
        return certifNo;
    }

    public void setCertifNo(String certifNo) {
        this.certifNo = certifNo;
    }

    public String getNotCertif() {
        return notCertif;
    }

    public void setNotCertif(String notCertif) {
        this.notCertif = notCertif;
    }

    public String getStlmWayDesc() {
        return stlmWayDesc;
    }

    public void setStlmWayDesc(String stlmWayDesc) {
        this.stlmWayDesc = stlmWayDesc;
    }

    public String getBelongArea() {
        return belongArea;
    }

    public void setBelongArea(String belongArea) {
        this.belongArea = belongArea;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public void setRegAddr(String regAddr) {
        this.regAddr = regAddr;
    }

    public String getDvpBy() {
        return dvpBy;
    }

    public void setDvpBy(String dvpBy) {
        this.dvpBy = dvpBy;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSettleAccountName() {
        return settleAccountName;
    }

    public void setSettleAccountName(String settleAccountName) {
        this.settleAccountName = settleAccountName;
    }

    public String getSettleAccount() {
        return settleAccount;
    }

    public void setSettleAccount(String settleAccount) {
        this.settleAccount = settleAccount;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
