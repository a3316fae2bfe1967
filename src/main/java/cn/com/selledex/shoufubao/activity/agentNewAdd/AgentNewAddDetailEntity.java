/*
 * Plain data holder for a response made of a text code, a description and a result holding two
 * lists: product rows (ProListBean) and profit-percentage rows (ProfitPerListBean). It has no
 * logic beyond getters and setters, so it neither checks nor converts anything. Fields start at
 * Java defaults, so references stay null and numbers stay zero until set.
 */
package cn.com.selledex.shoufubao.activity.agentNewAdd;

import java.util.List;

public class AgentNewAddDetailEntity {

    /**
     * Free-text message paired with code; nothing here ties its content to the code value.
     */
    private String desc;
    private ResultBeanBean resultBean;
    /**
     * Kept as a String, so a caller compares it by text value rather than as a number.
     */
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Result payload; either list stays null if it is never set, so readers must handle null as
     * well as empty.
     */
    public static class ResultBeanBean {
        private List<ProListBean> proList;
        private List<ProfitPerListBean> profitPerList;

        /**
         * Returns the stored list reference itself, so changes made through it change this bean's
         * contents.
         */
        public List<ProListBean> getProList() {
            return proList;
        }

        public void setProList(List<ProListBean> proList) {
            this.proList = proList;
        }

        public List<ProfitPerListBean> getProfitPerList() {
            return profitPerList;
        }

        public void setProfitPerList(List<ProfitPerListBean> profitPerList) {
            this.profitPerList = profitPerList;
        }

        /**
         * One product row: creation and last-change stamps, an id, fee and rate values, a category
         * code with its name, and a list of rule strings.
         */
        public static class ProListBean {

            /**
             * Both stamps are plain longs with no unit or time zone fixed by this class.
             */
            private long dtCreate;
            private long dtLastmod;
            private int id;
            /**
             * maxFee is an int while the other fee fields are doubles, so it cannot hold a
             * fractional part.
             */
            private int maxFee;
            private String mccTypeCode;
            private String mccTypeName;
            private double merchantMinFee;
            private double profitFee;
            /**
             * The same field name appears in ProfitPerListBean; nothing in these classes links the
             * two, so any matching is up to the caller.
             */
            private int profitModuleId;
            private double profitSettleRate;
            /**
             * Rules are held as raw strings with no parsing or ordering enforced here.
             */
            private List<String> ruleList;

            public long getDtCreate() {
                return dtCreate;
            }

            public void setDtCreate(long dtCreate) {
                this.dtCreate = dtCreate;
            }

            public long getDtLastmod() {
                return dtLastmod;
            }

            public void setDtLastmod(long dtLastmod) {
                this.dtLastmod = dtLastmod;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMaxFee() {
                return maxFee;
            }

            public void setMaxFee(int maxFee) {
                this.maxFee = maxFee;
            }

            public String getMccTypeCode() {
                return mccTypeCode;
            }

            public void setMccTypeCode(String mccTypeCode) {
                this.mccTypeCode = mccTypeCode;
            }

            public String getMccTypeName() {
                return mccTypeName;
            }

            public void setMccTypeName(String mccTypeName) {
                this.mccTypeName = mccTypeName;
            }

            public double getMerchantMinFee() {
                return merchantMinFee;
            }

            public void setMerchantMinFee(double merchantMinFee) {
                this.merchantMinFee = merchantMinFee;
            }

            public double getProfitFee() {
                return profitFee;
            }

            public void setProfitFee(double profitFee) {
                this.profitFee = profitFee;
            }

            public int getProfitModuleId() {
                return profitModuleId;
            }

            public void setProfitModuleId(int profitModuleId) {
                this.profitModuleId = profitModuleId;
            }

            public double getProfitSettleRate() {
                return profitSettleRate;
            }

            public void setProfitSettleRate(double profitSettleRate) {
                this.profitSettleRate = profitSettleRate;
            }

            /**
             * Hands out the stored list itself rather than a copy.
             */
            public List<String> getRuleList() {
                return ruleList;
            }

            public void setRuleList(List<String> ruleList) {
                this.ruleList = ruleList;
            }
        }

        /**
         * One profit-percentage row. The amount limits and the percentage use different types from
         * each other.
         */
        public static class ProfitPerListBean {

            private long dtCreate;
            private long dtLastmod;
            private int id;
            /**
             * Held as a String rather than a boolean, so callers must compare it against a text
             * value.
             */
            private String isEnd;
            /**
             * limitAmt is an int capped at 2147483647, while maxAmt is a long and can go far
             * higher.
             */
            private int limitAmt;
            private long maxAmt;
            /**
             * The percentage is kept as text, so arithmetic needs an explicit parse first.
             */
            private String percent;
            private int profitModuleId;

            public long getDtCreate() {
                return dtCreate;
            }

            public void setDtCreate(long dtCreate) {
                this.dtCreate = dtCreate;
            }

            public long getDtLastmod() {
                return dtLastmod;
            }

            public void setDtLastmod(long dtLastmod) {
                this.dtLastmod = dtLastmod;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIsEnd() {
                return isEnd;
            }

            public void setIsEnd(String isEnd) {
                this.isEnd = isEnd;
            }

            public int getLimitAmt() {
                return limitAmt;
            }

            public void setLimitAmt(int limitAmt) {
                this.limitAmt = limitAmt;
            }

            public long getMaxAmt() {
                return maxAmt;
            }

            public void setMaxAmt(long maxAmt) {
                this.maxAmt = maxAmt;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public int getProfitModuleId() {
                return profitModuleId;
            }

            public void setProfitModuleId(int profitModuleId) {
                this.profitModuleId = profitModuleId;
            }
        }
    }
}
