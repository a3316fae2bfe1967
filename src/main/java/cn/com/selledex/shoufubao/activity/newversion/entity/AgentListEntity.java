/*
 * Holds a result with a total and a list of entries carrying a real name, account number and id,
 * all read through getters.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class AgentListEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Stored as a string, so a caller needing a number must parse it.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable so an entry can be written by Java serialization; the enclosing result is
         * not.
         */
        public static class ListBean implements Serializable {

            private String realName;
            private String accountNo;
            private String id;

            public String getRealName() {
                return realName;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public String getId() {
                return id;
            }
        }
    }
}
