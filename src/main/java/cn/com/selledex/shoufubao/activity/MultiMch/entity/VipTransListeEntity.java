/*
 * Holds a response made of a code, a desc text and a ResultBean. The ResultBean carries two
 * counts, a lock flag and a list of DataListBean rows. Every member is a plain field with a getter
 * and setter that do no checks or conversion, so values come back exactly as they were set. Unset
 * fields keep Java defaults: null for objects, 0 for num and false for lockFlag.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import java.io.Serializable;
import java.util.List;

public class VipTransListeEntity {

    /**
     * code and desc are kept as raw text and nothing here checks them, so a caller must test code
     * itself before trusting resultBean, which stays null until it is set.
     */
    private String code;
    private String desc;
    private ResultBean resultBean;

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

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBean {

        /**
         * num is an int while totalNum is a String; an unset num reads 0 where totalNum reads
         * null, so a missing num cannot be told apart from a real zero.
         */
        private int num;
        private String totalNum;
        /**
         * An absent lockFlag reads the same as an explicit false.
         */
        private boolean lockFlag;
        private List<DataListBean> dataList;

        public boolean isLockFlag() {
            return lockFlag;
        }

        public void setLockFlag(boolean lockFlag) {
            this.lockFlag = lockFlag;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Returns the stored list itself, not a copy, so changing it changes this bean; it is null
         * until setDataList runs, so check before iterating.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Keeps the caller's reference, so later edits the caller makes to that list show up here
         * too.
         */
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Only this row class is Serializable, so a single row can go into an Intent or Bundle but
         * ResultBean and the outer class cannot. With no serialVersionUID declared, Java derives
         * one from the class shape, so adding, removing or retyping a field makes rows serialized
         * earlier fail to read back.
         */
        public static class DataListBean implements Serializable {
            private String tfrInAcctTp;//到账类型
            /**
             * Every field here, including transAt, transMt and transDt, is a String, so any
             * arithmetic, comparison or sorting must parse it first and handle null.
             */
            private String maTransCd;
            private String mchtCd;
            private String respCdDesc;
            private String transMt;
            private String transSt;
            private String maTransSeq;
            /**
             * isShowOrder is text rather than a boolean, so callers compare its value; an unset
             * value is null, not false.
             */
            private String isShowOrder;
            private String transAtDesc;
            private String nameBusi;
            private String respCd;
            private String transDt;
            private String tradeType;
            private String transAt;
            private String status;

            public String getTfrInAcctTp() {
                return tfrInAcctTp;
            }

            public void setTfrInAcctTp(String tfrInAcctTp) {
                this.tfrInAcctTp = tfrInAcctTp;
            }

            public String getMaTransCd() {
                return maTransCd;
            }

            public void setMaTransCd(String maTransCd) {
                this.maTransCd = maTransCd;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }

            public String getRespCdDesc() {
                return respCdDesc;
            }

            public void setRespCdDesc(String respCdDesc) {
                this.respCdDesc = respCdDesc;
            }

            public String getTransMt() {
                return transMt;
            }

            public void setTransMt(String transMt) {
                this.transMt = transMt;
            }

            public String getTransSt() {
                return transSt;
            }

            public void setTransSt(String transSt) {
                this.transSt = transSt;
            }

            public String getMaTransSeq() {
                return maTransSeq;
            }

            public void setMaTransSeq(String maTransSeq) {
                this.maTransSeq = maTransSeq;
            }

            public String getIsShowOrder() {
                return isShowOrder;
            }

            public void setIsShowOrder(String isShowOrder) {
                this.isShowOrder = isShowOrder;
            }

            public String getTransAtDesc() {
                return transAtDesc;
            }

            public void setTransAtDesc(String transAtDesc) {
                this.transAtDesc = transAtDesc;
            }

            public String getNameBusi() {
                return nameBusi;
            }

            public void setNameBusi(String nameBusi) {
                this.nameBusi = nameBusi;
            }

            public String getRespCd() {
                return respCd;
            }

            public void setRespCd(String respCd) {
                this.respCd = respCd;
            }

            public String getTransDt() {
                return transDt;
            }

            public void setTransDt(String transDt) {
                this.transDt = transDt;
            }

            public String getTradeType() {
                return tradeType;
            }

            public void setTradeType(String tradeType) {
                this.tradeType = tradeType;
            }

            public String getTransAt() {
                return transAt;
            }

            public void setTransAt(String transAt) {
                this.transAt = transAt;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
