/*
 * Reply holding, under resultBean, a list of dicCode/dicName pairs. It has no setters or
 * constructors, so its fields are set only by whatever deserialises the reply into this class.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class ZhiHangEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        /**
         * Returns null if the reply carried no dataList.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Serializable, so an entry can be put into an Intent or Bundle.
         */
        public static class DataListBean implements Serializable {

            private String dicCode;
            private String dicName;

            public String getDicCode() {
                return dicCode;
            }

            public String getDicName() {
                return dicName;
            }
        }
    }
}
