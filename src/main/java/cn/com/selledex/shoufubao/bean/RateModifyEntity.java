/*
 * Holds a merchant-profile response: a code and desc pair plus a nested result with the merchant's
 * identity, settlement account, region codes and three fee lists of the same FeeLowBean type. Most
 * members store and return values unchanged; two getters reshape their field instead, turning the
 * service-fee flag into a boolean and substituting "0" for a missing fee amount. Callers reach the
 * data through getResultBean and then the result's getters.
 */
package cn.com.selledex.shoufubao.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取商户资料
 */
public class RateModifyEntity {
    private String code;
    private String desc;
    /**
     * Null until setResultBean runs, so each caller must check it before reading merchant fields.
     */
    private ResultBeanBean resultBean;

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

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Merchant data block. Region appears both as the belongArea and unionCityDesc texts and as
     * the provCd, cityCd and areaCd codes; nothing here ties them together, so code that changes
     * one must update the others itself.
     */
    public static class ResultBeanBean {

        private String productType;
        private String name;
        private String regAddr;
        private String contactName;
        private String contactPhoneno;
        private String certif;
        private String certifNo;
        private String settleAccount;
        private String settleAccountName;
        private String bankName;

        private String belongArea;
        private String nameBusi;
        private String busiLiceNo;

        private String mchtCd;
        /**
         * fee, feeZh and feeLow share the FeeLowBean element type, so only the field a list sits
         * in tells them apart. This class gives fee a getter only, so its list arrives by some
         * means other than these accessors.
         */
        private List<FeeLowBean> fee;
        /**
         * Plain string list; null until setInsList is called, and the getter hands back the stored
         * list object itself.
         */
        private List<String> insList;
        private List<FeeLowBean> feeZh;
        private List<FeeLowBean> feeLow;

        public List<FeeLowBean> getFeeZh() {
            return feeZh;
        }

        public void setFeeZh(List<FeeLowBean> feeZh) {
            this.feeZh = feeZh;
        }

        /**
         * Raw flag text, read only through isShowSnServFee, which reduces it to a boolean.
         */
        private String showSnServFee;
        private String snServFee;
        private String dvpBy;
        private String notCertif;
        private String unionCityDesc;
        private String ucBcCd32;
        private String areaCd;
        private String cityCd;
        private String provCd;

        /**
         * True only when the flag is exactly "1"; null, empty, "0" or any other text such as
         * "true" gives false. TextUtils.equals accepts null, so no check is needed first.
         */
        public boolean isShowSnServFee() {
            return TextUtils.equals("1", showSnServFee);
        }

        public void setShowSnServFee(String showSnServFee) {
            this.showSnServFee = showSnServFee;
        }

        /**
         * Never returns null or empty: both become "0", so a missing fee reads as zero. Any other
         * text is returned unchanged, e.g. " " comes back as " ", because TextUtils.isEmpty only
         * tests for null or length zero.
         */
        public String getSnServFee() {
            return TextUtils.isEmpty(snServFee) ? "0" : snServFee;
        }

        /**
         * Stores the raw value; a later get still applies the "0" fallback, so setting null or ""
         * makes the fee read as "0".
         */
        public void setSnServFee(String snServFee) {
            this.snServFee = snServFee;
        }

        public String getAreaCd() {
            return areaCd;
        }

        public void setAreaCd(String areaCd) {
            this.areaCd = areaCd;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBelongArea() {
            return belongArea;
        }

        public void setBelongArea(String belongArea) {
            this.belongArea = belongArea;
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

        public String getCityCd() {
            return cityCd;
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

        public String getDvpBy() {
            return dvpBy;
        }

        public void setDvpBy(String dvpBy) {
            this.dvpBy = dvpBy;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNameBusi() {
            return nameBusi;
        }

        public void setNameBusi(String nameBusi) {
            this.nameBusi = nameBusi;
        }

        public String getNotCertif() {
            return notCertif;
        }

        public void setNotCertif(String notCertif) {
            this.notCertif = notCertif;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProvCd() {
            return provCd;
        }

        public void setProvCd(String provCd) {
            this.provCd = provCd;
        }

        public String getRegAddr() {
            return regAddr;
        }

        public void setRegAddr(String regAddr) {
            this.regAddr = regAddr;
        }

        public String getSettleAccount() {
            return settleAccount;
        }

        public void setSettleAccount(String settleAccount) {
            this.settleAccount = settleAccount;
        }

        public String getSettleAccountName() {
            return settleAccountName;
        }

        public void setSettleAccountName(String settleAccountName) {
            this.settleAccountName = settleAccountName;
        }

        public String getUcBcCd32() {
            return ucBcCd32;
        }

        public void setUcBcCd32(String ucBcCd32) {
            this.ucBcCd32 = ucBcCd32;
        }

        public String getUnionCityDesc() {
            return unionCityDesc;
        }

        public void setUnionCityDesc(String unionCityDesc) {
            this.unionCityDesc = unionCityDesc;
        }

        /**
         * Returns the fee list exactly as stored, possibly null; callers must not assume it is
         * present or non-empty.
         */
        public List<FeeLowBean> getFee() {
            return fee;
        }

        public List<String> getInsList() {
            return insList;
        }

        public void setInsList(List<String> insList) {
            this.insList = insList;
        }

        public List<FeeLowBean> getFeeLow() {
            return feeLow;
        }

        public void setFeeLow(List<FeeLowBean> feeLow) {
            this.feeLow = feeLow;
        }

    }
}
