/*
 * Serializable data for a merchant grade change. It holds a bank card number, the legal person's
 * ID number and the card's reserved mobile number, each with a masked copy, plus the original
 * value for detail lists. Masked and raw values are set independently; nothing here derives one
 * from the other.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import java.io.Serializable;

public class ApplyChangeMchtGradeDtoBean implements Serializable {
    private String mchtCd;//商户号
    private String cardNo;//银行卡号
    private String cardNoDesen;//脱敏银行卡号
    private String pid;//法人身份证
    private String pidDesen;//脱敏法人身份证
    /**
     * One string for the original value, kept apart from the current card and ID fields.
     */
    private String old;//原值--用于详情列表使用
    /**
     * The raw and masked mobile numbers have separate setters, so updating one leaves the other
     * unchanged.
     */
    private String reserveMobile;//已认证银行卡的预留手机号
    private String reserveMobileDesen;//已认证银行卡的预留手机号 脱敏

    public String getReserveMobile() {
        return reserveMobile;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public String getReserveMobileDesen() {
        return reserveMobileDesen;
    }

    public void setReserveMobileDesen(String reserveMobileDesen) {
        this.reserveMobileDesen = reserveMobileDesen;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getPidDesen() {
        return pidDesen;
    }

    public void setPidDesen(String pidDesen) {
        this.pidDesen = pidDesen;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCardNoDesen() {
        return cardNoDesen;
    }

    public void setCardNoDesen(String cardNoDesen) {
        this.cardNoDesen = cardNoDesen;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
