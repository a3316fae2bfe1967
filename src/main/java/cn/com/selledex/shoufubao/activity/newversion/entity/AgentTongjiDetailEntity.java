/*
 * Carries a response with two agent counts, directlyAgent and agent, stored as strings inside
 * resultBean. Both are read-only and stay null when absent, so callers parse and null-check them.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class AgentTongjiDetailEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String directlyAgent;
        private String agent;

        public String getDirectlyAgent() {
            return directlyAgent;
        }

        public String getAgent() {
            return agent;
        }
    }
}
