/*
 * Holds one decoded response: a code and desc pair plus a ResultBeanBean that carries two int
 * counters and a list of DataListBean rows. Every row field is a String, counts and amounts
 * included, so callers must parse them before any arithmetic. Only getPolicyType and getSnType
 * turn a null or empty value into an empty string. Every other getter returns whatever was stored,
 * null included.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.util.List;

public class ActivateTerminalTongjiEntity {
    private String code;
    private String desc;
    /**
     * Stays null until setResultBean is called, so callers check it before reading the counters or
     * the list.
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

    public static class ResultBeanBean {
        /**
         * Both counters are plain ints that read as 0 when never set, which looks the same as a
         * real zero.
         */
        private int totalNum;
        private int num;
        /**
         * No default list is made, so getDataList returns null until setDataList stores one. The
         * setter keeps the given reference rather than a copy.
         */
        private List<DataListBean> dataList;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {
            private String snType;
            private String policyType;

            private String agentName;
            private String actDate;
            /**
             * termActCount and termCount are strings even though they hold counts; a value such as
             * "12" must be parsed before it can be compared with termCount.
             */
            private String termActCount;
            private String termCount;
            private String amtDay;

            private String amtMonth;
            private String agentAccount;

            private String termActMonth;
            private String createDate;
            private String termActDay;

            public String getPolicyType() {
                // TextUtils.isEmpty covers both null and "", so a missing policyType comes back as
                // "" and can be compared or shown without a null check; any non-empty value is
                // returned unchanged.
                return TextUtils.isEmpty(policyType) ? "" : policyType;
            }

            public void setPolicyType(String policyType) {
                this.policyType = policyType;
            }

            public String getSnType() {
                // Same rule as getPolicyType: null or "" gives "", and any other value is returned
                // as stored.
                return TextUtils.isEmpty(snType) ? "" : snType;
            }

            public void setSnType(String snType) {
                this.snType = snType;
            }

            public String getAgentAccount() {
                // Unlike the two getters above, this one and the rest return the raw field, so a
                // missing value comes back as null.
                return agentAccount;
            }

            public void setAgentAccount(String agentAccount) {
                this.agentAccount = agentAccount;
            }

            public String getTermActMonth() {
                return termActMonth;
            }

            public void setTermActMonth(String termActMonth) {
                this.termActMonth = termActMonth;
            }

            public String getAmtMonth() {
                return amtMonth;
            }

            public void setAmtMonth(String amtMonth) {
                this.amtMonth = amtMonth;
            }

            public String getTermActCount() {
                return termActCount;
            }

            public void setTermActCount(String termActCount) {
                this.termActCount = termActCount;
            }

            public String getTermCount() {
                return termCount;
            }

            public void setTermCount(String termCount) {
                this.termCount = termCount;
            }

            public String getAgentName() {
                return agentName;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public String getTermActDay() {
                return termActDay;
            }

            public void setTermActDay(String termActDay) {
                this.termActDay = termActDay;
            }

            public String getActDate() {
                return actDate;
            }

            public void setActDate(String actDate) {
                this.actDate = actDate;
            }

            public String getAmtDay() {
                return amtDay;
            }

            public void setAmtDay(String amtDay) {
                this.amtDay = amtDay;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
