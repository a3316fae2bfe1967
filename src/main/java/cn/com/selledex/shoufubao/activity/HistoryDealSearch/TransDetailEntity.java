/*
 * Holds one transaction-detail reply as plain data: a top-level code and desc plus a nested
 * ResultBean whose fields are all text. Nothing here parses, validates or computes anything. Each
 * getter returns exactly what its setter last stored, or null if that setter was never called.
 */
package cn.com.selledex.shoufubao.activity.HistoryDealSearch;

import java.io.Serializable;

/**
 * The outer envelope is not Serializable even though its nested ResultBean is, so only the nested
 * object can go through Java serialization on its own.
 */
public class TransDetailEntity {

    private String code;
    private String desc;
    /**
     * Stays null until setResultBean is called, so a caller reading any nested value must check it
     * first.
     */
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

    /**
     * Static, so it can be created and filled without a TransDetailEntity instance. It declares no
     * serialVersionUID, so the runtime derives one from the class shape. Adding, removing or
     * retyping a member changes that value, and data serialized before such a change then fails to
     * read back. Every field is a String, which keeps the whole object serializable; a new field
     * of a non-serializable type would make serialization throw.
     */
    public static class ResultBean implements Serializable {

        /**
         * Fees, amounts and dates are kept as raw text, so no number or date parsing happens here.
         * Any arithmetic or formatting needs a conversion by the caller, which must also cope with
         * null.
         */
        private String cleanServiceFee;
        private String localQrId;
        private String termId;
        private String cardMedia;
        private String maTransCd;
        private String cardType;
        private String transBank;
        private String status;
        private String transDt;
        private String freeFlag;
        private String txFee;
        private String transAt;
        private String maTransSeq;//流水号
        private String commServiceFee;
        private String transAtDesc;

        private String isShowOrder;

        private String nameBusi;//户名

        private String failReason;

        private String respCd;
        private String statusCd;

        /**
         * This accessor pair sits above its field. Java resolves members by name, not by their
         * order in the class, so the placement changes nothing.
         */
        public String getTfrInAcctTp() {
            return tfrInAcctTp;
        }

        public void setTfrInAcctTp(String tfrInAcctTp) {
            this.tfrInAcctTp = tfrInAcctTp;
        }

        /**
         * An ordinary private String like the others, null until setTfrInAcctTp is called.
         */
        private String tfrInAcctTp;

        private String keyRsp;


        private String priAcctNo;//卡号
        private String posEntryMdCd;
        private String mchtCd;//商户号
        private String transMt;
        private String transSt;
        private String settleStatusDesc;
        private String remark1;

        private String serviceFeeSum;


        /**
         * Same layout as the tfrInAcctTp pair: the accessors come first and the field follows.
         */
        public String getTransType() {
            return transType;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        private String transType;

        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getSettleStatusDesc() {
            return settleStatusDesc;
        }

        public void setSettleStatusDesc(String settleStatusDesc) {
            this.settleStatusDesc = settleStatusDesc;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        /**
         * Stores whatever text it is given; no masking or format check is applied in this class.
         */
        public String getPriAcctNo() {
            return priAcctNo;
        }

        public void setPriAcctNo(String priAcctNo) {
            this.priAcctNo = priAcctNo;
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

        public String getPosEntryMdCd() {
            return posEntryMdCd;
        }

        public void setPosEntryMdCd(String posEntryMdCd) {
            this.posEntryMdCd = posEntryMdCd;
        }

        public String getCleanServiceFee() {
            return cleanServiceFee;
        }

        public void setCleanServiceFee(String cleanServiceFee) {
            this.cleanServiceFee = cleanServiceFee;
        }

        public String getLocalQrId() {
            return localQrId;
        }

        public void setLocalQrId(String localQrId) {
            this.localQrId = localQrId;
        }

        public String getTermId() {
            return termId;
        }

        public void setTermId(String termId) {
            this.termId = termId;
        }

        public String getCardMedia() {
            return cardMedia;
        }

        public void setCardMedia(String cardMedia) {
            this.cardMedia = cardMedia;
        }


        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public String getRespCd() {
            return respCd;
        }

        public void setRespCd(String respCd) {
            this.respCd = respCd;
        }

        public String getTransAt() {
            return transAt;
        }

        public void setTransAt(String transAt) {
            this.transAt = transAt;
        }

        public String getCommServiceFee() {
            return commServiceFee;
        }

        public void setCommServiceFee(String commServiceFee) {
            this.commServiceFee = commServiceFee;
        }

        public String getMaTransCd() {
            return maTransCd;
        }

        public void setMaTransCd(String maTransCd) {
            this.maTransCd = maTransCd;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getTransBank() {
            return transBank;
        }

        public void setTransBank(String transBank) {
            this.transBank = transBank;
        }

        public String getServiceFeeSum() {
            return serviceFeeSum;
        }

        public void setServiceFeeSum(String serviceFeeSum) {
            this.serviceFeeSum = serviceFeeSum;
        }

        public String getStatusCd() {
            return statusCd;
        }

        public void setStatusCd(String statusCd) {
            this.statusCd = statusCd;
        }

        public String getMaTransSeq() {
            return maTransSeq;
        }

        public void setMaTransSeq(String maTransSeq) {
            this.maTransSeq = maTransSeq;
        }

        public String getKeyRsp() {
            return keyRsp;
        }

        public void setKeyRsp(String keyRsp) {
            this.keyRsp = keyRsp;
        }

        public String getIsShowOrder() {
            return isShowOrder;
        }

        public void setIsShowOrder(String isShowOrder) {
            this.isShowOrder = isShowOrder;
        }

        public String getFreeFlag() {
            return freeFlag;
        }

        public void setFreeFlag(String freeFlag) {
            this.freeFlag = freeFlag;
        }

        public String getTransAtDesc() {
            return transAtDesc;
        }

        public void setTransAtDesc(String transAtDesc) {
            this.transAtDesc = transAtDesc;
        }

        public String getTxFee() {
            return txFee;
        }

        public void setTxFee(String txFee) {
            this.txFee = txFee;
        }

        public String getNameBusi() {
            return nameBusi;
        }

        public void setNameBusi(String nameBusi) {
            this.nameBusi = nameBusi;
        }

        /**
         * The stored text is returned unchanged, so any date pattern comes from whoever set it.
         */
        public String getTransDt() {
            return transDt;
        }

        public void setTransDt(String transDt) {
            this.transDt = transDt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
