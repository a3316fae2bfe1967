/*
 * Holds the settlement-account details of a merchant-change request and the ids of uploaded proof
 * images, all as strings. Most members only get and set fields. The rest derive display values
 * from three string flags: pubOrPri feeds isPublic, isPrivate, getPubOrPriDetail and getTypeFlag;
 * dvpBy feeds isDvpByYes, isDvpByNo, getDvpByDetail and getTypeFlag; and upAcccdFlag feeds
 * upAcccdFlagVisible. Each flag is matched as an exact string with TextUtils.equals, so null or
 * any unlisted value matches no case. The class implements Serializable, so any field added must
 * also be serializable.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import android.text.TextUtils;
import android.view.View;

import java.io.Serializable;

public class ApplyChangeSettleInfoDtoBean implements Serializable {
    private String accountName;            //结算账户名称
    private String mchtCd;                //商户号
    /**
     * Kept apart from settleAccountNo; neither value is derived from the other in this class.
     */
    private String settleAccountNoDesen;    //脱敏结算卡号
    private String bankCodeNameBind;            //兜底行信息
    private String bankCodeBind;            //被绑行信息
    private String bankBranchId;            //结算卡大行行号
    private String bankName;                //结算卡大行名称
    private String workBankName;            // 结算大行支行名称
    private String stlmWayDesc;            //结算方式 D0,T1
    private String stlmWayDescDesen;        //结算方式描述 D0,T1
    /**
     * Has a getter but no setter in this class.
     */
    private String bankCode;
    /**
     * Read through getWorkBankCode rather than a getWorkBank method, and has no setter.
     */
    private String workBank;            //结算大行
    private String old;
    /**
     * A value other than "1" or "0", including null, makes both isPublic and isPrivate false and
     * getPubOrPriDetail return an empty string.
     */
    private String pubOrPri;            //对公\对私[1对公 0对私]
    /**
     * isDvpByYes matches "0" and isDvpByNo matches "1"; null or any other value makes both false.
     */
    private String dvpBy;            //垫资标识[0是 1否]
    /**
     * Read only by upAcccdFlagVisible here.
     */
    private String upAcccdFlag;       //是否更换结算卡[1是 0否]
    private String settleAccountNo;   //结算卡号


    private String bankId;           //法人和非法人用的是这个行号
    private String merchantsType;    //银行户名和兜底银行信息改变的类型
    private String settleAuthId;    //提前注册_结算账户授权书id
    private String signatureCardId;  //银行卡信息_存折/一类卡/二类卡id
    private String bankCardFrontId;  //银行卡信息_银行卡正面id
    private String bankCardReverseId; //银行卡信息_银行卡反面id
    private String legalFrontId;      //法人身份照片_身份证正面id
    private String legalReverseId;   //法人身份照片_身份证反面id
    private String licenceId;         //证件类型_营业执照id
    private String noLegalFrontId;   //非法人时身份证正面
    private String noLegalReverseId;  //非法人时身份证反面
    /**
     * One key serves both the handheld-ID photo and the lease contract; nothing here records which
     * of the two it holds.
     */
    private String handAuthorizeOrRentImgKey;    //如果法人身份证到期,请上传法人手持身份证  如果租赁场所,请上传租赁合同
    private String changeApplyId;


    private String otherId;          //其他证明id
    private String factSheetId;      //事实确认书图片id
    private String backLetterId;     //银行背景函图片id

    /**
     * Returns View.VISIBLE only when upAcccdFlag is exactly "1"; "0", null or any other string
     * gives View.GONE, so the view stays hidden unless the flag is set.
     */
    public int upAcccdFlagVisible() {
        return TextUtils.equals("1", upAcccdFlag) ? View.VISIBLE : View.GONE;
    }

    public String getHandAuthorizeOrRentImgKey() {
        return handAuthorizeOrRentImgKey;
    }

    public void setHandAuthorizeOrRentImgKey(String handAuthorizeOrRentImgKey) {
        this.handAuthorizeOrRentImgKey = handAuthorizeOrRentImgKey;
    }

    public String getMerchantsType() {
        return merchantsType;
    }

    public void setMerchantsType(String merchantsType) {
        this.merchantsType = merchantsType;
    }

    /**
     * Despite its name, this returns the workBank field; getBankCode reads the separate bankCode
     * field.
     */
    public String getWorkBankCode() {
        return workBank;
    }

    public String getWorkBankName() {
        return workBankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * Checks pubOrPri before dvpBy, so a public account gives 1 whatever dvpBy holds. For example,
     * pubOrPri "0" with dvpBy "0" gives 2, and pubOrPri "0" with dvpBy "1" gives 4. isPrivate is
     * never tested, so pubOrPri null with dvpBy "0" also gives 2. A null or unknown dvpBy on a
     * non-public account falls through to 4.
     */
    public int getTypeFlag() {
        if (isPublic())
            //1对公
            return 1;
        else if (isDvpByYes())
            //2对私垫资
            return 2;
        else
            //4对私个人
            return 4;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getSignatureCardId() {
        return signatureCardId;
    }

    public void setSignatureCardId(String signatureCardId) {
        this.signatureCardId = signatureCardId;
    }

    public String getBankCardFrontId() {
        return bankCardFrontId;
    }

    public void setBankCardFrontId(String bankCardFrontId) {
        this.bankCardFrontId = bankCardFrontId;
    }

    public String getBankCardReverseId() {
        return bankCardReverseId;
    }

    public void setBankCardReverseId(String bankCardReverseId) {
        this.bankCardReverseId = bankCardReverseId;
    }

    public String getNoLegalFrontId() {
        return noLegalFrontId;
    }

    public void setNoLegalFrontId(String noLegalFrontId) {
        this.noLegalFrontId = noLegalFrontId;
    }

    public String getNoLegalReverseId() {
        return noLegalReverseId;
    }

    public void setNoLegalReverseId(String noLegalReverseId) {
        this.noLegalReverseId = noLegalReverseId;
    }

    public String getSettleAuthId() {
        return settleAuthId;
    }

    public void setSettleAuthId(String settleAuthId) {
        this.settleAuthId = settleAuthId;
    }

    public String getChangeApplyId() {
        return changeApplyId;
    }

    public void setChangeApplyId(String changeApplyId) {
        this.changeApplyId = changeApplyId;
    }

    public String getFactSheetId() {
        return factSheetId;
    }

    public void setFactSheetId(String factSheetId) {
        this.factSheetId = factSheetId;
    }

    public String getBackLetterId() {
        return backLetterId;
    }

    public void setBackLetterId(String backLetterId) {
        this.backLetterId = backLetterId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    /**
     * True only for "0"; isPrivate and isPublic are not complements, since null or another value
     * makes both false.
     */
    public boolean isPrivate() {
        //对私
        return TextUtils.equals("0", pubOrPri);
    }

    public boolean isPublic() {
        //对公
        return TextUtils.equals("1", pubOrPri);
    }

    /**
     * Matches "0" because this flag uses 0 for yes. A null flag gives false both here and in
     * isDvpByNo.
     */
    public boolean isDvpByYes() {
        //垫资标识[0是 1否]
        return TextUtils.equals("0", dvpBy);
    }

    public boolean isDvpByNo() {
        //垫资标识[0是 1否]
        return TextUtils.equals("1", dvpBy);
    }

    /**
     * Maps "1" to the enterprise-account label and "0" to the personal-account label. Null or any
     * other value gives an empty string, never null.
     */
    public String getPubOrPriDetail() {
        return TextUtils.equals("1", pubOrPri) ? "企业账户" :
                TextUtils.equals("0", pubOrPri) ? "私人账户" : "";
    }

    /**
     * Maps "0" to "是" (yes) and "1" to "否" (no), following the reversed flag. Anything else,
     * including null, gives an empty string.
     */
    public String getDvpByDetail() {
        return TextUtils.equals("0", dvpBy) ? "是" :
                TextUtils.equals("1", dvpBy) ? "否" : "";
    }

    public String getPubOrPri() {
        return pubOrPri;
    }

    public void setPubOrPri(String pubOrPri) {
        this.pubOrPri = pubOrPri;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getSettleAccountNoDesen() {
        return settleAccountNoDesen;
    }

    public void setSettleAccountNoDesen(String settleAccountNoDesen) {
        this.settleAccountNoDesen = settleAccountNoDesen;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getStlmWayDesc() {
        return stlmWayDesc;
    }

    public void setStlmWayDesc(String stlmWayDesc) {
        this.stlmWayDesc = stlmWayDesc;
    }

    public String getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getLicenceId() {
        return licenceId;
    }

    public void setLicenceId(String licenceId) {
        this.licenceId = licenceId;
    }

    public String getLegalFrontId() {
        return legalFrontId;
    }

    public void setLegalFrontId(String legalFrontId) {
        this.legalFrontId = legalFrontId;
    }

    public String getStlmWayDescDesen() {
        return stlmWayDescDesen;
    }

    public void setStlmWayDescDesen(String stlmWayDescDesen) {
        this.stlmWayDescDesen = stlmWayDescDesen;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getDvpBy() {
        return dvpBy;
    }

    public void setDvpBy(String dvpBy) {
        this.dvpBy = dvpBy;
    }

    public String getLegalReverseId() {
        return legalReverseId;
    }

    public void setLegalReverseId(String legalReverseId) {
        this.legalReverseId = legalReverseId;
    }

    public String getSettleAccountNo() {
        return settleAccountNo;
    }

    public void setSettleAccountNo(String settleAccountNo) {
        this.settleAccountNo = settleAccountNo;
    }
}
