/*
 * Read-only nested data holder: resultBean wraps dataList, a list of DataListBean records of
 * eleven String fields, each read through a getter. The fields are left null unless filled by
 * reflection or deserialization.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class VipDealEntry extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        /**
         * Returns the stored list itself. Both it and resultBean are null when never filled.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String transDt;
            private String mchtCd;
            private String maTransSeq;
            private String maTransCd;
            /**
             * respCd and respCdDesc are stored side by side. Nothing here derives one from the
             * other, so they can disagree if filled that way.
             */
            private String respCd;
            private String tradeType;
            private String respCdDesc;
            private String status;
            /**
             * transMt and transAtDesc are plain text, and no parsing or formatting happens here.
             */
            private String transMt;
            private String transAtDesc;
            private String tfrInAcctTp;

            public String getTransDt() {
                return transDt;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getMaTransSeq() {
                return maTransSeq;
            }

            public String getMaTransCd() {
                return maTransCd;
            }

            public String getRespCd() {
                return respCd;
            }

            public String getTradeType() {
                return tradeType;
            }

            public String getRespCdDesc() {
                return respCdDesc;
            }

            public String getStatus() {
                return status;
            }

            public String getTransMt() {
                return transMt;
            }

            public String getTransAtDesc() {
                return transAtDesc;
            }

            public String getTfrInAcctTp() {
                return tfrInAcctTp;
            }
        }
    }
}
