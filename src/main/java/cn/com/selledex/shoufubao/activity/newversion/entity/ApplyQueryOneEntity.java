/*
 * Holds one merchant application record as plain String fields plus two lists, covering merchant,
 * licence, certificate, contact, region, work bank, website and share-terminal data, and is
 * Serializable so the whole object can go through Java serialization as one value. Most accessors
 * store and return fields unchanged. The rest derive values on read: flag strings "0"/"1" become
 * 否/是 labels or booleans, the merchant type code becomes a label, and licence and certificate
 * dates become a display range or 长期. Empty region and parent-bank names become "", and bank
 * code/name pairs become WorkBankListBean objects. There is no shared state beyond the fields and
 * no required call order, and each derived getter reads whatever the setters last stored.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No field has an initial value, so until a setter or deserialization fills it, every String reads
 * as null and both lists as null.
 */
public class ApplyQueryOneEntity implements Serializable {

    /**
     * Returned by getImgList exactly as stored, so it can be null; unlike shareTerminalList it has
     * no empty-list fallback getter.
     */
    private List<ApplyQueryImgEntity> imgList;


    private String merchantsCertificateName;

    public List<ApplyQueryImgEntity> getImgList() {
        return imgList;
    }


    public String getMerchantsCertificateName() {
        return merchantsCertificateName;
    }

    public void setMerchantsCertificateName(String merchantsCertificateName) {
        this.merchantsCertificateName = merchantsCertificateName;
    }

    public void setImgList(List<ApplyQueryImgEntity> imgList) {
        this.imgList = imgList;
    }

    private String corporateMobile;

    private String tmpMerNo;

    private String merchantsContactsName;

    private String nationalCode;

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getCareerTypeName() {
        return careerTypeName;
    }

    private String careerTypeName;


    private String careerTypeCode;  // 职业类型代码

    public String getCareerTypeCode() {
        return careerTypeCode;
    }

    public void setCareerTypeCode(String careerTypeCode) {
        this.careerTypeCode = careerTypeCode;
    }

    private String workUnitCode;  // 工作单位代码
    private String detailedAddress;   //商户联系地址
    private String merchantsContactsPhone;

    //工作单位
    private String workBankParentCode; // 所属银行组织代码
    private String workBankParentName; // 所属银行组织名称
    /**
     * Code paired with workBankName; getBankWork builds a bean only when both are non-empty.
     */
    private String workBank;
    private String workBankName;
    private String developPerson;

    private String businessDetailedAddress;
    private String upAcCd;
    private String upAcCdName; // 所属城市
    private String developPersonName;
    private String backup5;

    public String getWorkUnitCode() {
        return workUnitCode;
    }

    public void setWorkUnitCode(String workUnitCode) {
        this.workUnitCode = workUnitCode;
    }

    public String getDevelopPerson() {
        return developPerson;
    }

    public void setDevelopPerson(String developPerson) {
        this.developPerson = developPerson;
    }

    public String getDevelopPersonName() {
        return developPersonName;
    }

    public void setDevelopPersonName(String developPersonName) {
        this.developPersonName = developPersonName;
    }

    public String getBackup5() {
        return backup5;
    }

    public void setBackup5(String backup5) {
        this.backup5 = backup5;
    }

    public String getWorkBankParentCode() {
        return workBankParentCode;
    }

    public void setWorkBankParentCode(String workBankParentCode) {
        this.workBankParentCode = workBankParentCode;
    }

    /**
     * Reads workBankParentName, not workBank or workBankName, and maps null or "" to "", so the
     * result is never null; getWorkBankParentName returns the raw value.
     */
    public String getWorkBankDetail() {
        return TextUtils.isEmpty(workBankParentName)?"":workBankParentName;
    }

    public String getWorkBankParentName() {
        return workBankParentName;
    }

    public void setWorkBankParentName(String workBankParentName) {
        this.workBankParentName = workBankParentName;
    }

    public String getWorkBank() {
        return workBank;
    }

    public void setWorkBank(String workBank) {
        this.workBank = workBank;
    }

    public String getWorkBankName() {
        return workBankName;
    }

    public void setWorkBankName(String workBankName) {
        this.workBankName = workBankName;
    }
    private String ext1; // 实现方式
    private String ext1Name; // 实现方式名

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt1Name() {
        return ext1Name;
    }

    public void setExt1Name(String ext1Name) {
        this.ext1Name = ext1Name;
    }


    private String isYhMcc; //  实现方式类型    1：收付宝   2：盈惠

    /**
     * True only when the field equals "2" exactly; null, "", "1" and any other text give false.
     * The method shares its name with the field, which Java keeps apart, and getIsYhMcc returns
     * the raw string.
     */
    public boolean isYhMcc() {
        if (TextUtils.isEmpty(isYhMcc)) {
            return false;
        } else {
            if (TextUtils.equals("2", isYhMcc)) {
                return true;
            }
        }

        return false;
    }

    public String getIsYhMcc() {
        return isYhMcc;
    }

    public void setIsYhMcc(String isYhMcc) {
        this.isYhMcc = isYhMcc;
    }

    public String getTmpMerNo() {
        return tmpMerNo;
    }

    public void setTmpMerNo(String tmpMerNo) {
        this.tmpMerNo = tmpMerNo;
    }



    //商户营业执照名称    businessRegisterName
    private String businessRegisterName;
    //商户信息    merchantsGbProvCd
    //商户信息    merchantsGbCityCd
    //商户信息    merchantsGbAreaCd
    private String merchantsGbProvCd;
    private String merchantsGbCityCd;
    private String merchantsGbAreaCd;

    //商户营业执照省份    businessGbProvCd
    //商户营业执照城市    businessGbCityCd
    //营业执照区县
    private String businessGbProvCd;
    private String businessGbCityCd;
    private String businessGbAreaCd;
    private String businessGbProvName;
    private String businessGbCityName;
    private String businessGbAreaName;

    // 商户类型编号   merchantsType
    private String merchantsType; // 商户类型编号   0个体户 1企业 2小微商户
    private String merchantsTypeName;

    public String getMerchantsTypeName() {
        return merchantsTypeName;
    }

    /**
     * Returns a display label, not the stored code: the switch maps "0", "1" and "2" to the three
     * labels listed, and null, "" or an unlisted code such as "5" falls through to "". The empty
     * check must come first because a switch on a null String throws NullPointerException. Use
     * getMerchantsTypeCode for the raw code.
     */
    public String getMerchantsType() {
        if (TextUtils.isEmpty(merchantsType)) {
            return "";
        } else {
            switch (merchantsType) {
                case "0":
                    return "个体户";
                case "1":
                    return "企业";
                case "2":
                    return "小微商户";
            }
        }

        return "";
    }

    /**
     * Raw merchantsType as stored, possibly null; it pairs with setMerchantsType, whereas
     * getMerchantsType returns a label.
     */
    public String getMerchantsTypeCode() {
        return merchantsType;
    }

    //营业执照开始日期    businessLicenseBegin
    //营业执照到期日期    businessLicenseEnd
    //证件开始日期    certificateBegin
    //证件到期日期    certificateEnd

    private String certificateBegin;
    private String certificateEnd;

    private String businessLicenseBegin;
    private String businessLicenseEnd;

    // 商户证件类型      merchantsCertificateType
    private String merchantsCertificateType;  // 商户证件类型代码


    private String certificateName;
    private String shopName; // 商户简称

    //营业执照号    businessLicenseNo
    private String businessLicenseNo;

    // 经营类型    merchantsBusinessMCC
    private String merchantsBusinessName;  // 经营类型
    private String merchantsBusinessMCC;  //经营类型
    private String merchantsBusinessBegin; // 经营类型的开始时间
    private String merchantsBusinessEnd;  // 经营类型的结束时间

    // 联系人信息    merchantsContactsName
    //商户联系电话    merchantsContactsPhone

    //证件号码    certificateNo
    private String certificateNo;  //证件号码


    //证件是否长期    certificateFlag
    private String certificateFlag; //  证件是否长期    0:非长期,1:长期

    //营业执照是否长期 businessLicenseFlag   0:非长期,1:长期
    private String businessLicenseFlag;

    /**
     * Kept as text; getShareNumber returns it raw, and getDefaultShareNumber substitutes "1" when
     * it is null or empty.
     */
    private String shareNumber;

    public String getBusinessLicenseFlag() {
        return businessLicenseFlag;
    }

    /**
     * Chooses between two displays using isBusinessLicenseLong: flag "1" gives 长期 and ignores both
     * dates, while any other flag joins the dates, so begin "A" and end "B" give "A ~ B".
     */
    public String getBusinessLicenseShow() {
        if (isBusinessLicenseLong()) {
            return "长期";
        } else {
            return businessLicenseBegin + " ~ " + businessLicenseEnd;
        }
    }

    /**
     * Despite its name, this shows the whole certificate validity, not just the start:
     * certificateFlag "1" gives 长期, and otherwise certificateBegin and certificateEnd are joined
     * with " ~ " as in getBusinessLicenseShow.
     */
    public String getCertificateBeginShow() {
        if (isCertificateLong()) {
            return "长期";
        } else {
            return certificateBegin + " ~ " + certificateEnd;
        }
    }

    /**
     * Only the exact string "1" means long-term; null, "", "0" or any other value counts as a
     * dated licence and sends getBusinessLicenseShow down the date-range branch.
     */
    public boolean isBusinessLicenseLong() {
        if (TextUtils.isEmpty(businessLicenseFlag)) {
            return false;
        } else {
            if (TextUtils.equals("1", businessLicenseFlag)) {
                return true;
            }
        }

        return false;
    }

    public void setBusinessLicenseFlag(String businessLicenseFlag) {
        this.businessLicenseFlag = businessLicenseFlag;
    }

    /**
     * Each of the three merchant region name getters maps null or "" to "", so joining province,
     * city and area never puts the text null into the result.
     */
    public String getMerchantsGbAreaName() {
        return TextUtils.isEmpty(merchantsGbAreaName)?"":merchantsGbAreaName;
    }

    public void setMerchantsGbAreaName(String merchantsGbAreaName) {
        this.merchantsGbAreaName = merchantsGbAreaName;
    }

    public String getMerchantsGbCityName() {
        return TextUtils.isEmpty(merchantsGbCityName)?"":merchantsGbCityName;
    }

    public void setMerchantsGbCityName(String merchantsGbCityName) {
        this.merchantsGbCityName = merchantsGbCityName;
    }

    public String getMerchantsGbProvName() {
        return TextUtils.isEmpty(merchantsGbProvName)?"":merchantsGbProvName;
    }

    public void setMerchantsGbProvName(String merchantsGbProvName) {
        this.merchantsGbProvName = merchantsGbProvName;
    }

    private String merchantsGbProvName;
    private String merchantsGbCityName;
    private String merchantsGbAreaName;

    //是否代付 dfApply
    private String dfApply;


    private String merchantsSelfWebsite;
    private String websiteAddress;
    private String websiteRecordsNumber;

    //私招标识    shareholderFlag  0-否 1-是
    // 分润列表 shareTerminalList
    private String shareholderFlag;

    /**
     * May be null; getShareTerminalList returns it as is, while getShareTerminalListService
     * returns a fresh empty list in that case.
     */
    private List<ShareHolderNumsEntity> shareTerminalList;

    /**
     * Stored and returned independently of shareTerminalList; nothing in this class builds one
     * from the other, so a caller that changes the list must set this string itself if both are to
     * match.
     */
    private String shareTerminalListStr;


    private String businessLicenseImg;
    private String merchantsCertificate;
    private String certificateFacePhoto;
    private String certificateReverseSide;


    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getMerchantsCertificate() {
        return merchantsCertificate;
    }

    public void setMerchantsCertificate(String merchantsCertificate) {
        this.merchantsCertificate = merchantsCertificate;
    }

    public String getCertificateFacePhoto() {
        return certificateFacePhoto;
    }

    public void setCertificateFacePhoto(String certificateFacePhoto) {
        this.certificateFacePhoto = certificateFacePhoto;
    }

    public String getCertificateReverseSide() {
        return certificateReverseSide;
    }

    public void setCertificateReverseSide(String certificateReverseSide) {
        this.certificateReverseSide = certificateReverseSide;
    }

    public String getBusinessLicenseBegin() {
        return businessLicenseBegin;
    }

    public void setBusinessLicenseBegin(String businessLicenseBegin) {
        this.businessLicenseBegin = businessLicenseBegin;
    }

    public String getBusinessLicenseEnd() {
        return businessLicenseEnd;
    }

    public void setBusinessLicenseEnd(String businessLicenseEnd) {
        this.businessLicenseEnd = businessLicenseEnd;
    }

    public String getCertificateBegin() {
        return certificateBegin;
    }

    public void setCertificateBegin(String certificateBegin) {
        this.certificateBegin = certificateBegin;
    }

    public String getCertificateEnd() {
        return certificateEnd;
    }

    public void setCertificateEnd(String certificateEnd) {
        this.certificateEnd = certificateEnd;
    }


    public String getMerchantsCertificateType() {
        return merchantsCertificateType;
    }

    /**
     * Label form of shareholderFlag: "0" gives 否, "1" gives 是, and null, "" or any other value
     * gives "". getSbShareholderFlag returns the raw code. The empty check guards the String
     * switch against null.
     */
    public String getShareholderFlag() {
        if (TextUtils.isEmpty(shareholderFlag)) {
            return "";
        } else {
            switch (shareholderFlag) {
                case "0":
                    return "否";
                case "1":
                    return "是";
            }
        }
        return "";
    }

    public String getSbShareholderFlag() {
        return shareholderFlag;
    }

    private String certificateTypeName;

    public String getCertificateTypeName() {
        return certificateTypeName;
    }

    public void setCertificateTypeName(String certificateTypeName) {
        this.certificateTypeName = certificateTypeName;
    }

    /**
     * Separate from merchantsCertificateType; the two fields are set and read independently, and
     * nothing here copies one into the other.
     */
    private String certificateType;

    public String getCertificateType() {
        return certificateType;
    }

    /**
     * Same value as getCertificateType; both return the raw certificateType field.
     */
    public String getCertificateTypeCode() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setShareholderFlag(String shareholderFlag) {
        this.shareholderFlag = shareholderFlag;
    }

    public String getShareNumber() {
        return shareNumber;
    }

    /**
     * Defaults to "1" for null or "" without writing it back, so getShareNumber still returns the
     * unset value afterwards.
     */
    public String getDefaultShareNumber() {
        return TextUtils.isEmpty(shareNumber)?"1":shareNumber;
    }

    public void setShareNumber(String shareNumber) {
        this.shareNumber = shareNumber;
    }

    public void setMerchantsCertificateType(String merchantsCertificateType) {
        this.merchantsCertificateType = merchantsCertificateType;
    }

    public String getMerchantsBusinessMCC() {
        return merchantsBusinessMCC;
    }

    public void setMerchantsBusinessMCC(String merchantsBusinessMCC) {
        this.merchantsBusinessMCC = merchantsBusinessMCC;
    }

    public String getMerchantsBusinessBegin() {
        return merchantsBusinessBegin;
    }

    public void setMerchantsBusinessBegin(String merchantsBusinessBegin) {
        this.merchantsBusinessBegin = merchantsBusinessBegin;
    }

    public String getMerchantsBusinessEnd() {
        return merchantsBusinessEnd;
    }

    public void setMerchantsBusinessEnd(String merchantsBusinessEnd) {
        this.merchantsBusinessEnd = merchantsBusinessEnd;
    }

    public String getBusinessDetailedAddress() {
        return businessDetailedAddress;
    }

    public void setBusinessDetailedAddress(String businessDetailedAddress) {
        this.businessDetailedAddress = businessDetailedAddress;
    }

    public String getShareTerminalListStr() {
        return shareTerminalListStr;
    }

    public void setShareTerminalListStr(String shareTerminalListStr) {
        this.shareTerminalListStr = shareTerminalListStr;
    }

    /**
     * Never returns null: when the field is null it returns a new empty ArrayList that is not
     * stored, so items added to that list are lost and the field stays null.
     */
    public List<ShareHolderNumsEntity> getShareTerminalListService() {
        return shareTerminalList == null ? new ArrayList<ShareHolderNumsEntity>() : shareTerminalList;
    }


    public String getCorporateMobile() {
        return corporateMobile;
    }

    public void setCorporateMobile(String corporateMobile) {
        this.corporateMobile = corporateMobile;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    // 是否代付开通状态    dfApply
    public String getDfApply() {
        // Maps the dfApply code to a label: "0" gives 否, "1" gives 是, and anything else, including
        // null, gives "". getSbDfApply returns the raw code, and the empty check keeps null out of
        // the String switch.
        if (TextUtils.isEmpty(dfApply)) {
            return "";
        } else {
            switch (dfApply) {
                case "0":
                    return "否";
                case "1":
                    return "是";
            }
        }
        return "";

    }

    public String getSbDfApply() {
        return dfApply;
    }

    /**
     * isdfApplyOpen and isdfApplyClose are not opposites: each matches one exact code ("1" and
     * "0"), so null, "" or another value makes both return false, which lets callers tell an unset
     * value from an explicit "0".
     */
    public boolean isdfApplyOpen() {
        if (TextUtils.isEmpty(dfApply)) {
            return false;
        } else {
            if (TextUtils.equals("1", dfApply)) {
                return true;
            }
        }

        return false;
    }

    public boolean isdfApplyClose() {
        if (TextUtils.isEmpty(dfApply)) {
            return false;
        } else {
            if (TextUtils.equals("0", dfApply)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same pattern as the dfApply pair: open only for "1", close only for "0", and both false when
     * merchantsSelfWebsite is null, empty or any other value.
     */
    public boolean isMerchantsSelfWebsiteOpen() {
        if (TextUtils.isEmpty(merchantsSelfWebsite)) {
            return false;
        } else {
            if (TextUtils.equals("1", merchantsSelfWebsite)) {
                return true;
            }
        }

        return false;
    }

    public boolean isMerchantsSelfWebsiteClose() {
        if (TextUtils.isEmpty(merchantsSelfWebsite)) {
            return false;
        } else {
            if (TextUtils.equals("0", merchantsSelfWebsite)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Open only for shareholderFlag "1"; isShareholderFlagClose checks "0", so both are false when
     * the flag is unset.
     */
    public boolean isShareholderFlagOpen() {
        if (TextUtils.isEmpty(shareholderFlag)) {
            return false;
        } else {
            if (TextUtils.equals("1", shareholderFlag)) {
                return true;
            }
        }

        return false;
    }

    public boolean isShareholderFlagClose() {
        if (TextUtils.isEmpty(shareholderFlag)) {
            return false;
        } else {
            if (TextUtils.equals("0", shareholderFlag)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Label form: "0" gives 否, "1" gives 是, and anything else gives "". Use
     * getSbMerchantsSelfWebsite for the stored code, for example when writing it back through
     * setMerchantsSelfWebsite.
     */
    public String getMerchantsSelfWebsite() {
        if (TextUtils.isEmpty(merchantsSelfWebsite)) {
            return "";
        } else {
            switch (merchantsSelfWebsite) {
                case "0":
                    return "否";
                case "1":
                    return "是";
            }
        }
        return "";
    }

    public String getSbMerchantsSelfWebsite() {
        return merchantsSelfWebsite;
    }

    public void setMerchantsSelfWebsite(String merchantsSelfWebsite) {
        this.merchantsSelfWebsite = merchantsSelfWebsite;
    }

    public String getWebsiteAddress() {
        return websiteAddress;
    }

    public void setWebsiteAddress(String websiteAddress) {
        this.websiteAddress = websiteAddress;
    }

    public String getWebsiteRecordsNumber() {
        return websiteRecordsNumber;
    }

    public void setWebsiteRecordsNumber(String websiteRecordsNumber) {
        this.websiteRecordsNumber = websiteRecordsNumber;
    }

    public void setDfApply(String dfApply) {
        this.dfApply = dfApply;
    }

    public void setShareTerminalList(List<ShareHolderNumsEntity> shareTerminalList) {
        this.shareTerminalList = shareTerminalList;
    }

    public List<ShareHolderNumsEntity> getShareTerminalList() {
        return shareTerminalList;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getUpAcCd() {
        return upAcCd;
    }

    public void setUpAcCd(String upAcCd) {
        this.upAcCd = upAcCd;
    }

    public String getUpAcCdName() {
        return upAcCdName;
    }

    public void setUpAcCdName(String upAcCdName) {
        this.upAcCdName = upAcCdName;
    }

    public String getBusinessRegisterName() {
        return businessRegisterName;
    }

    public void setBusinessRegisterName(String businessRegisterName) {
        this.businessRegisterName = businessRegisterName;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getMerchantsGbProvCd() {
        return merchantsGbProvCd;
    }

    public void setMerchantsGbProvCd(String merchantsGbProvCd) {
        this.merchantsGbProvCd = merchantsGbProvCd;
    }

    public String getMerchantsGbCityCd() {
        return merchantsGbCityCd;
    }

    public void setMerchantsGbCityCd(String merchantsGbCityCd) {
        this.merchantsGbCityCd = merchantsGbCityCd;
    }

    public String getMerchantsGbAreaCd() {
        return merchantsGbAreaCd;
    }

    public void setMerchantsGbAreaCd(String merchantsGbAreaCd) {
        this.merchantsGbAreaCd = merchantsGbAreaCd;
    }

    public String getBusinessGbProvCd() {
        return businessGbProvCd;
    }

    public void setBusinessGbProvCd(String businessGbProvCd) {
        this.businessGbProvCd = businessGbProvCd;
    }

    public String getBusinessGbCityCd() {
        return businessGbCityCd;
    }

    public void setBusinessGbCityCd(String businessGbCityCd) {
        this.businessGbCityCd = businessGbCityCd;
    }

    public String getBusinessGbAreaCd() {
        return businessGbAreaCd;
    }

    public void setBusinessGbAreaCd(String businessGbAreaCd) {
        this.businessGbAreaCd = businessGbAreaCd;
    }

    public String getBusinessGbProvName() {
        return TextUtils.isEmpty(businessGbProvName)?"":businessGbProvName;
    }

    public void setBusinessGbProvName(String businessGbProvName) {
        this.businessGbProvName = businessGbProvName;
    }

    public String getBusinessGbCityName() {
        return TextUtils.isEmpty(businessGbCityName)?"":businessGbCityName;
    }

    public void setBusinessGbCityName(String businessGbCityName) {
        this.businessGbCityName = businessGbCityName;
    }

    public String getBusinessGbAreaName() {
        return TextUtils.isEmpty(businessGbAreaName)?"":businessGbAreaName;
    }

    public void setBusinessGbAreaName(String businessGbAreaName) {
        this.businessGbAreaName = businessGbAreaName;
    }

    public void setMerchantsType(String merchantsType) {
        this.merchantsType = merchantsType;
    }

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

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getCertificateFlag() {
        return certificateFlag;
    }

    /**
     * True only for certificateFlag exactly "1"; this is the test getCertificateBeginShow uses to
     * choose 长期 over the date range.
     */
    public boolean isCertificateLong() {
        if (TextUtils.isEmpty(certificateFlag)) {
            return false;
        } else {
            if (TextUtils.equals("1", certificateFlag)) {
                return true;
            }
        }

        return false;
    }

    public void setCertificateFlag(String certificateFlag) {
        this.certificateFlag = certificateFlag;
    }





    public String getMerchantsBusinessName() {
        return merchantsBusinessName;
    }

    public void setMerchantsBusinessName(String merchantsBusinessName) {
        this.merchantsBusinessName = merchantsBusinessName;
    }

    /**
     * isXwMerch, isSelf and isBusi test merchantsType for "2", "0" and "1" respectively, the same
     * codes getMerchantsType labels. At most one is true, and all three are false for null, "" or
     * an unlisted code.
     */
    public boolean isXwMerch() {
        if (TextUtils.isEmpty(merchantsType)) {
            return false;
        } else {
            if (TextUtils.equals("2", merchantsType)) {
                return true;
            }
        }

        return false;
    }

    public boolean isSelf() {
        if (TextUtils.isEmpty(merchantsType)) {
            return false;
        } else {
            if (TextUtils.equals("0", merchantsType)) {
                return true;
            }
        }

        return false;
    }

    public boolean isBusi() {
        if (TextUtils.isEmpty(merchantsType)) {
            return false;
        } else {
            if (TextUtils.equals("1", merchantsType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a new WorkBankListBean from workBankParentCode and workBankParentName only when both
     * are non-empty and otherwise returns null, so callers must null-check. Each call creates a
     * fresh object, and changing it does not alter this entity's fields.
     */
    public BankEntity.ResultBeanBean.WorkBankListBean getParntBank() {
        if (!TextUtils.isEmpty(workBankParentCode)&&!TextUtils.isEmpty(workBankParentName)) {
            BankEntity.ResultBeanBean.WorkBankListBean entity = new
                    BankEntity.ResultBeanBean.WorkBankListBean(workBankParentCode,workBankParentName);
            return entity;
        }

        return null;
    }

    /**
     * Same rule as getParntBank for the workBank and workBankName pair: both must be non-empty, or
     * the result is null.
     */
    public BankEntity.ResultBeanBean.WorkBankListBean getBankWork() {
        if (!TextUtils.isEmpty(workBank)&&!TextUtils.isEmpty(workBankName)) {
            BankEntity.ResultBeanBean.WorkBankListBean entity = new
                    BankEntity.ResultBeanBean.WorkBankListBean(workBank,workBankName);
            return entity;
        }

        return null;
    }
}
