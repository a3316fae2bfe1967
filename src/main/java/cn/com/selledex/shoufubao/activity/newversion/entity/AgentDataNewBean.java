/*
 * Carries a result with a list of entries, each exposing an account number, real name and id as
 * strings through getters only; no code here assigns the fields, so they stay null unless filled
 * reflectively.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class AgentDataNewBean extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Null, not empty, when never assigned.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String accountNumber;
            private String realName;
            private String id;

            public String getAccountNumber() {
                return accountNumber;
            }

            public String getRealName() {
                return realName;
            }

            public String getId() {
                return id;
            }
        }
    }
}
