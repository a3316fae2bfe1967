/*
 * Holds a T+1 settlement query answer in three nested levels: the answer, a ResultBeanBean with
 * the record list, and DataListBean records of String fields read only through getters. Fields
 * never filled read as null. Only the record class is Serializable; the outer levels are not, so
 * they cannot be passed as a Serializable extra.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of querySettleItemHandler: a page of T+1 settlement records; a record goes on to T1PayDetailActivity.
 */
public class T1PayQueryBean extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Serializable lets a single record be put into an Intent extra with putExtra(String,
         * Serializable); every field it holds is a String, which is itself Serializable, so the
         * whole record serializes.
         */
        public static class DataListBean implements Serializable {

            private String mchtName;
            private String mchtCd;
            private String settleDate;
            /**
             * transAmt, unFreezeAmt, freezeAmt and mchtFee are text; any arithmetic on them needs
             * parsing first, and a null field needs a check.
             */
            private String transAmt;
            private String unFreezeAmt;
            private String freezeAmt;
            private String mchtFee;
            /**
             * settleFlag and failReason are raw values as received; this class gives them no
             * meaning.
             */
            private String settleFlag;
            private String accountName;
            private String account;
            private String termName;
            private String failReason;

            public String getMchtName() {
                return mchtName;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getSettleDate() {
                return settleDate;
            }

            public String getTransAmt() {
                return transAmt;
            }

            public String getUnFreezeAmt() {
                return unFreezeAmt;
            }

            public String getFreezeAmt() {
                return freezeAmt;
            }

            public String getMchtFee() {
                return mchtFee;
            }

            public String getSettleFlag() {
                return settleFlag;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getAccount() {
                return account;
            }

            public String getTermName() {
                return termName;
            }

            public String getFailReason() {
                return failReason;
            }
        }
    }
}
