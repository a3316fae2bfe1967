/*
 * Read-only nested data holder: resultBean wraps dataList, a list of DataListBean rows whose five
 * String fields are read through getters. Nothing here sets a field, so each stays null unless
 * filled by reflection or deserialization.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class Profit extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show in this object.
         * It is null when never filled.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String realName;
            private String SAmtStr;
            private String TCount;
            private String merfeeStr;
            private String id;

            public String getRealName() {
                return realName;
            }

            public String getSAmtStr() {
                return SAmtStr;
            }

            public String getTCount() {
                return TCount;
            }

            public String getMerfeeStr() {
                return merfeeStr;
            }

            public String getId() {
                return id;
            }
        }
    }
}
