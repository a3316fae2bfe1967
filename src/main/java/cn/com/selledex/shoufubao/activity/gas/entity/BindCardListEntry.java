/*
 * Reply to the card top-up lookup, reduced to a list of rows, each giving an amount and a date as
 * display strings. code and desc report the outcome. All fields are read-only and stay null when
 * absent.
 */
package cn.com.selledex.shoufubao.activity.gas.entity;

import java.util.List;

/**
 * Reply of gasGetGasCardListHandler: a page of the gas card's top-ups.
 */
public class BindCardListEntry {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * A null list means the reply had no rows field; callers should treat it as empty.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * Both are kept as text, so any sum or date sort needs parsing by the caller.
             */
            private String totalAmt;
            private String bindDtStr;

            public String getTotalAmt() {
                return totalAmt;
            }

            public String getBindDtStr() {
                return bindDtStr;
            }
        }
    }
}
