/*
 * Models a response whose resultBean lists entries pairing a dayStr label with a dayProfit amount,
 * both held as strings.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class ProfitSummaryEntity extends BaseResponseEntity {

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

            private String dayStr;
            /**
             * Text, not a number; summing days means parsing each value, and a null or non-numeric
             * entry will fail that parse.
             */
            private String dayProfit;

            public String getDayStr() {
                return dayStr;
            }

            public String getDayProfit() {
                return dayProfit;
            }
        }
    }
}
