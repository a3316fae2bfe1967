/*
 * Read-only nested data holder: resultBean wraps dataList, a list of DataListBean records of
 * seventeen String fields, each read only through a getter. Nothing here parses, checks or
 * converts a value, so dates, amounts and flags reach callers as the raw strings that were filled,
 * or as null.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class VipAfterSaleBean extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        /**
         * Returns the stored list itself, not a copy. It is null when never filled, and
         * getResultBean may be null too, so check both before use.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * handleFlag and salesServiceType are free strings. No code here maps them to fixed
             * values, so any comparison against codes is up to the caller.
             */
            private String handleFlag;
            private String salesServiceType;
            /**
             * updateTime, createTime, transDate and snActivationDate are kept as text in whatever
             * format was filled. Sorting or comparing them as dates needs parsing first.
             */
            private String updateTime;
            private String mchtName;
            private String mobileNo;
            private String mchtCd;
            private String snNo;
            private String snActivationDate;
            private String orderNumber;
            private String useNumber;
            private String problemDetail;
            private String transType;
            /**
             * transAmount is a String, so sums or comparisons need a numeric parse, which fails on
             * null or non-numeric text.
             */
            private String transAmount;
            private String transBankNo;
            private String transDate;
            private String salesServiceName;
            private String createTime;

            public String getHandleFlag() {
                return handleFlag;
            }

            public String getSalesServiceType() {
                return salesServiceType;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getMchtName() {
                return mchtName;
            }

            public String getMobileNo() {
                return mobileNo;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getSnNo() {
                return snNo;
            }

            public String getSnActivationDate() {
                return snActivationDate;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getUseNumber() {
                return useNumber;
            }

            public String getProblemDetail() {
                return problemDetail;
            }

            public String getTransType() {
                return transType;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getTransBankNo() {
                return transBankNo;
            }

            public String getTransDate() {
                return transDate;
            }

            public String getSalesServiceName() {
                return salesServiceName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
