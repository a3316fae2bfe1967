/*
 * Holds a result with a code, a desc text and one nested ResultBeanBean of account and bank
 * values, all kept as Strings with no checks or conversion. Getters return exactly what the
 * setters last stored, and unset fields read as null, so callers must null-check resultBean before
 * reaching into it.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class FenRunRiJieEntity {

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
     * Static nested class, so it keeps no link to an outer FenRunRiJieEntity and can be created
     * and filled on its own.
     */
    public static class ResultBeanBean {

        private String agentId;
        private String agentRealName;
        private String agentRealPhone;
        private String agentAuth;
        /**
         * Amounts such as balance and withdrawBalance are text, so a caller doing arithmetic must
         * parse them and handle null or non-numeric values itself.
         */
        private String balance;
        private String bankName;
        private String bankbranchid;
        private String cardNo;
        /**
         * Stored as the raw String given to the setter; this class assigns no meaning to its
         * values.
         */
        private String daityKnotsFlag;
        private String withdrawBalance;
        /**
         * pid is stored alongside agentId with nothing here linking or checking the two.
         */
        private String pid;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getWithdrawBalance() {
            return withdrawBalance;
        }

        public void setWithdrawBalance(String withdrawBalance) {
            this.withdrawBalance = withdrawBalance;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getAgentRealName() {
            return agentRealName;
        }

        public void setAgentRealName(String agentRealName) {
            this.agentRealName = agentRealName;
        }

        public String getAgentRealPhone() {
            return agentRealPhone;
        }

        public void setAgentRealPhone(String agentRealPhone) {
            this.agentRealPhone = agentRealPhone;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankbranchid() {
            return bankbranchid;
        }

        public void setBankbranchid(String bankbranchid) {
            this.bankbranchid = bankbranchid;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getDaityKnotsFlag() {
            return daityKnotsFlag;
        }

        public void setDaityKnotsFlag(String daityKnotsFlag) {
            this.daityKnotsFlag = daityKnotsFlag;
        }

        /**
         * Setters overwrite without validation, so an empty string and null stay distinct values
         * here.
         */
        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getAgentAuth() {
            return agentAuth;
        }

        public void setAgentAuth(String agentAuth) {
            this.agentAuth = agentAuth;
        }
    }
}
