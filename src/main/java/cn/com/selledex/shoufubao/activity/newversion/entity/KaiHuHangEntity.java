/*
 * Carries a response of key and value pairs, each a read-only string, inside resultBean.dataList.
 * Both wrappers are null when the response omits them, so callers check them before use.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class KaiHuHangEntity extends BaseResponseEntity {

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
