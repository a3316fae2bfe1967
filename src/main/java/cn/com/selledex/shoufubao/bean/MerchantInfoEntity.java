/*
 * Models a result that has a code, a desc text and a nested ResultBeanBean, which carries one
 * merchant's summary fields and three fee lists. The nested FeeBean and FeeZhBean types each keep
 * a fee both as a String and as a double. Both also offer getMchtFeeMdNew, which derives a
 * shortened label from mchtFeeMd. Unlike the other merchant beans, this class is not Serializable,
 * and nothing here converts between it and them.
 */
package cn.com.selledex.shoufubao.bean;

import android.text.TextUtils;

import java.util.List;

public class MerchantInfoEntity {

    /**
     * No value of code is checked in this class, so callers decide which codes count as success.
     */
    private String code;
    private String desc;
    /**
     * resultBean is null until setResultBean runs, so a chained call such as
     * getResultBean().getFee() needs a null check first.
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
     * Because this class is static and nested, it can be created without an enclosing
     * MerchantInfoEntity instance.
     */
    public static class ResultBeanBean {

        private String belongArea;
        private String certifNo;
        private String contactPhoneno;
        private String mchtCd;
        private String name;
        private String productType;
        private String settleAccount;
        /**
         * fee, feeZh and feeLow are three separate lists with different element types. Each starts
         * as null, and each setter keeps the caller's list object rather than a copy.
         */
        private List<FeeBean> fee;

        private List<FeeZhBean> feeZh;
        private List<FeeLowBean> feeLow;

        public List<FeeZhBean> getFeeZh() {
            return feeZh;
        }

        public void setFeeZh(List<FeeZhBean> feeZh) {
            this.feeZh = feeZh;
        }

        public List<FeeLowBean> getFeeLow() {
            return feeLow;
        }

        public void setFeeLow(List<FeeLowBean> feeLow) {
            this.feeLow = feeLow;
        }

        public String getBelongArea() {
            return belongArea;
        }

        public void setBelongArea(String belongArea) {
            this.belongArea = belongArea;
        }

        public String getCertifNo() {
            return certifNo;
        }

        public void setCertifNo(String certifNo) {
            this.certifNo = certifNo;
        }

        public String getContactPhoneno() {
            return contactPhoneno;
        }

        public void setContactPhoneno(String contactPhoneno) {
            this.contactPhoneno = contactPhoneno;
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

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getSettleAccount() {
            return settleAccount;
        }

        public void setSettleAccount(String settleAccount) {
            this.settleAccount = settleAccount;
        }

        public List<FeeBean> getFee() {
            return fee;
        }

        public void setFee(List<FeeBean> fee) {
            this.fee = fee;
        }

        /**
         * FeeZhBean has the same fields as FeeBean plus mchtFeeMax, feeRemark and two ...NewNum
         * doubles. The two classes share no supertype, so code that handles both must treat them
         * separately.
         */
        public static class FeeZhBean {

            private String bizCd;
            private String mchtCd;
            private String mchtFeeMd;
            private String mchtFeePctMax;
            /**
             * Primitive doubles default to 0.0, so an unset rate cannot be told apart from a real
             * zero. Meanwhile the String twin mchtFeePctMax may still be null.
             */
            private double mchtFeePctMaxNum;
            private String mchtFeePercent;
            private double mchtFeePercentNum;
            /**
             * mchtFeePercentNewNum and mchtFeePctMaxNewNum sit next to the plain ...Num values
             * with no link between them, so setting one leaves the other unchanged.
             */
            private double mchtFeePercentNewNum;
            private String prodCd;
            private String subBizCd;
            private String mchtFeeMax;
            private double mchtFeePctMaxNewNum;

            public String getFeeRemark() {
                return feeRemark;
            }

            public void setFeeRemark(String feeRemark) {
                this.feeRemark = feeRemark;
            }

            private String feeRemark;

            public String getMchtFeeMd() {
                return mchtFeeMd;
            }

            /**
             * Returns mchtFeeMd with every literal occurrence of 手续费 removed, or an empty string
             * when mchtFeeMd is null or empty. TextUtils.isEmpty accepts null, so replace is never
             * called on null. For example, A手续费 becomes A, and a value of exactly 手续费 becomes an
             * empty string.
             */
            public String getMchtFeeMdNew() {
                return !TextUtils.isEmpty(mchtFeeMd) ? mchtFeeMd.replace("手续费","") : "" ;
            }


            /**
             * Changing mchtFeeMd also changes what getMchtFeeMdNew returns, because that value is
             * computed on every call rather than stored.
             */
            public void setMchtFeeMd(String mchtFeeMd) {

                this.mchtFeeMd = mchtFeeMd;
            }

            public String getProdCd() {
                return prodCd;
            }

            public void setProdCd(String prodCd) {
                this.prodCd = prodCd;
            }

            public String getBizCd() {
                return bizCd;
            }

            public void setBizCd(String bizCd) {
                this.bizCd = bizCd;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }

            public double getMchtFeePercentNum() {
                return mchtFeePercentNum;
            }

            public void setMchtFeePercentNum(double mchtFeePercentNum) {
                this.mchtFeePercentNum = mchtFeePercentNum;
            }

            public double getMchtFeePctMaxNum() {
                return mchtFeePctMaxNum;
            }

            public void setMchtFeePctMaxNum(double mchtFeePctMaxNum) {
                this.mchtFeePctMaxNum = mchtFeePctMaxNum;
            }

            public double getMchtFeePercentNewNum() {
                return mchtFeePercentNewNum;
            }

            public void setMchtFeePercentNewNum(double mchtFeePercentNewNum) {
                this.mchtFeePercentNewNum = mchtFeePercentNewNum;
            }


            /**
             * mchtFeePercent is not derived from mchtFeePercentNum, nor the reverse. A caller that
             * sets one and reads the other gets whatever was stored there separately.
             */
            public String getMchtFeePercent() {
                return mchtFeePercent;
            }

            public void setMchtFeePercent(String mchtFeePercent) {
                this.mchtFeePercent = mchtFeePercent;
            }


            public String getMchtFeeMax() {
                return mchtFeeMax;
            }

            public void setMchtFeeMax(String mchtFeeMax) {
                this.mchtFeeMax = mchtFeeMax;
            }

            public String getSubBizCd() {
                return subBizCd;
            }

            public void setSubBizCd(String subBizCd) {
                this.subBizCd = subBizCd;
            }

            public String getMchtFeePctMax() {
                return mchtFeePctMax;
            }

            public void setMchtFeePctMax(String mchtFeePctMax) {
                this.mchtFeePctMax = mchtFeePctMax;
            }

            public double getMchtFeePctMaxNewNum() {
                return mchtFeePctMaxNewNum;
            }

            public void setMchtFeePctMaxNewNum(double mchtFeePctMaxNewNum) {
                this.mchtFeePctMaxNewNum = mchtFeePctMaxNewNum;
            }

        }

        /**
         * Holds nine fields, each with a plain getter and setter, plus getMchtFeeMdNew, which
         * computes its result the same way as the method in FeeZhBean.
         */
        public static class FeeBean {

            private String bizCd;
            private String mchtCd;
            private String mchtFeeMd;
            private String mchtFeePctMax;
            private double mchtFeePctMaxNum;
            private String mchtFeePercent;
            private double mchtFeePercentNum;
            private String prodCd;
            private String subBizCd;

            public String getBizCd() {
                return bizCd;
            }

            public void setBizCd(String bizCd) {
                this.bizCd = bizCd;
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

            /**
             * This uses the same logic as FeeZhBean.getMchtFeeMdNew: null or empty input gives an
             * empty string, and otherwise every 手续费 is stripped. A change to one copy has to be
             * repeated in the other.
             */
            public String getMchtFeeMdNew() {
                return !TextUtils.isEmpty(mchtFeeMd) ? mchtFeeMd.replace("手续费","") : "" ;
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

            public double getMchtFeePctMaxNum() {
                return mchtFeePctMaxNum;
            }

            public void setMchtFeePctMaxNum(double mchtFeePctMaxNum) {
                this.mchtFeePctMaxNum = mchtFeePctMaxNum;
            }

            public String getMchtFeePercent() {
                return mchtFeePercent;
            }

            public void setMchtFeePercent(String mchtFeePercent) {
                this.mchtFeePercent = mchtFeePercent;
            }

            public double getMchtFeePercentNum() {
                return mchtFeePercentNum;
            }

            public void setMchtFeePercentNum(double mchtFeePercentNum) {
                this.mchtFeePercentNum = mchtFeePercentNum;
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
        }
    }
}
