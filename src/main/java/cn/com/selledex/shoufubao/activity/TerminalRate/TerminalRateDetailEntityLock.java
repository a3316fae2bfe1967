/*
 * Holds a fee query reply as plain fields with getters and setters. The reply has a code, a desc,
 * and a ResultBeanBean that carries the serial number, brand name, policy type, service fee
 * values, two limit flag strings and three fee lists. Nothing here checks or converts values,
 * except that isShowSnServFee reads its flag as a boolean.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.text.TextUtils;

import cn.com.selledex.shoufubao.bean.FeeLowBean;

import java.util.List;

public class TerminalRateDetailEntityLock {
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
     * Result part of the reply. fee and feeZh share the FeeBean type, while feeLow uses FeeLowBean
     * from the bean package.
     */
    public static class ResultBeanBean {
        private String serialNum;

        private String posBrandName;
        private List<FeeBean> fee;

        private String policyType;
        private String snServFee;
        private String showSnServFee;// 是否展示SN服务费开关
        private List<FeeBean> feeZh;
        private String limitFlag;
        private String limitBizFeeFlag;

        private List<FeeLowBean> feeLow;

        public String getLimitBizFeeFlag() {
            return limitBizFeeFlag;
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
         * True only for exactly "1". null, "0", "" and " 1" all give false, and getShowSnServFee
         * still returns the raw string.
         */
        public boolean isShowSnServFee() {
            if (TextUtils.equals("1", showSnServFee)) {
                return true;
            }
            return false;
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
         * A fee entry that holds only the mchtFeeMd string.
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
