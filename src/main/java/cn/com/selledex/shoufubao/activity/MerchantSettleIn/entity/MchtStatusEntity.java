/*
 * Nests a status code and description over a result that holds a list of code-and-name pairs. All
 * fields are private with getters only, so they can be filled only by reflection.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity;

import java.util.List;

/**
 * Reply of the merchant-status query: the statuses to filter the settled-in stores by.
 */
public class MchtStatusEntity {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each entry pairs a code with a display name; nothing here checks for duplicate or null
         * codes.
         */
        public static class ListBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
