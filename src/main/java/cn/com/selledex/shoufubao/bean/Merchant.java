/*
 * Holds one merchant row as text fields plus one boolean, all exposed through plain getters and
 * setters. Because it is Serializable, it can be written out with standard Java serialization. The
 * fields are declared in three blocks, but no method reads one field to set another. sumTransAt is
 * text that a caller must parse, and transDt is never compared with transDtEnd.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

public class Merchant implements Serializable {
    private String tradeType;
    private String posType;
    private String serialNum;
    private String zsFlag;
    /**
     * Independent of transDt, so an end value earlier than the start is accepted as is.
     */
    private String transDtEnd;
    private String mccType;
    private String pmtNo;

    /**
     * Defaults to false. Its accessors are named isUser and setUser, so JavaBeans introspection
     * sees a property named user, not isUser.
     */
    private boolean isUser;
    private String statusDesc;
    private String dateDesc;

    private String mchtCd;
    private String nameBusi;
    private String sumTransAt;
    private String transDt;

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getZsFlag() {
        return zsFlag;
    }

    public void setZsFlag(String zsFlag) {
        this.zsFlag = zsFlag;
    }

    public String getTransDtEnd() {
        return transDtEnd;
    }

    public void setTransDtEnd(String transDtEnd) {
        this.transDtEnd = transDtEnd;
    }

    public String getMccType() {
        return mccType;
    }

    public void setMccType(String mccType) {
        this.mccType = mccType;
    }

    public String getPmtNo() {
        return pmtNo;
    }

    public void setPmtNo(String pmtNo) {
        this.pmtNo = pmtNo;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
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

    public String getSumTransAt() {
        return sumTransAt;
    }

    public void setSumTransAt(String sumTransAt) {
        this.sumTransAt = sumTransAt;
    }

    public String getTransDt() {
        return transDt;
    }

    public void setTransDt(String transDt) {
        this.transDt = transDt;
    }

}
