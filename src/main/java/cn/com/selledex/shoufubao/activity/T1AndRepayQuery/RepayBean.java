/*
 * Holds a repayment query answer as nested read-only objects: RepayBean wraps a ResultBeanBean,
 * which wraps a list of DataListBean records, each a flat set of String fields. Nothing here sets
 * a field, so values arrive only through whatever fills the object by reflection, and any field
 * never filled reads as null.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import java.util.List;

/**
 * Answer of queryNegotiationHandler: a page of repayment (negotiation) records.
 */
public class RepayBean extends BaseResponseEntity {

    /**
     * Null until filled; callers must check it before reaching getDataList().
     */
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * The page of records; null, not empty, when the answer carried no list.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * Every field, amounts and dates included, is kept as text, so a caller that sums or
             * sorts must parse it first.
             */
            private String mchntCd;
            private String mchntNm;
            private String transDt;
            private String tranSeq;
            private String tranAmt;
            private String pyeAcctNm;
            private String pyeAcctNo;
            private String transName;
            private String batchNo;
            private String termName;
            /**
             * Each record carries its own response code and message, apart from whatever the base
             * answer holds.
             */
            private String respCd;
            private String respMsg;

            public String getMchntCd() {
                return mchntCd;
            }

            public String getMchntNm() {
                return mchntNm;
            }

            public String getTransDt() {
                return transDt;
            }

            public String getTranSeq() {
                return tranSeq;
            }

            public String getTranAmt() {
                return tranAmt;
            }

            public String getPyeAcctNm() {
                return pyeAcctNm;
            }

            public String getPyeAcctNo() {
                return pyeAcctNo;
            }

            public String getTransName() {
                return transName;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public String getTermName() {
                return termName;
            }

            public String getRespCd() {
                return respCd;
            }

            public String getRespMsg() {
                return respMsg;
            }
        }
    }
}
