/*
 * Serializable record of a merchant's basic-information change. It holds licence data, registered
 * region codes and names, legal person identity, document photo identifiers, validity dates and
 * contact details. For several identity fields it keeps masked copies beside the raw values. The
 * two helpers at the end turn the "1"/"0" long-term flags into booleans. Dates, codes and flags
 * are kept as strings and are never checked or converted.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import android.text.TextUtils;

import java.io.Serializable;

public class ApplyChangeBasicInfoDtoBean implements Serializable {
    private String mchtCd;//商户号
    private String licenceId;//营业执照
    private String regName;//营业执照名称
    private String regProvinceCode;//营业执照登记省
    private String regCityCode;//营业执照登记市
    private String regAreaCode;//营业执照登记区
    private String shortName;//商户中文名称

    /**
     * Region names are stored apart from the codes above, and setting a code does not change its
     * name, or the reverse.
     */
    private String regAreaName;
    private String regCityName;
    private String regProvinceName;
    private String regAddress;//地址


    private String legalCertNo;//法人证件号
    /**
     * The masked fields are set on their own and are never derived from the raw values, so a
     * caller that changes legalCertNo must update legalCertNoDesen itself.
     */
    private String legalCertNoDesen;//法人证件号脱敏
    private String legalNameDesen;//法人名称脱敏

    private String legalName;//法人姓名

    private String legalFrontId;//法人证件正面照
    private String legalReverseId;//法人证件反面照

    /**
     * Validity dates are plain strings with no format or ordering check between start and end.
     */
    private String legalInDateEnd;//法人证件有效期(止)
    private String legalInDateFlag;//法人证件是否长期   1:长期, 0:非长期
    private String legalInDateStart;//法人证件有效期(起)

    /**
     * The merchant type is a free string; nothing here restricts it to a fixed set.
     */
    private String merchantsType;//商家类型

    private String busInDateFlag;//营业执照证件是否长期   1:长期, 0:非长期
    private String busInDateStart;//营业执照证件有效期(起)
    private String busInDateEnd;//营业执照证件有效期(止)

    private String contactName;//管理人
    private String contactNameDesen;//管理人脱敏
    private String contactNumber;//管理人手机号
    private String contactNumberDesen;//管理人手机号脱敏

    /**
     * These four fields have getters only, so they can be read here but not assigned through this
     * class.
     */
    private String nationalCode;//国家代码
    private String careerTypeCode;//职业类型编码
    private String careerTypeName;//职业类型名称
    private String workUnitCode;//工作单位编码
    /**
     * Holds the original value as one string, separate from the field-by-field data above.
     */
    private String old;//原值

    public String getNationalCode() {
        return nationalCode;
    }

    public String getCareerTypeCode() {
        return careerTypeCode;
    }

    public String getCareerTypeName() {
        return careerTypeName;
    }

    public String getWorkUnitCode() {
        return workUnitCode;
    }

    public String getMerchantsType() {
        return merchantsType;
    }

    public void setMerchantsType(String merchantsType) {
        this.merchantsType = merchantsType;
    }

    /**
     * Returns the raw flag string; islegalInDateLong gives the boolean reading. There is no setter
     * for either flag.
     */
    public String getLegalInDateFlag() {
        return legalInDateFlag;
    }

    public String getBusInDateFlag() {
        return busInDateFlag;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getContactNameDesen() {
        return contactNameDesen;
    }

    public void setContactNameDesen(String contactNameDesen) {
        this.contactNameDesen = contactNameDesen;
    }

    public String getRegAreaName() {
        return regAreaName;
    }

    public void setRegAreaName(String regAreaName) {
        this.regAreaName = regAreaName;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getRegAreaCode() {
        return regAreaCode;
    }

    public void setRegAreaCode(String regAreaCode) {
        this.regAreaCode = regAreaCode;
    }

    public String getLegalCertNo() {
        return legalCertNo;
    }

    public void setLegalCertNo(String legalCertNo) {
        this.legalCertNo = legalCertNo;
    }

    public String getLicenceId() {
        return licenceId;
    }

    public void setLicenceId(String licenceId) {
        this.licenceId = licenceId;
    }

    public String getRegProvinceName() {
        return regProvinceName;
    }

    public void setRegProvinceName(String regProvinceName) {
        this.regProvinceName = regProvinceName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getLegalFrontId() {
        return legalFrontId;
    }

    public void setLegalFrontId(String legalFrontId) {
        this.legalFrontId = legalFrontId;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    public String getRegCityCode() {
        return regCityCode;
    }

    public void setRegCityCode(String regCityCode) {
        this.regCityCode = regCityCode;
    }

    public String getRegProvinceCode() {
        return regProvinceCode;
    }

    public void setRegProvinceCode(String regProvinceCode) {
        this.regProvinceCode = regProvinceCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getLegalNameDesen() {
        return legalNameDesen;
    }

    public void setLegalNameDesen(String legalNameDesen) {
        this.legalNameDesen = legalNameDesen;
    }

    public String getLegalReverseId() {
        return legalReverseId;
    }

    public void setLegalReverseId(String legalReverseId) {
        this.legalReverseId = legalReverseId;
    }

    public String getContactNumberDesen() {
        return contactNumberDesen;
    }

    public void setContactNumberDesen(String contactNumberDesen) {
        this.contactNumberDesen = contactNumberDesen;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLegalCertNoDesen() {
        return legalCertNoDesen;
    }

    public void setLegalCertNoDesen(String legalCertNoDesen) {
        this.legalCertNoDesen = legalCertNoDesen;
    }

    public String getLegalInDateStart() {
        return legalInDateStart;
    }

    public void setLegalInDateStart(String legalInDateStart) {
        this.legalInDateStart = legalInDateStart;
    }

    public String getLegalInDateEnd() {
        return legalInDateEnd;
    }

    public void setLegalInDateEnd(String legalInDateEnd) {
        this.legalInDateEnd = legalInDateEnd;
    }

    public String getBusInDateStart() {
        return busInDateStart;
    }

    public void setBusInDateStart(String busInDateStart) {
        this.busInDateStart = busInDateStart;
    }

    public String getBusInDateEnd() {
        return busInDateEnd;
    }

    public void setBusInDateEnd(String busInDateEnd) {
        this.busInDateEnd = busInDateEnd;
    }

    public String getRegCityName() {
        return regCityName;
    }

    public void setRegCityName(String regCityName) {
        this.regCityName = regCityName;
    }

    /**
     * True only when busInDateFlag equals "1" exactly. TextUtils.equals returns false for null, so
     * null, "0", "" and " 1" all give false.
     */
    public boolean isBusinessLicenseLong() {
        return TextUtils.equals("1", busInDateFlag);
    }

    /**
     * Same rule for the legal person's document: true only for exactly "1", and false when the
     * flag is null.
     */
    public boolean islegalInDateLong() {
        return TextUtils.equals("1", legalInDateFlag);
    }
}
