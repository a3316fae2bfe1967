/*
 * Carries one transaction entry as a set of text values, and because it is Serializable it can be
 * written out whole with standard Java serialization. Every field is a String with a plain getter
 * and setter, so amounts, dates and response codes stay as text and are never parsed. Descriptive
 * fields such as respCdDesc and transAtDesc are stored beside their raw counterparts and are never
 * computed from them. Changing transAt therefore leaves transAtDesc as it was.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized earlier then fail to
 * deserialize with InvalidClassException.
 */
public class DealInfo implements Serializable{
    private String status;
    private String tfrInAcctTp;
    private String tradeType;
    private String maTransCd;
    private String mchtCd;
    private String nameBusi;
    private String transMt;
    private String respCd;
    private String maTransSeq;
    private String transDt;
    private String transAt;
    private String respCdDesc;
    private String transAtDesc;

    public String getStatus() {
        return status;
    }

    public String getTransAtDesc() {
        return transAtDesc;
    }

    public void setTransAtDesc(String transAtDesc) {
        this.transAtDesc = transAtDesc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTfrInAcctTp() {
        return tfrInAcctTp;
    }

    public void setTfrInAcctTp(String tfrInAcctTp) {
        this.tfrInAcctTp = tfrInAcctTp;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getRespCdDesc() {
        return respCdDesc;
    }

    public void setRespCdDesc(String respCdDesc) {
        this.respCdDesc = respCdDesc;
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

    public String getNameBusi() {
        return nameBusi;
    }

    public void setNameBusi(String nameBusi) {
        this.nameBusi = nameBusi;
    }

    public String getTransMt() {
        return transMt;
    }

    public void setTransMt(String transMt) {
        this.transMt = transMt;
    }

    public String getRespCd() {
        return respCd;
    }

    public void setRespCd(String respCd) {
        this.respCd = respCd;
    }

    public String getMaTransSeq() {
        return maTransSeq;
    }

    public void setMaTransSeq(String maTransSeq) {
        this.maTransSeq = maTransSeq;
    }

    public String getTransDt() {
        return transDt;
    }

    public void setTransDt(String transDt) {
        this.transDt = transDt;
    }

    public String getTransAt() {
        return transAt;
    }

    public void setTransAt(String transAt) {
        this.transAt = transAt;
    }
}
