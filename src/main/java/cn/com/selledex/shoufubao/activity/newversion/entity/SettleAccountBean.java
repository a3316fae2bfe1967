/*
 * Holds a merchant's settlement account: bank and branch ids and names, account and certificate
 * numbers with encrypted forms, and certificate image ids and URLs. Two derived readers turn the
 * raw codes into display text: settleAccountType "P"/"C" and isLegalSettle "Y"/"N". isSelf, isBusi
 * and isLegalPersonNo answer yes/no questions from those codes. The class implements Serializable,
 * and every field is a String.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class SettleAccountBean implements Serializable{

    private String bankBranchId;
    private String bankName;
    private String bankBranchName;
    private String bankId;
    private String settleCertFrontId;
    private String merchantId;
    private String isLegalSettle;
    private String settleAuthId;
    private String settleCertReverseId;
    private String settleCertFrontUrl;
    private String settleCertReverseUrl;
    private String settleAccountUrl;


    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * The isEmpty guard is needed because a switch on a null String throws NullPointerException.
     * Example: "P" gives "对私", "C" gives "对公", and null, "" or any other code give "".
     */
    public String getSettleAccountType() {
        if (TextUtils.isEmpty(settleAccountType)) {
            return "";
        } else {
            switch (settleAccountType) {
                case "P":
                    return "对私";
                case "C":
                    return "对公";
                default:
                    return "";
            }
        }
    }

    /**
     * Writes the same field as setAccountType; the two setters are interchangeable.
     */
    public void setSettleAccountType(String settleAccountType) {
        this.settleAccountType = settleAccountType;
    }

    /**
     * These fields are declared after some methods; field order in a Java class does not affect
     * how they work.
     */
    private String settleAccountType;
    private String settleAccountNo;
    private String encSettleCertNo;
    private String encSettleAccountNo;
    private String settleAuthUrl;
    private String accountName;


    public String getSettleAccountNo() {
        return settleAccountNo;
    }

    public void setSettleAccountNo(String settleAccountNo) {
        this.settleAccountNo = settleAccountNo;
    }

    public String getEncSettleCertNo() {
        return encSettleCertNo;
    }

    public void setEncSettleCertNo(String encSettleCertNo) {
        this.encSettleCertNo = encSettleCertNo;
    }

    public String getEncSettleAccountNo() {
        return encSettleAccountNo;
    }

    public void setEncSettleAccountNo(String encSettleAccountNo) {
        this.encSettleAccountNo = encSettleAccountNo;
    }

    public String getSettleAuthUrl() {
        return settleAuthUrl;
    }

    public void setSettleAuthUrl(String settleAuthUrl) {
        this.settleAuthUrl = settleAuthUrl;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Returns the raw code ("P", "C" or anything else), unlike getSettleAccountType, which returns
     * display text.
     */
    public String getAccountType() {
        return settleAccountType;
    }

    public void setAccountType(String accountType) {
        this.settleAccountType = accountType;
    }

    public String getSettleAccountId() {
        return settleAccountId;
    }

    public void setSettleAccountId(String settleAccountId) {
        this.settleAccountId = settleAccountId;
    }

    public String getSettleCertNo() {
        return settleCertNo;
    }

    public void setSettleCertNo(String settleCertNo) {
        this.settleCertNo = settleCertNo;
    }

    /**
     * settleCertNo is the plain form, and encSettleCertNo above is held separately; setting one
     * does not update the other.
     */
    private String settleCertNo;
    private String settleAccountId;

    public String getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getSettleCertFrontId() {
        return settleCertFrontId;
    }

    public void setSettleCertFrontId(String settleCertFrontId) {
        this.settleCertFrontId = settleCertFrontId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Same null guard as getSettleAccountType. Example: "Y" gives "是", "N" gives "否", and anything
     * else, such as lowercase "n", gives "".
     */
    public String getIsLegalSettleShow() {
        if (TextUtils.isEmpty(isLegalSettle)) {
            return "";
        } else {
            switch (isLegalSettle) {
                case "Y":
                    return "是";
                case "N":
                    return "否";
                default:
                    return "";
            }
        }
    }

    public boolean isLegalPersonNo(){
       // Goes through the display mapping, so it is true only when isLegalSettle is exactly "N";
       // null, "Y" or unknown codes give false.
       return TextUtils.equals("否",getIsLegalSettleShow());
    }

    public String getIsLegalSettle() {
        return isLegalSettle;
    }

    public void setIsLegalSettle(String isLegalSettle) {
        this.isLegalSettle = isLegalSettle;
    }

    public String getSettleAuthId() {
        return settleAuthId;
    }

    public void setSettleAuthId(String settleAuthId) {
        this.settleAuthId = settleAuthId;
    }

    public String getSettleCertReverseUrl() {
        return settleCertReverseUrl;
    }

    public void setSettleCertReverseUrl(String settleCertReverseUrl) {
        this.settleCertReverseUrl = settleCertReverseUrl;
    }

    public String getSettleCertReverseId() {
        return settleCertReverseId;
    }

    public void setSettleCertReverseId(String settleCertReverseId) {
        this.settleCertReverseId = settleCertReverseId;
    }

    public String getSettleCertFrontUrl() {
        return settleCertFrontUrl;
    }

    public void setSettleCertFrontUrl(String settleCertFrontUrl) {
        this.settleCertFrontUrl = settleCertFrontUrl;
    }

    public String getSettleAccountUrl() {
        return settleAccountUrl;
    }

    public void setSettleAccountUrl(String settleAccountUrl) {
        this.settleAccountUrl = settleAccountUrl;
    }

    public boolean isSelf(){
        // Checks the raw code rather than the display text. isSelf is true only for "P" and isBusi
        // only for "C", so at most one of them is true, and both are false when the type is unset.
        return !TextUtils.isEmpty(settleAccountType) && TextUtils.equals("P",settleAccountType);
    }

    public boolean isBusi(){
        return !TextUtils.isEmpty(settleAccountType) && TextUtils.equals("C",settleAccountType);
    }
}
