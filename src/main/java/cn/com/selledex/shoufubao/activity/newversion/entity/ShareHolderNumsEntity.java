/*
 * Holds one shareholder's certificate and holding details as plain string fields, along with two
 * on-screen date views. Most members are plain accessors. The two derived members,
 * isShareCertificateFlagLongTime and getShareCertificateShow, both read shareCertificateFlag and
 * treat only the exact value "0" as the long-term case. getShareCertificateShow chooses between a
 * fixed label and the begin/end range, so the flag should be set before the period is displayed.
 * The class is Serializable, but the view references are transient and do not survive
 * serialization.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;
import android.widget.TextView;

import java.io.Serializable;

public class ShareHolderNumsEntity implements Serializable {

    private String sbShareCertificateCode;
    private String relationshipType;
    private String relationshipName;
    private String shareCertificateType;
    private String shareCertificateTypeName;
    private String certificateTypeDesc;
    private String shareCertificateNo;
    private String shareCertificateBegin;
    private String shareCertificateEnd;
    private String certificateAddress;
    private String shareNo;
    private String shareRatio;
    private String shareAmount;
    /**
     * Private, with a setter but no plain getter, so it is read only through the two derived
     * members below.
     */
    private String shareCertificateFlag;

    /**
     * Transient, so serializing the entity skips these views and a deserialized copy has both as
     * null. They must be set again on the new copy before use.
     */
    private transient TextView dateBeginView, dateEndView;


    /**
     * Fills only the certificate type code and its display name; every other field, including the
     * flag and both dates, starts as null.
     */
    public ShareHolderNumsEntity(String shareCertificateType, String shareCertificateTypeName) {
        this.shareCertificateType = shareCertificateType;
        this.shareCertificateTypeName = shareCertificateTypeName;
    }

    public ShareHolderNumsEntity() {
    }

    public String getSbShareCertificateCode() {
        return sbShareCertificateCode;
    }

    public void setSbShareCertificateCode(String sbShareCertificateCode) {
        this.sbShareCertificateCode = sbShareCertificateCode;
    }

    /**
     * True only when the flag is exactly "0"; null, empty or any other value such as "1" or " 0"
     * gives false.
     */
    public boolean isShareCertificateFlagLongTime() {
        return !TextUtils.isEmpty(shareCertificateFlag) && TextUtils.equals("0", shareCertificateFlag);
    }

    /**
     * Returns the fixed label "长期" when the flag is "0". Otherwise it joins begin and end with " ~
     * ", so begin "A" and end "B" give "A ~ B". Unset dates are concatenated as the text "null",
     * so an entity with no flag and no dates yields "null ~ null".
     */
    public String getShareCertificateShow(){
        if (!TextUtils.isEmpty(shareCertificateFlag) && TextUtils.equals("0", shareCertificateFlag)){
            return "长期";
        }
        return shareCertificateBegin + " ~ " + shareCertificateEnd;
    }

    public void setShareCertificateFlag(String shareCertificateFlag) {
        this.shareCertificateFlag = shareCertificateFlag;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public void setShareCertificateType(String shareCertificateType) {
        this.shareCertificateType = shareCertificateType;
    }

    public String getShareCertificateType() {
        return shareCertificateType;
    }

    public String getShareCertificateTypeName() {
        return shareCertificateTypeName;
    }

    public void setShareCertificateTypeName(String shareCertificateTypeName) {
        this.shareCertificateTypeName = shareCertificateTypeName;
    }

    public String getCertificateTypeDesc() {
        return certificateTypeDesc;
    }

    public void setCertificateTypeDesc(String certificateTypeDesc) {
        this.certificateTypeDesc = certificateTypeDesc;
    }

    public String getShareCertificateNo() {
        return shareCertificateNo;
    }

    public void setShareCertificateNo(String shareCertificateNo) {
        this.shareCertificateNo = shareCertificateNo;
    }

    public String getShareCertificateBegin() {
        return shareCertificateBegin;
    }

    public void setShareCertificateBegin(String shareCertificateBegin) {
        this.shareCertificateBegin = shareCertificateBegin;
    }

    public String getShareCertificateEnd() {
        return shareCertificateEnd;
    }

    public void setShareCertificateEnd(String shareCertificateEnd) {
        this.shareCertificateEnd = shareCertificateEnd;
    }

    public String getCertificateAddress() {
        return certificateAddress;
    }

    public void setCertificateAddress(String certificateAddress) {
        this.certificateAddress = certificateAddress;
    }

    public String getShareNo() {
        return shareNo;
    }

    public void setShareNo(String shareNo) {
        this.shareNo = shareNo;
    }

    public String getShareRatio() {
        return shareRatio;
    }

    public void setShareRatio(String shareRatio) {
        this.shareRatio = shareRatio;
    }

    public String getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }

    /**
     * The views are only stored here; nothing in this class writes text to them, so the caller
     * that attaches them is responsible for updating them.
     */
    public void setDateBeginView(TextView dateBeginView) {
        this.dateBeginView = dateBeginView;
    }

    public void setDateEndView(TextView dateEndView) {
        this.dateEndView = dateEndView;
    }

    public TextView getDateBeginView() {
        return dateBeginView;
    }

    public TextView getDateEndView() {
        return dateEndView;
    }
}
