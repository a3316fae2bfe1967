/*
 * Holds a response listing bindings, each row naming an agent, a merchant, a type and subtype, a
 * terminal policy name and a bind date, together with a total. Every field has only a getter, so
 * rows are read as received. resultBean and list stay null if absent.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class AggCodeVoiceBoxListEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * total is kept as a string, so any numeric use needs parsing and a null check.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String agentNo;
            private String mchtName;
            private String agentName;
            private String mchtNo;
            private String typeName;
            private String smallTypeName;
            private String termPolicyName;
            /**
             * bindDate is a raw string, and no format is parsed or checked here.
             */
            private String bindDate;

            public String getAgentNo() {
                return agentNo;
            }

            public String getMchtName() {
                return mchtName;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getMchtNo() {
                return mchtNo;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getSmallTypeName() {
                return smallTypeName;
            }

            public String getTermPolicyName() {
                return termPolicyName;
            }

            public String getBindDate() {
                return bindDate;
            }
        }
    }
}
