/*
 * Models a response extending BaseResponseEntity whose resultBean carries a list of records, each
 * with five string fields read through plain getters. Nothing in these classes assigns a field, so
 * unset values stay null.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class MerchantReturnMoneySearchListEntity extends BaseResponseEntity {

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

            /**
             * Kept as text, so an amount such as transAt must be parsed by the caller before any
             * arithmetic.
             */
            private String transAt;
            private String activityTime;
            private String mchtCd;
            private String merchantName;
            /**
             * Held as a String, not a boolean, so any test of it is a text comparison and must
             * allow for null.
             */
            private String isSuccess;

            public String getTransAt() {
                return transAt;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getIsSuccess() {
                return isSuccess;
            }
        }
    }
}
