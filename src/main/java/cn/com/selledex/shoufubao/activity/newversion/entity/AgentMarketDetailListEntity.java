/*
 * Carries one response listing agents, with each agent's level and percent next to the upper
 * level's level and percent. Each field of DataListBean has only a getter, so rows stay as
 * received. resultBean and dataList are null when nothing assigns them, so callers check both
 * before iterating.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class AgentMarketDetailListEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String accountNo;
            private String realName;
            private String agentLevel;
            /**
             * Percent values are strings, so parse them before doing arithmetic.
             */
            private String agentPercent;
            private String upLevel;
            private String upPercent;

            public String getAccountNo() {
                return accountNo;
            }

            public String getRealName() {
                return realName;
            }

            public String getAgentLevel() {
                return agentLevel;
            }

            public String getAgentPercent() {
                return agentPercent;
            }

            public String getUpLevel() {
                return upLevel;
            }

            public String getUpPercent() {
                return upPercent;
            }
        }
    }
}
