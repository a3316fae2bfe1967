/*
 * Holds a result shaped as code, desc and one ResultBeanBean describing a single merchant: area,
 * identity, contact and settlement values as Strings, plus a list of FeeBean entries and a list of
 * Strings. Each FeeBean carries fee values twice, once as text and once in numeric fields, and
 * nothing in these classes derives one form from the other. Callers that read the numeric form
 * must have set it themselves. Getters hand back the stored reference unchanged, and unset fields
 * read as null, or 0 for the numeric ones.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class MerchantInfoEntity {

    private String code;
    private String desc;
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

    /**
     * Returns the nested bean itself, not a copy, so edits made through it change this entity.
     */
    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Static nested class with no link to an outer instance; its fields default to null until set.
     */
    public static class ResultBeanBean {

        private String areaCd;
        private String bankName;
        private String belongArea;
        private String busiLiceNo;
        private String certif;
        private String certifNo;
        private String cityCd;
        private String contactName;
        private String contactPhoneno;
        private String dvpBy;
        /**
         * FeeBean also has its own mchtCd, and nothing here requires the two to match.
         */
        private String mchtCd;
        private String name;
        private String nameBusi;
        private String notCertif;
        private String productType;
        private String provCd;
        private String regAddr;
        private String serialNum;
        private String settleAccount;
        private String settleAccountName;
        private String ucBcCd32;
        private String unionCityDesc;
        /**
         * Fee entries for this merchant. The list is null when never set, which differs from an
         * empty list, so loops must check for null first.
         */
        private List<FeeBean> fee;
        /**
         * List of Strings with the same null-versus-empty rule as fee; duplicates are kept as
         * given because a List is used.
         */
        private List<String> insList;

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

        /**
         * name and nameBusi are separate fields; neither is filled from the other.
         */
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

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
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
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this bean's fee list.
         */
        public List<FeeBean> getFee() {
            return fee;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * show up here.
         */
        public void setFee(List<FeeBean> fee) {
            this.fee = fee;
        }

        public List<String> getInsList() {
            return insList;
        }

        /**
         * Shares the list the same way setFee does: the list passed in is stored as is.
         */
        public void setInsList(List<String> insList) {
            this.insList = insList;
        }

        /**
         * Static nested class for one fee entry; it holds values only and does no fee calculation
         * itself.
         */
        public static class FeeBean {

            /**
             * bizCd, prodCd and subBizCd are stored as separate Strings; nothing here checks how
             * they combine or whether each is set.
             */
            private String bizCd;
            private String feeRemark;
            private String mchtCd;
            private String mchtFeeMd;
            /**
             * Text form of a value that also has int counterparts below. The String stays whatever
             * was set, even if it is not numeric.
             */
            private String mchtFeePctMax;
            private String mchtFeePercent;
            private String prodCd;
            private String subBizCd;

            /**
             * A second String beside mchtFeePctMax. Both are kept independently, and nothing here
             * compares or copies one to the other.
             */
            private String mchtFeePctMaxNew;

            /**
             * mchtFeePercent and mchtFeePercentNew are paired the same way.
             */
            private String mchtFeePercentNew;

            /**
             * This is the only numeric field typed double, so it can hold a fraction such as 0.6,
             * while the three int fields below cannot.
             */
            private double mchtFeePercentNum;

            /**
             * Defaults to 0 until set, so 0 alone cannot tell an unset value from a real zero.
             */
            private int mchtFeePercentNewNum;

            /**
             * Int field, so storing a computed double needs a cast, which drops the fraction: 2.6
             * becomes 2.
             */
            private int mchtFeePctMaxNum;

            /**
             * Like the other Num fields, it is not parsed from its String partner and changes only
             * through its setter.
             */
            private int mchtFeePctMaxNewNum;

            public String getBizCd() {
                return bizCd;
            }

            public void setBizCd(String bizCd) {
                this.bizCd = bizCd;
            }

            public String getFeeRemark() {
                return feeRemark;
            }

            public void setFeeRemark(String feeRemark) {
                this.feeRemark = feeRemark;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }

            public String getMchtFeeMd() {
                return mchtFeeMd;
            }

            public void setMchtFeeMd(String mchtFeeMd) {
                this.mchtFeeMd = mchtFeeMd;
            }

            public String getMchtFeePctMax() {
                return mchtFeePctMax;
            }

            public void setMchtFeePctMax(String mchtFeePctMax) {
                this.mchtFeePctMax = mchtFeePctMax;
            }

            /**
             * Returns the text as stored; it is not derived from or checked against
             * mchtFeePercentNum.
             */
            public String getMchtFeePercent() {
                return mchtFeePercent;
            }

            public void setMchtFeePercent(String mchtFeePercent) {
                this.mchtFeePercent = mchtFeePercent;
            }

            public String getProdCd() {
                return prodCd;
            }

            public void setProdCd(String prodCd) {
                this.prodCd = prodCd;
            }

            public String getSubBizCd() {
                return subBizCd;
            }

            public void setSubBizCd(String subBizCd) {
                this.subBizCd = subBizCd;
            }

            public String getMchtFeePctMaxNew() {
                return mchtFeePctMaxNew;
            }

            public void setMchtFeePctMaxNew(String mchtFeePctMaxNew) {
                this.mchtFeePctMaxNew = mchtFeePctMaxNew;
            }

            public String getMchtFeePercentNew() {
                return mchtFeePercentNew;
            }

            public void setMchtFeePercentNew(String mchtFeePercentNew) {
                this.mchtFeePercentNew = mchtFeePercentNew;
            }

            public double getMchtFeePercentNum() {
                return mchtFeePercentNum;
            }

            /**
             * Sets only the numeric copy. mchtFeePercent stays unchanged, so the two can disagree
             * after this call.
             */
            public void setMchtFeePercentNum(double mchtFeePercentNum) {
                this.mchtFeePercentNum = mchtFeePercentNum;
            }

            public int getMchtFeePercentNewNum() {
                return mchtFeePercentNewNum;
            }

            public void setMchtFeePercentNewNum(int mchtFeePercentNewNum) {
                this.mchtFeePercentNewNum = mchtFeePercentNewNum;
            }

            public int getMchtFeePctMaxNum() {
                return mchtFeePctMaxNum;
            }

            /**
             * Plain assignment with no range check, so negative or large values are kept as given.
             */
            public void setMchtFeePctMaxNum(int mchtFeePctMaxNum) {
                this.mchtFeePctMaxNum = mchtFeePctMaxNum;
            }

            public int getMchtFeePctMaxNewNum() {
                return mchtFeePctMaxNewNum;
            }

            public void setMchtFeePctMaxNewNum(int mchtFeePctMaxNewNum) {
                this.mchtFeePctMaxNewNum = mchtFeePctMaxNewNum;
            }
        }
    }
}
