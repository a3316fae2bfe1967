/*
 * Carries a response listing entries with a code, a name and an enterpriseCode, all read-only
 * strings, inside resultBean.dataList. The base class supplies code and desc for the response
 * itself, separate from each row's code.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class Mcc2Entity extends BaseResponseEntity {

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

            private String code;
            private String name;
            private String enterpriseCode;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getEnterpriseCode() {
                return enterpriseCode;
            }
        }
    }
}
