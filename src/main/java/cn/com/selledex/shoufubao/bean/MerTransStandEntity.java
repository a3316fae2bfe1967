/*
 * Models an answer whose resultBean holds dataList, one row per merchant, and sumDate, a totals
 * block. Each row gives the merchant's transaction amount, day count, contact, serial number,
 * agent, activation and end dates, and four count fields. sumDate repeats those four count names
 * for the whole result. Counts and amounts are strings, so "12" must be parsed before any
 * arithmetic.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class MerTransStandEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Null when the answer has no dataList.
         */
        private List<DataListBean> dataList;
        /**
         * Null when the answer has no sumDate.
         */
        private SumDateBean sumDate;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public SumDateBean getSumDate() {
            return sumDate;
        }

        public static class DataListBean {

            /**
             * Every field except successStr is a String and is null when absent.
             */
            private String transAmount;
            private String dayNum;
            private String mchtCd;
            private String contactPhoneno;
            private String zcStr;
            private String name;
            private String serialNum;
            private String activateDate;
            private String endDate;
            private String agentName;
            private String agentNo;
            private String sumNum;
            private String dbSumNum;
            private String wdbSumNum;
            private String zwdbSumNum;
            /**
             * isSuccessStr (String) and successStr (boolean) are separate values. getIsSuccessStr
             * returns the text and isSuccessStr() returns the boolean.
             */
            private String isSuccessStr;
            private String desDate;
            /**
             * A primitive, so it is false when the answer leaves it out.
             */
            private boolean successStr;

            public String getTransAmount() {
                return transAmount;
            }

            public String getDayNum() {
                return dayNum;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getContactPhoneno() {
                return contactPhoneno;
            }

            public String getZcStr() {
                return zcStr;
            }

            public String getName() {
                return name;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public String getActivateDate() {
                return activateDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getSumNum() {
                return sumNum;
            }

            public String getDbSumNum() {
                return dbSumNum;
            }

            public String getWdbSumNum() {
                return wdbSumNum;
            }

            public String getZwdbSumNum() {
                return zwdbSumNum;
            }

            public String getIsSuccessStr() {
                return isSuccessStr;
            }

            public String getDesDate() {
                return desDate;
            }

            public boolean isSuccessStr() {
                return successStr;
            }
        }

        public static class SumDateBean {

            /**
             * The same four count names as a row, as text, and null when absent.
             */
            private String sumNum;
            private String dbSumNum;
            private String wdbSumNum;
            private String zwdbSumNum;

            public String getSumNum() {
                return sumNum;
            }

            public String getDbSumNum() {
                return dbSumNum;
            }

            public String getWdbSumNum() {
                return wdbSumNum;
            }

            public String getZwdbSumNum() {
                return zwdbSumNum;
            }
        }
    }
}
