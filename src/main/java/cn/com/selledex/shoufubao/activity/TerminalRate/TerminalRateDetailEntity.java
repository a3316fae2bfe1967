/*
 * Gson model of the terminal fee detail reply: a result code, a desc message and a resultBean. The
 * resultBean holds the terminal's brand, serial number, policy type, limit flags, lock fee, SN
 * service fee and three fee lists. TerminalRateDetailNewActivity reads it after parsing. Two of
 * its getters shape values for display instead of returning the raw field.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.text.TextUtils;

import cn.com.selledex.shoufubao.bean.FeeLowBean;

import java.util.List;

public class TerminalRateDetailEntity {

    /**
     * Filled by Gson from the resultBean key; it stays null when the key is absent.
     */
    private ResultBeanBean resultBean;
    private String code;
    private String desc;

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
     * Gson matches the fields to JSON keys by name, so renaming a field changes what gets filled.
     */
    public static class ResultBeanBean {

        private String serialNum;
        private String posBrandName;
        private String policyType;
        private String limitFlag;
        private String limitBizFeeFlag;
        private String lockFee;
        private String showSnServFee;
        private String snServFee;
        /**
         * Fee entries of type FeeBean; the detail screen shows each list only when it has at least
         * four entries.
         */
        private List<FeeBean> fee;
        private List<FeeLowBean> feeLow;
        /**
         * Third fee list, parsed with the same FeeBean shape as fee.
         */
        private List<FeeBean> feeZh;

        public String getLimitBizFeeFlag() {
            return limitBizFeeFlag;
        }

        /**
         * Adds a percent sign except to the dash placeholder: 0.6 becomes 0.6%, while - is
         * returned unchanged.
         */
        public String getLockFee() {
            if (TextUtils.equals("-", lockFee)) {
                return lockFee;
            } else {
                return lockFee + "%";
            }
        }

        public void setLockFee(String lockFee) {
            this.lockFee = lockFee;
        }

        public void setLimitBizFeeFlag(String limitBizFeeFlag) {
            this.limitBizFeeFlag = limitBizFeeFlag;
        }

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
         * Only the exact string 1 counts as true; null, 0 or any other value hides the service fee
         * row.
         */
        public boolean isShowSnServFee() {
            return TextUtils.equals("1", showSnServFee);
        }

        public String getShowSnServFee() {
            return showSnServFee;
        }

        public void setShowSnServFee(String showSnServFee) {
            this.showSnServFee = showSnServFee;
        }

        public String getSnServFee() {
            return snServFee;
        }

        public void setSnServFee(String snServFee) {
            this.snServFee = snServFee;
        }

        public String getPolicyType() {
            return policyType;
        }

        public void setPolicyType(String policyType) {
            this.policyType = policyType;
        }

        public String getPosBrandName() {
            return posBrandName;
        }

        public void setPosBrandName(String posBrandName) {
            this.posBrandName = posBrandName;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public List<FeeBean> getFee() {
            return fee;
        }

        public void setFee(List<FeeBean> fee) {
            this.fee = fee;
        }

        public List<FeeLowBean> getFeeLow() {
            return feeLow;
        }

        public void setFeeLow(List<FeeLowBean> feeLow) {
            this.feeLow = feeLow;
        }

        /**
         * Holds one display line in mchtFeeMd. The detail screen shows the part after the colon,
         * so T1境内贷记卡手续费:0.55% yields 0.55%.
         */
        public static class FeeBean {

            private String mchtFeeMd;

            public String getMchtFeeMd() {
                return mchtFeeMd;
            }

            public void setMchtFeeMd(String mchtFeeMd) {
                this.mchtFeeMd = mchtFeeMd;
            }
        }


    }
}
