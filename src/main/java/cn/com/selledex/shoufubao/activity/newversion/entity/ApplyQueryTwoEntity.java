/*
 * Holds one merchant application record: contact details, settlement bank account, certificate and
 * card image references, plus a list of image entries. Plain setters store raw server codes. For
 * settleType and personSettleFlag there are two kinds of reader: the Code getters return the raw
 * string, while the display getters and boolean checks turn codes into labels or yes/no answers.
 * None of the readers change state, so they can be called in any order.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every field type must stay serializable; ApplyQueryImgEntity inside
 * imgList is included.
 */
public class ApplyQueryTwoEntity implements Serializable {

    private String noCertificateFacePhoto;
    private String noCertificateReverseSide;
    private String cartBankCode;
    private String cartBankName;
    private String signatureCardImg;
    private String settleBankCardImg;
    /**
     * Stays null until setImgList is called, so callers must null-check before iterating.
     */
    private List<ApplyQueryImgEntity> imgList;
    private String tmpMerNo;
    private String personSettleFlag;//是否法人结算 0-是1-否
    private String merchantsContactsName;
    private String merchantsContactsPhone;
    private String settleType;//结算类型0-私人账户1-企业账户
    private String noPersonCertificateNo;
    private String accountName;
    private String accountCardNo;
    private String openingBankName;
    private String openingBankCode;

    public String getMerchantsContactsName() {
        return merchantsContactsName;
    }

    public void setMerchantsContactsName(String merchantsContactsName) {
        this.merchantsContactsName = merchantsContactsName;
    }

    public String getMerchantsContactsPhone() {
        return merchantsContactsPhone;
    }

    public void setMerchantsContactsPhone(String merchantsContactsPhone) {
        this.merchantsContactsPhone = merchantsContactsPhone;
    }

    public List<ApplyQueryImgEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<ApplyQueryImgEntity> imgList) {
        this.imgList = imgList;
    }

    public String getCartBankCode() {
        return cartBankCode;
    }

    public void setCartBankCode(String cartBankCode) {
        this.cartBankCode = cartBankCode;
    }

    public String getCartBankName() {
        return cartBankName;
    }

    public void setCartBankName(String cartBankName) {
        this.cartBankName = cartBankName;
    }

    public String getSignatureCardImg() {
        return signatureCardImg;
    }

    public void setSignatureCardImg(String signatureCardImg) {
        this.signatureCardImg = signatureCardImg;
    }

    public String getSettleBankCardImg() {
        return settleBankCardImg;
    }

    public void setSettleBankCardImg(String settleBankCardImg) {
        this.settleBankCardImg = settleBankCardImg;
    }

    public String getNoCertificateFacePhoto() {
        return noCertificateFacePhoto;
    }

    public void setNoCertificateFacePhoto(String noCertificateFacePhoto) {
        this.noCertificateFacePhoto = noCertificateFacePhoto;
    }

    public String getNoCertificateReverseSide() {
        return noCertificateReverseSide;
    }

    public void setNoCertificateReverseSide(String noCertificateReverseSide) {
        this.noCertificateReverseSide = noCertificateReverseSide;
    }

    public String getNoPersonCertificateNo() {
        return noPersonCertificateNo;
    }

    public void setNoPersonCertificateNo(String noPersonCertificateNo) {
        this.noPersonCertificateNo = noPersonCertificateNo;
    }

    public String getOpeningBankName() {
        return openingBankName;
    }

    public void setOpeningBankName(String openingBankName) {
        this.openingBankName = openingBankName;
    }

    public String getAccountCardNo() {
        return accountCardNo;
    }

    public void setAccountCardNo(String accountCardNo) {
        this.accountCardNo = accountCardNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getOpeningBankCode() {
        return openingBankCode;
    }

    public void setOpeningBankCode(String openingBankCode) {
        this.openingBankCode = openingBankCode;
    }

    /**
     * Returns a display label, not the code: null or empty gives "", "1" gives "企业账户", and any
     * other non-empty value gives "私人账户", "0" and unexpected codes such as "7" included.
     */
    public String getSettleType() {
        if (TextUtils.isEmpty(settleType)) {
            return "";
        } else {
            return TextUtils.equals("1", settleType) ? "企业账户" : "私人账户";
        }
    }


    /**
     * Use this raw code, not getSettleType, when the value has to be sent back or compared,
     * because the label form cannot be turned back into a code.
     */
    public String getSettleTypeCode() {
        return settleType;
    }

    /**
     * True only for exactly "0". With isBusi, both return false for null, empty or any other code,
     * so a record can be neither.
     */
    public boolean isSelf() {
        return !TextUtils.isEmpty(settleType) && TextUtils.equals("0", settleType);
    }

    public boolean isBusi() {
        return !TextUtils.isEmpty(settleType) && TextUtils.equals("1", settleType);
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getTmpMerNo() {
        return tmpMerNo;
    }

    public void setTmpMerNo(String tmpMerNo) {
        this.tmpMerNo = tmpMerNo;
    }

    /**
     * "是" only when the flag is exactly "0"; null, empty, "1" and any other value all show "否",
     * even though isLegalPersonNo is true only for "1".
     */
    public String getPersonSettleFlag() {
        return !TextUtils.isEmpty(personSettleFlag) && TextUtils.equals("0", personSettleFlag) ? "是" : "否";
    }

    public String getPersonSettleFlagCode() {
        return personSettleFlag;
    }

    /**
     * isLegalPersonYes and isLegalPersonNo are both false when the flag is null, empty or not "0"
     * or "1", so check each one rather than negating the other.
     */
    public boolean isLegalPersonYes() {
        return !TextUtils.isEmpty(personSettleFlag) && TextUtils.equals("0", personSettleFlag);
    }

    public boolean isLegalPersonNo() {
        return !TextUtils.isEmpty(personSettleFlag) && TextUtils.equals("1", personSettleFlag);
    }

    public void setPersonSettleFlag(String personSettleFlag) {
        this.personSettleFlag = personSettleFlag;
    }
}
