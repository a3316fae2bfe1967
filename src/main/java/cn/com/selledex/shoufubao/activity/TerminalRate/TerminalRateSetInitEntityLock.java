/*
 * Plain data holder for a reply made of a code, a description and a nested result bean. The result
 * bean carries a product type, an area string, three fee lists and three string flags. The
 * isOpenRateLock, isUpLimit and isShowSnServFee methods turn those flags into booleans, and
 * getSnServFee supplies a default value. FeeBean entries keep every fee value as an unparsed
 * String, so any number conversion happens in the calling code.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.text.TextUtils;

import cn.com.selledex.shoufubao.bean.FeeLowBean;

import java.util.List;

public class TerminalRateSetInitEntityLock {

    /**
     * Status code of the reply, stored as given.
     */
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

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Nested result: most members are strings, and the flag fields count as set only when they
     * equal exactly "1".
     */
    public static class ResultBeanBean {
        private String productType;
        private List<FeeBean> fee;
        /**
         * The accessors for this list are named getFeeLowList and setFeeLowList, so the field name
         * and the accessor names differ.
         */
        private List<FeeLowBean> feeLow;

        public String getLimitBizFeeFlag() {
            return limitBizFeeFlag;
        }

        public void setLimitBizFeeFlag(String limitBizFeeFlag) {
            this.limitBizFeeFlag = limitBizFeeFlag;
        }

        /**
         * Returns true only when limitBizFeeFlag is exactly "1". Null, "", "0", " 1" and any other
         * value all give false, because TextUtils.equals compares the whole string.
         */
        public boolean isOpenRateLock() {

            if (TextUtils.isEmpty(limitBizFeeFlag)) {
                return false;
            }

            if (TextUtils.equals("1", limitBizFeeFlag)) {
                return true;
            }

            return false;
        }

        private String limitBizFeeFlag;

        /**
         * Same rule as isOpenRateLock but applied to limitFlag: "1" gives true, and null, empty or
         * any other text gives false.
         */
        public boolean isUpLimit() {

            if (TextUtils.isEmpty(limitFlag)) {
                return false;
            }

            if (TextUtils.equals("1", limitFlag)) {
                return true;
            }

            return false;
        }

        private String limitFlag;

        public String getLimitFlag() {
            return limitFlag;
        }

        public void setLimitFlag(String limitFlag) {
            this.limitFlag = limitFlag;
        }

        public List<FeeBean> getFeeZh() {
            return feeZh;
        }

        public void setFeeZh(List<FeeBean> feeZh) {
            this.feeZh = feeZh;
        }

        /**
         * A second FeeBean list kept apart from fee; the class never combines or compares the two
         * lists.
         */
        private List<FeeBean> feeZh;


        private String showSnServFee;//1展示 0不展示
        private String snServFee;//服务费

        /**
         * TextUtils.equals accepts null, so an unset flag gives false without a separate emptiness
         * check.
         */
        public boolean isShowSnServFee() {

            return TextUtils.equals("1", showSnServFee);
        }

        public void setShowSnServFee(String showSnServFee) {
            this.showSnServFee = showSnServFee;
        }

        /**
         * Never returns null or empty: null or "" becomes "0", and any other text such as "5" is
         * returned unchanged. The class has no setter for snServFee.
         */
        public String getSnServFee() {

            return TextUtils.isEmpty(snServFee) ? "0" : snServFee;
        }


        /**
         * Returns the list held in the feeLow field, not a copy.
         */
        public List<FeeLowBean> getFeeLowList() {
            return feeLow;
        }

        public void setFeeLowList(List<FeeLowBean> feeLowList) {
            this.feeLow = feeLowList;
        }

        public String getBelongArea() {
            return belongArea;
        }

        public void setBelongArea(String belongArea) {
            this.belongArea = belongArea;
        }

        private String belongArea;

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public List<FeeBean> getFee() {
            return fee;
        }

        public void setFee(List<FeeBean> fee) {
            this.fee = fee;
        }

        /**
         * One fee entry. Every field is a String, so values such as percentages or maxima are
         * passed on as text and never checked here.
         */
        public static class FeeBean {

            private String bizCd;
            private String feeRemark;
            private String mchtFeeMd;
            private String mchtFeePctMax;
            private String mchtFeePctMaxNewNum;
            private String mchtFeePctMaxNum;
            private String mchtFeePercent;
            private String mchtFeePercentNewNum;
            private String mchtFeePercentNum;
            private String prodCd;
            private String subBizCd;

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

            public String getMchtFeePctMaxNewNum() {
                return mchtFeePctMaxNewNum;
            }

            public void setMchtFeePctMaxNewNum(String mchtFeePctMaxNewNum) {
                this.mchtFeePctMaxNewNum = mchtFeePctMaxNewNum;
            }

            public String getMchtFeePctMaxNum() {
                return mchtFeePctMaxNum;
            }

            public void setMchtFeePctMaxNum(String mchtFeePctMaxNum) {
                this.mchtFeePctMaxNum = mchtFeePctMaxNum;
            }

            public String getMchtFeePercent() {
                return mchtFeePercent;
            }

            public void setMchtFeePercent(String mchtFeePercent) {
                this.mchtFeePercent = mchtFeePercent;
            }

            public String getMchtFeePercentNewNum() {
                return mchtFeePercentNewNum;
            }

            public void setMchtFeePercentNewNum(String mchtFeePercentNewNum) {
                this.mchtFeePercentNewNum = mchtFeePercentNewNum;
            }

            public String getMchtFeePercentNum() {
                return mchtFeePercentNum;
            }

            public void setMchtFeePercentNum(String mchtFeePercentNum) {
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
