/*
 * Carries one card record as plain string fields, each with a getter and setter, plus one derived
 * check. isDefaultCardNull reads only desenAccount, so a record whose other fields are all filled
 * still counts as empty when that one field is null or zero-length.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import android.text.TextUtils;

/**
 * One settlement card of queryCardListByAccount.
 */
public class CardListBean {

    private String id;
    private String name;
    private String cardNo;
    /**
     * desensCardNo, desensName, desenName and desenAccount are four separate fields with
     * near-identical names, and setting one never fills another.
     */
    private String desensCardNo;
    private String desensName;
    private String desenName;
    private String desenAccount;
    private String bankName;
    private String bankBranchName;
    private String bankBranchCode;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDesensCardNo() {
        return desensCardNo;
    }

    public void setDesensCardNo(String desensCardNo) {
        this.desensCardNo = desensCardNo;
    }

    public String getDesensName() {
        return desensName;
    }

    public void setDesensName(String desensName) {
        this.desensName = desensName;
    }

    public String getDesenName() {
        return desenName;
    }

    public void setDesenName(String desenName) {
        this.desenName = desenName;
    }

    public String getDesenAccount() {
        return desenAccount;
    }

    public void setDesenAccount(String desenAccount) {
        this.desenAccount = desenAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankBranchCode() {
        return bankBranchCode;
    }

    public void setBankBranchCode(String bankBranchCode) {
        this.bankBranchCode = bankBranchCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * True for a default card that came back empty, without a card number.
     */
    public boolean isDefaultCardNull() {
        // TextUtils.isEmpty is true for null and for zero-length text, so a missing desenAccount
        // returns true and a single space returns false, whatever cardNo or desensCardNo hold.
        return TextUtils.isEmpty(desenAccount);
    }
}
