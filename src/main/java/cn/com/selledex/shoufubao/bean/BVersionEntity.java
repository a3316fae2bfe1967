/*
 * Models an answer whose resultBean holds dataList, a list of terminal rows. Each row has a serial
 * code, POS type, policy, activation and run dates, and three high-value figures. Every value,
 * numbers included, is text, so a highValue of "3000" must be parsed before it can be compared.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class BVersionEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Null when the answer has no dataList.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * All fields are Strings and are null when absent from the answer.
             */
            private String snCd;
            private String highValue;
            private String highDay;
            private String posType;
            private String activeDateStr;
            private String posPolicy;
            private String runDateStr;
            private String highLimit;

            public String getSnCd() {
                return snCd;
            }

            public String getHighValue() {
                return highValue;
            }

            public String getHighDay() {
                return highDay;
            }

            public String getPosType() {
                return posType;
            }

            public String getActiveDateStr() {
                return activeDateStr;
            }

            public String getPosPolicy() {
                return posPolicy;
            }

            public String getRunDateStr() {
                return runDateStr;
            }

            public String getHighLimit() {
                return highLimit;
            }
        }
    }
}
