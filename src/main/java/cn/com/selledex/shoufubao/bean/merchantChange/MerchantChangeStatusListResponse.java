/*
 * Read-only nested data holder: resultBean wraps list, a list of ListBean key and value string
 * pairs kept in the order they were filled.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class MerchantChangeStatusListResponse extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Nothing enforces unique keys, so a lookup by key has to choose among duplicates.
             */
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
