/*
 * Holds one terminal order answered by terminalOrderDetailHandler, nested under resultBean beside
 * the fields inherited from BaseResponseEntity; the class only has getters, so every value comes
 * from the parsed reply.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

/**
 * Answer of terminalOrderDetailHandler: one terminal order.
 */
public class OrderDetailEntity extends BaseResponseEntity {

    /**
     * Stays null when a reply has no resultBean, so check it before reading the order.
     */
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    /**
     * Every order field is a String, kept as received, so callers parse dates or numbers
     * themselves.
     */
    public static class ResultBeanBean {

        private String accountNo;
        private String realName;
        private String phoneNo;
        private String createDt;
        private String terminalType;
        private String terminalNumber;
        private String orderNo;
        private String agentId;

        public String getAccountNo() {
            return accountNo;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getCreateDt() {
            return createDt;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public String getTerminalNumber() {
            return terminalNumber;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getAgentId() {
            return agentId;
        }
    }
}
