/*
 * Gson fills this nested shape from the "ysbMergeQueryWithdraw" reply: code and desc at the top,
 * then resultBean with counts and the row list, then one DataListBean per record. There are no
 * annotations here, so Gson matches each field by its exact name against the JSON keys; a missing
 * key leaves a String or List null and an int 0. The activity reads code, desc and resultBean's
 * data, and from each row only the fields it shows or passes to the details screen.
 */
package cn.com.selledex.shoufubao.activity.mergeBalance;

import java.util.List;

public class MergeBalanceRecordBean {

    /**
     * "0000" is the success value that onSuccess checks; any other value makes it show desc.
     */
    private String code;
    /**
     * Message shown as a toast for a failed later page, or in the empty view for page 1.
     */
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * totalNum, num and total are parsed but never read by the activity; paging depends only on
     * the size of data.
     */
    public static class ResultBeanBean {

        private int totalNum;
        private int num;
        private String total;
        /**
         * Null when the key is absent, and onSuccess handles that apart from an empty list.
         */
        private List<DataListBean> data;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<DataListBean> getData() {
            return data;
        }

        public void setData(List<DataListBean> data) {
            this.data = data;
        }

        /**
         * Every field is a String, so values are shown exactly as sent, with no number or date
         * parsing.
         */
        public static class DataListBean {

            private String mchntCd;
            /**
             * Shown together with transTm in the time row, and sent to the details screen with its
             * dashes removed.
             */
            private String transDt;
            private String transTm;
            private String stlmAmt;
            /**
             * In convert, "00" marks success, any other non-empty value marks failure, and an
             * empty value hides the state rows.
             */
            private String respCd;
            /**
             * Shown as the failure reason, but only for a row whose respCd is non-empty and not
             * "00".
             */
            private String respMsg;
            private String keyRsp;
            private String pyeAcctNo;
            private String pyeAcctNm;
            private String pyeBankNm;
            /**
             * Shown as the row's amount; convert never shows stlmAmt.
             */
            private String tranAmt;
            private String procMsg;
            private String procSt;
            private String maSettleDt;
            /**
             * Sent to the details screen as "batchNo", together with mchntCd as "merchantNo".
             */
            private String batchNo;

            public String getRespMsg() {
                return respMsg;
            }

            public void setRespMsg(String respMsg) {
                this.respMsg = respMsg;
            }

            public String getProcMsg() {
                return procMsg;
            }

            public void setProcMsg(String procMsg) {
                this.procMsg = procMsg;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public String getTransTm() {
                return transTm;
            }

            public void setTransTm(String transTm) {
                this.transTm = transTm;
            }

            public String getStlmAmt() {
                return stlmAmt;
            }

            public void setStlmAmt(String stlmAmt) {
                this.stlmAmt = stlmAmt;
            }

            public String getPyeBankNm() {
                return pyeBankNm;
            }

            public void setPyeBankNm(String pyeBankNm) {
                this.pyeBankNm = pyeBankNm;
            }

            public String getPyeAcctNm() {
                return pyeAcctNm;
            }

            public void setPyeAcctNm(String pyeAcctNm) {
                this.pyeAcctNm = pyeAcctNm;
            }

            public String getKeyRsp() {
                return keyRsp;
            }

            public void setKeyRsp(String keyRsp) {
                this.keyRsp = keyRsp;
            }

            public String getProcSt() {
                return procSt;
            }

            public void setProcSt(String procSt) {
                this.procSt = procSt;
            }

            public String getPyeAcctNo() {
                return pyeAcctNo;
            }

            public void setPyeAcctNo(String pyeAcctNo) {
                this.pyeAcctNo = pyeAcctNo;
            }

            public String getTranAmt() {
                return tranAmt;
            }

            public void setTranAmt(String tranAmt) {
                this.tranAmt = tranAmt;
            }

            public String getRespCd() {
                return respCd;
            }

            public void setRespCd(String respCd) {
                this.respCd = respCd;
            }

            public String getMchntCd() {
                return mchntCd;
            }

            public void setMchntCd(String mchntCd) {
                this.mchntCd = mchntCd;
            }

            public String getTransDt() {
                return transDt;
            }

            public void setTransDt(String transDt) {
                this.transDt = transDt;
            }

            public String getMaSettleDt() {
                return maSettleDt;
            }

            public void setMaSettleDt(String maSettleDt) {
                this.maSettleDt = maSettleDt;
            }
        }
    }
}
