/*
 * Carries a response listing category types as single strings in resultBean.dataList. Rows are
 * read-only, and the list is null when the response omits it.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class Mcc1Entity extends BaseResponseEntity {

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

            private String categoryType;

            public String getCategoryType() {
                return categoryType;
            }
        }
    }
}
