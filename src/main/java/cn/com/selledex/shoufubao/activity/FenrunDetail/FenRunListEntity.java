/*
 * Maps the profit-detail reply on top of BaseResponseEntity: resultBean holds dataList, and each
 * DataListBean is one row carrying merchant name and code, transaction description, time, card
 * class, amount, fee and profit as the strings the server sent. There are no setters here, only
 * getters.
 */
package cn.com.selledex.shoufubao.activity.FenrunDetail;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import java.util.List;

/**
 * Answer of queryProfitDetailHandler: a page of the deals a profit came from.
 */
public class FenRunListEntity extends BaseResponseEntity {

    /**
     * Stays null unless something assigns it, so check it before calling getDataList.
     */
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

            private String mchtName;
            private String mchtCd;
            private String txnDesc;
            private String transDateTime;
            private String cardClass;
            /**
             * Amounts come as strings; parse them, for example with BigDecimal, before adding or
             * comparing, and expect a parse error on blank text.
             */
            private String transAmt;
            private String mchtFee;
            private String profit;

            public String getMchtName() {
                return mchtName;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getTxnDesc() {
                return txnDesc;
            }

            public String getTransDateTime() {
                return transDateTime;
            }

            public String getCardClass() {
                return cardClass;
            }

            public String getTransAmt() {
                return transAmt;
            }

            public String getMchtFee() {
                return mchtFee;
            }

            public String getProfit() {
                return profit;
            }
        }
    }
}
