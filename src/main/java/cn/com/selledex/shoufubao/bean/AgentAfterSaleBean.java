/*
 * Models an answer whose resultBean holds dataList, a list of after-sale records. Each record
 * carries the service type, handling flag, merchant and terminal details, the problem text and the
 * transaction it concerns. Every value is read-only text: amounts and dates come as strings, and
 * callers must parse them themselves.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class AgentAfterSaleBean extends BaseResponseEntity {

    /**
     * Null when the answer has no resultBean.
     */
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Null when the answer has no dataList. An empty list means there are no records.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * Every field is a String and is null when absent from the answer.
             */
            private String salesServiceType;
            private String handleFlag;
            private String mchtName;
            private String mobileNo;
            private String mchtCd;
            private String snNo;
            private String snActivationDate;
            private String orderNumber;
            private String useNumber;
            private String id;
            private String updateTime;
            private String problemDetail;
            /**
             * transDate, transBankNo, transAmount and transType describe the transaction the
             * record refers to, all as text. For example, transAmount "12.50" must be parsed
             * before any arithmetic.
             */
            private String transDate;
            private String transBankNo;
            private String transAmount;
            private String transType;
            private String salesServiceName;
            private String createTime;

            public String getSalesServiceType() {
                return salesServiceType;
            }

            public String getHandleFlag() {
                return handleFlag;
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

            public String getId() {
                return id;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getProblemDetail() {
                return problemDetail;
            }

            public String getTransDate() {
                return transDate;
            }

            public String getTransBankNo() {
                return transBankNo;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getTransType() {
                return transType;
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
