/*
 * Holds merchant registration data as a flat set of String fields behind getter and setter pairs
 * that store and return values unchanged. The only members that derive anything are isOpenDfApply
 * and getDfApplyDesc, which read the dfApply code as a yes/no test and as a display label. Several
 * accessors are named differently from the field they touch, so the property name callers see does
 * not always match the field name. No field has an initialiser, so every value is null until a
 * setter runs, and no setter checks, trims or converts its input.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field null and
 * is filled one setter at a time, in any order.
 */
public class MchtInfoPoJo {

    /**
     * The fields from here on are all private Strings. Values named as fees, dates, codes or URLs
     * are kept as text, and this class never parses them, so format, range and sign are up to
     * whoever reads them.
     */
    private String upaccd;
    private String groupCd;
    private String merName;
    private String merNameBusi;
    private String regAddr;
    private String nationCd;
    private String contactName;
    private String certifName;
    private String mobileNo;
    private String accountNo;
    private String extendMan;
    private String ucbccd32;
    private String ucbccd32Name;
    private String ucbccd32ProName;
    private String mccCode;
    private String mccCodeName;
    private String accountType;
    private String termAuth;
    private String termAuthName;
    private String busiLiceNo;
    /**
     * Province, city and area each have a code field and a name field. Each setter writes only its
     * own field, so setting a code leaves the matching name unchanged, and the caller must keep
     * the two in step.
     */
    private String gbProvCd;
    private String gbProvCdName;
    private String gbCityCd;
    private String gbCityName;
    private String gbAreaCd;
    private String gbAreaName;
    private String unionAreaAddress;
    /**
     * Start date, end date and validity are three separate strings. Nothing here checks that the
     * end follows the start or that the validity text agrees with either date.
     */
    private String busiLiceStartDate;
    private String busiLiceEndDate;
    private String busiLiceValidaty;
    /**
     * The same independence holds for these three fields: each has its own setter, and none is
     * derived from the others.
     */
    private String certifStartDate;
    private String certifEndDate;
    private String certifValidaty;
    private String certifNo;
    /**
     * These fee and maximum fields are plain text. The class enforces no decimal scale and no
     * relation between a fee and its maximum, so a value such as an empty string is stored as
     * readily as a number.
     */
    private String tzCreditFee;
    private String tzCreditServiceFee;
    private String tzDebitFee;
    private String tzDebitMax;
    private String toCreditFee;
    private String toPaymentFee;
    private String toDebitFee;
    private String toDebitMax;
    /**
     * Status code read by isOpenDfApply and getDfApplyDesc. Both methods read it on every call
     * rather than caching a result, so a later setDfApply is reflected at once.
     */
    private String dfApply;
    private String dvpBy;
    private String toUnionProLow;
    private String toUnionFeeLow;
    private String toUnionFee;
    private String busiMain;
    private String settleBankCode;
    private String settleBankName;
    /**
     * The account number and the account name reach callers through getSettleAccount and
     * getSettleName. The second of these does not mirror its field's name.
     */
    private String settleAccount;
    private String settleAccountName;
    private String settleProvince;
    /**
     * Paired with settleProvince through getSettleProvinceName and setSettleProvinceName, although
     * the field itself uses a different prefix.
     */
    private String cardProvinceName;
    private String settleCity;
    /**
     * Paired with settleCity through getSettleCityName and setSettleCityName, again under a
     * different field name.
     */
    private String cardCityName;
    private String reservePhone;
    private String resultDetail;
    private String step;
    /**
     * Each image field in this run has a matching ...Name field further down. They are set
     * separately, so a URL can be present while its name is still null, or the reverse.
     */
    private String frontIdCardUrl;
    private String backIdCardUrl;
    private String frontNotCertifCardUrl;
    private String backNotCertifCardUrl;
    private String handNotCertifCardUrl;
    private String notCertifNo;
    private String busiLiceNoUrl;
    private String doorHeadUrl;
    private String checkouterCounterUrl;
    private String businessLocationUrl;
    private String accessProtocolUrl;
    private String accessAuthorizeUrl;
    /**
     * It lacks the Url suffix its neighbours carry, but it pairs with frontSettleCardName just as
     * the others pair with their ...Name fields.
     */
    private String frontSettleCard;
    private String frontIdCardUrlName;
    private String backIdCardUrlName;
    private String frontNotCertifCardUrlName;
    private String backNotCertifCardUrlName;
    private String handNotCertifCardUrlName;
    private String busiLiceNoUrlName;
    private String doorHeadUrlName;
    private String checkouterCounterUrlName;
    private String businessLocationUrlName;
    private String accessProtocolUrlName;
    private String accessAuthorizeUrlName;
    private String frontSettleCardName;

    private String toPaymentPro;
    private String toUnionPro;
    //登记证信息
    private String certifGroupPhotoUrl;
    /**
     * Reached through getCertifGroupPhotoName and setCertifGroupPhotoName, whose names drop the
     * Url part of the field name.
     */
    private String certifGroupPhotoUrlName;
    private String certifAccreditUrl;
    private String certifAccreditUrlName;

    //基本信息
    private String cardBankId;
    private String cardBankName;
    private String tmpMerNo;

    public String getUpaccd() {
        return upaccd;
    }

    public void setUpaccd(String upaccd) {
        this.upaccd = upaccd;
    }

    public String getUcbccd32ProName() {
        return ucbccd32ProName;
    }

    public void setUcbccd32ProName(String ucbccd32ProName) {
        this.ucbccd32ProName = ucbccd32ProName;
    }

    /**
     * The field this returns is declared below the accessors. Java resolves instance fields
     * regardless of where they are declared, so their position in the class has no effect on
     * behaviour.
     */
    public String getUnitsProveUrl() {
        return unitsProveUrl;
    }

    public void setUnitsProveUrl(String unitsProveUrl) {
        this.unitsProveUrl = unitsProveUrl;
    }

    public String getUnitsProveUrlName() {
        return unitsProveUrlName;
    }

    public void setUnitsProveUrlName(String unitsProveUrlName) {
        this.unitsProveUrlName = unitsProveUrlName;
    }

    private String unitsProveUrl;
    private String unitsProveUrlName;


    /**
     * In this block each trailing line comment describes the field declared just above it, not the
     * one below it.
     */
    private String certType;
// 证件类型

    private String certTypeName;
// 证件类型描述
    private String busiProv;
//经营省份
    private String busiCity;
    // 经营城市
    private String busiArea;
             // 经营区域
    private String certifPhone;
// 银行预留手机号

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertTypeName() {
        return certTypeName;
    }

    public void setCertTypeName(String certTypeName) {
        this.certTypeName = certTypeName;
    }

    public String getBusiProv() {
        return busiProv;
    }

    public void setBusiProv(String busiProv) {
        this.busiProv = busiProv;
    }

    public String getBusiCity() {
        return busiCity;
    }

    public void setBusiCity(String busiCity) {
        this.busiCity = busiCity;
    }

    public String getBusiArea() {
        return busiArea;
    }

    public void setBusiArea(String busiArea) {
        this.busiArea = busiArea;
    }

    public String getCertifPhone() {
        return certifPhone;
    }

    public void setCertifPhone(String certifPhone) {
        this.certifPhone = certifPhone;
    }

    /**
     * The matching setter, setAccessAuthorizeUrl, sits much further down among the other URL
     * setters. Both act on this same field.
     */
    public String getAccessAuthorizeUrl() {
        return accessAuthorizeUrl;
    }

    /**
     * 面客扣率（高）
     */
    private String educationScanD0;
    private String educationScanT1;

    public String getEducationScanD0() {
        return educationScanD0;
    }

    public void setEducationScanD0(String educationScanD0) {
        this.educationScanD0 = educationScanD0;
    }

    public String getEducationScanT1() {
        return educationScanT1;
    }

    public void setEducationScanT1(String educationScanT1) {
        this.educationScanT1 = educationScanT1;
    }
    /**
     * 面客扣率（低）
     */
    private String educationScanD0Discount;
    private String educationScanT1Discount;

    public String getEducationScanD0Discount() {
        return educationScanD0Discount;
    }

    public void setEducationScanD0Discount(String educationScanD0Discount) {
        this.educationScanD0Discount = educationScanD0Discount;
    }

    public String getEducationScanT1Discount() {
        return educationScanT1Discount;
    }

    public void setEducationScanT1Discount(String educationScanT1Discount) {
        this.educationScanT1Discount = educationScanT1Discount;
    }

    public String getToUnionProLow() {
        return toUnionProLow;
    }

    public void setToUnionProLow(String toUnionProLow) {
        this.toUnionProLow = toUnionProLow;
    }

    public String getToUnionFeeLow() {
        return toUnionFeeLow;
    }

    public void setToUnionFeeLow(String toUnionFeeLow) {
        this.toUnionFeeLow = toUnionFeeLow;
    }

    public String getBusiMain() {
        return busiMain;
    }

    public void setBusiMain(String busiMain) {
        this.busiMain = busiMain;
    }

    public String getCertifGroupPhotoUrl() {
        return certifGroupPhotoUrl;
    }

    public void setCertifGroupPhotoUrl(String certifGroupPhotoUrl) {
        this.certifGroupPhotoUrl = certifGroupPhotoUrl;
    }

    /**
     * Reads certifGroupPhotoUrlName. The shortened accessor name is the one callers must use.
     */
    public String getCertifGroupPhotoName() {
        return certifGroupPhotoUrlName;
    }

    /**
     * Writes certifGroupPhotoUrlName under the shortened name. Null is stored as is.
     */
    public void setCertifGroupPhotoName(String certifGroupPhotoName) {
        this.certifGroupPhotoUrlName = certifGroupPhotoName;
    }

    public String getCertifAccreditUrl() {
        return certifAccreditUrl;
    }

    public void setCertifAccreditUrl(String certifAccreditUrl) {
        this.certifAccreditUrl = certifAccreditUrl;
    }

    public String getCertifAccreditUrlName() {
        return certifAccreditUrlName;
    }

    public void setCertifAccreditUrlName(String certifAccreditUrlName) {
        this.certifAccreditUrlName = certifAccreditUrlName;
    }

    public String getToUnionFee() {
        return toUnionFee;
    }

    public void setToUnionFee(String toUnionFee) {
        this.toUnionFee = toUnionFee;
    }

    public String getCardBankId() {
        return cardBankId;
    }

    public void setCardBankId(String cardBankId) {
        this.cardBankId = cardBankId;
    }

    public String getCardBankName() {
        return cardBankName;
    }

    public void setCardBankName(String cardBankName) {
        this.cardBankName = cardBankName;
    }

    public String getTmpMerNo() {
        return tmpMerNo;
    }

    public void setTmpMerNo(String tmpMerNo) {
        this.tmpMerNo = tmpMerNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getMerNameBusi() {
        return merNameBusi;
    }

    public void setMerNameBusi(String merNameBusi) {
        this.merNameBusi = merNameBusi;
    }

    public String getNationCd() {
        return nationCd;
    }

    public void setNationCd(String nationCd) {
        this.nationCd = nationCd;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getExtendMan() {
        return extendMan;
    }

    public void setExtendMan(String extendMan) {
        this.extendMan = extendMan;
    }

    public String getUcbccd32() {
        return ucbccd32;
    }

    public void setUcbccd32(String ucbccd32) {
        this.ucbccd32 = ucbccd32;
    }

    public String getUcbccd32Name() {
        return ucbccd32Name;
    }

    public void setUcbccd32Name(String ucbccd32Name) {
        this.ucbccd32Name = ucbccd32Name;
    }

    public String getUnionAreaAddress() {
        return unionAreaAddress;
    }

    public void setUnionAreaAddress(String unionAreaAddress) {
        this.unionAreaAddress = unionAreaAddress;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Returns true only when dfApply is exactly "1". Null, the empty string, "0", "2", "9" and any
     * other text give false. For example, dfApply "2" returns false even though getDfApplyDesc
     * gives that code its own label.
     */
    public boolean isOpenDfApply(){
        // The comparison is exact, so a value with padding such as " 1" fails it and the method
        // returns false.
        if(!TextUtils.isEmpty(dfApply) && TextUtils.equals("1",dfApply)){
            return true;
        }
        return false;
    }

    public String getDfApply() {
        return dfApply;
    }

    /**
     * Starts from the not-applied label and replaces it only when dfApply matches one of the four
     * listed codes. Null, empty or an unlisted code such as "3" therefore all return the default.
     */
    public String getDfApplyDesc(){
        String desc = "未申请";
        // Guards the switch, because switching on a null String throws NullPointerException.
        // Without this check an unset dfApply would crash instead of returning the default label.
        if(!TextUtils.isEmpty(dfApply)){
            // A switch on a String matches by equals, so letter case and whitespace must match a
            // case label exactly.
            switch (dfApply){
                // Assigns the same text as the default, so a caller reading "0" sees the same
                // label as for an unknown or missing code.
                case "0" :
                    desc = "未申请";
                    break;
                // This is the one code for which isOpenDfApply also returns true.
                case "1" :
                    desc = "已申请未开通";
                    break;
                case "2" :
                    desc = "已开通";
                    break;
                // With no default branch, an unmatched code falls through the switch and keeps the
                // initial label.
                case "9" :
                    desc = "已过期";
                    break;
            }
        }
        return desc;
    }

    public void setDfApply(String dfApply) {
        this.dfApply = dfApply;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getTermAuth() {
        return termAuth;
    }

    public void setTermAuth(String termAuth) {
        this.termAuth = termAuth;
    }

    public String getTermAuthName() {
        return termAuthName;
    }

    public void setTermAuthName(String termAuthName) {
        this.termAuthName = termAuthName;
    }

    public String getBusiLiceNo() {
        return busiLiceNo;
    }

    public void setBusiLiceNo(String busiLiceNo) {
        this.busiLiceNo = busiLiceNo;
    }

    public String getGbProvCd() {
        return gbProvCd;
    }

    public void setGbProvCd(String gbProvCd) {
        this.gbProvCd = gbProvCd;
    }

    public String getGbCityCd() {
        return gbCityCd;
    }

    public void setGbCityCd(String gbCityCd) {
        this.gbCityCd = gbCityCd;
    }

    public String getGbAreaCd() {
        return gbAreaCd;
    }

    public void setGbAreaCd(String gbAreaCd) {
        this.gbAreaCd = gbAreaCd;
    }

    /**
     * Reads gbProvCdName. The accessor drops "Cd" from the field name, unlike getGbCityName and
     * getGbAreaName, whose fields match their accessors.
     */
    public String getGbProvName() {
        return gbProvCdName;
    }

    /**
     * Writes gbProvCdName under the shorter property name.
     */
    public void setGbProvName(String gbProvName) {
        this.gbProvCdName = gbProvName;
    }

    public String getGbCityName() {
        return gbCityName;
    }

    public void setGbCityName(String gbCityName) {
        this.gbCityName = gbCityName;
    }

    public String getGbAreaName() {
        return gbAreaName;
    }

    public void setGbAreaName(String gbAreaName) {
        this.gbAreaName = gbAreaName;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public void setRegAddr(String regAddr) {
        this.regAddr = regAddr;
    }

    public String getBusiLiceValidaty() {
        return busiLiceValidaty;
    }

    public void setBusiLiceValidaty(String busiLiceValidaty) {
        this.busiLiceValidaty = busiLiceValidaty;
    }

    public String getBusiLiceStartDate() {
        return busiLiceStartDate;
    }

    public void setBusiLiceStartDate(String busiLiceStartDate) {
        this.busiLiceStartDate = busiLiceStartDate;
    }

    public String getBusiLiceEndDate() {
        return busiLiceEndDate;
    }

    public void setBusiLiceEndDate(String busiLiceEndDate) {
        this.busiLiceEndDate = busiLiceEndDate;
    }

    public String getCertifName() {
        return certifName;
    }

    public void setCertifName(String certifName) {
        this.certifName = certifName;
    }

    public String getCertifNo() {
        return certifNo;
    }

    public void setCertifNo(String certifNo) {
        this.certifNo = certifNo;
    }

    public String getCertifValidaty() {
        return certifValidaty;
    }

    public void setCertifValidaty(String certifValidaty) {
        this.certifValidaty = certifValidaty;
    }

    public String getCertifStartDate() {
        return certifStartDate;
    }

    public void setCertifStartDate(String certifStartDate) {
        this.certifStartDate = certifStartDate;
    }

    public String getCertifEndDate() {
        return certifEndDate;
    }

    public void setCertifEndDate(String certifEndDate) {
        this.certifEndDate = certifEndDate;
    }

    public String getDvpBy() {
        return dvpBy;
    }

    public void setDvpBy(String dvpBy) {
        this.dvpBy = dvpBy;
    }

    public String getNotCertifNo() {
        return notCertifNo;
    }

    public void setNotCertifNo(String notCertifNo) {
        this.notCertifNo = notCertifNo;
    }

    public String getBusiLiceNoUrl() {
        return busiLiceNoUrl;
    }

    public void setBusiLiceNoUrl(String busiLiceNoUrl) {
        this.busiLiceNoUrl = busiLiceNoUrl;
    }

    public String getFrontIdCardUrl() {
        return frontIdCardUrl;
    }

    public void setFrontIdCardUrl(String frontIdCardUrl) {
        this.frontIdCardUrl = frontIdCardUrl;
    }

    public String getBackIdCardUrl() {
        return backIdCardUrl;
    }

    public void setBackIdCardUrl(String backIdCardUrl) {
        this.backIdCardUrl = backIdCardUrl;
    }

    public String getDoorHeadUrl() {
        return doorHeadUrl;
    }

    public void setDoorHeadUrl(String doorHeadUrl) {
        this.doorHeadUrl = doorHeadUrl;
    }

    public String getCheckouterCounterUrl() {
        return checkouterCounterUrl;
    }

    public void setCheckouterCounterUrl(String checkouterCounterUrl) {
        this.checkouterCounterUrl = checkouterCounterUrl;
    }

    public String getBusinessLocationUrl() {
        return businessLocationUrl;
    }

    public void setBusinessLocationUrl(String businessLocationUrl) {
        this.businessLocationUrl = businessLocationUrl;
    }

    public String getAccessProtocolUrl() {
        return accessProtocolUrl;
    }

    public void setAccessProtocolUrl(String accessProtocolUrl) {
        this.accessProtocolUrl = accessProtocolUrl;
    }

    public void setAccessAuthorizeUrl(String accessAuthorizeUrl) {
        this.accessAuthorizeUrl = accessAuthorizeUrl;
    }

    public String getFrontSettleCard() {
        return frontSettleCard;
    }

    public void setFrontSettleCard(String frontSettleCard) {
        this.frontSettleCard = frontSettleCard;
    }

    public String getFrontNotCertifCardUrl() {
        return frontNotCertifCardUrl;
    }

    public void setFrontNotCertifCardUrl(String frontNotCertifCardUrl) {
        this.frontNotCertifCardUrl = frontNotCertifCardUrl;
    }

    public String getBackNotCertifCardUrl() {
        return backNotCertifCardUrl;
    }

    public void setBackNotCertifCardUrl(String backNotCertifCardUrl) {
        this.backNotCertifCardUrl = backNotCertifCardUrl;
    }

    public String getHandNotCertifCardUrl() {
        return handNotCertifCardUrl;
    }

    public void setHandNotCertifCardUrl(String handNotCertifCardUrl) {
        this.handNotCertifCardUrl = handNotCertifCardUrl;
    }

    public String getBusiLiceNoUrlName() {
        return busiLiceNoUrlName;
    }

    public void setBusiLiceNoUrlName(String busiLiceNoUrlName) {
        this.busiLiceNoUrlName = busiLiceNoUrlName;
    }

    public String getFrontIdCardUrlName() {
        return frontIdCardUrlName;
    }

    public void setFrontIdCardUrlName(String frontIdCardUrlName) {
        this.frontIdCardUrlName = frontIdCardUrlName;
    }

    public String getBackIdCardUrlName() {
        return backIdCardUrlName;
    }

    public void setBackIdCardUrlName(String backIdCardUrlName) {
        this.backIdCardUrlName = backIdCardUrlName;
    }

    public String getDoorHeadUrlName() {
        return doorHeadUrlName;
    }

    public void setDoorHeadUrlName(String doorHeadUrlName) {
        this.doorHeadUrlName = doorHeadUrlName;
    }

    public String getCheckouterCounterUrlName() {
        return checkouterCounterUrlName;
    }

    public void setCheckouterCounterUrlName(String checkouterCounterUrlName) {
        this.checkouterCounterUrlName = checkouterCounterUrlName;
    }

    public String getBusinessLocationUrlName() {
        return businessLocationUrlName;
    }

    public void setBusinessLocationUrlName(String businessLocationUrlName) {
        this.businessLocationUrlName = businessLocationUrlName;
    }

    public String getAccessProtocolUrlName() {
        return accessProtocolUrlName;
    }

    public void setAccessProtocolUrlName(String accessProtocolUrlName) {
        this.accessProtocolUrlName = accessProtocolUrlName;
    }

    public String getAccessAuthorizeUrlName() {
        return accessAuthorizeUrlName;
    }

    public void setAccessAuthorizeUrlName(String accessAuthorizeUrlName) {
        this.accessAuthorizeUrlName = accessAuthorizeUrlName;
    }

    public String getFrontSettleCardName() {
        return frontSettleCardName;
    }

    public void setFrontSettleCardName(String frontSettleCardName) {
        this.frontSettleCardName = frontSettleCardName;
    }

    public String getFrontNotCertifCardUrlName() {
        return frontNotCertifCardUrlName;
    }

    public void setFrontNotCertifCardUrlName(String frontNotCertifCardUrlName) {
        this.frontNotCertifCardUrlName = frontNotCertifCardUrlName;
    }

    public String getBackNotCertifCardUrlName() {
        return backNotCertifCardUrlName;
    }

    public void setBackNotCertifCardUrlName(String backNotCertifCardUrlName) {
        this.backNotCertifCardUrlName = backNotCertifCardUrlName;
    }

    public String getHandNotCertifCardUrlName() {
        return handNotCertifCardUrlName;
    }

    public void setHandNotCertifCardUrlName(String handNotCertifCardUrlName) {
        this.handNotCertifCardUrlName = handNotCertifCardUrlName;
    }

    public String getToDebitFee() {
        return toDebitFee;
    }

    public void setToDebitFee(String toDebitFee) {
        this.toDebitFee = toDebitFee;
    }

    public String getToDebitMax() {
        return toDebitMax;
    }

    public void setToDebitMax(String toDebitMax) {
        this.toDebitMax = toDebitMax;
    }

    public String getToCreditFee() {
        return toCreditFee;
    }

    public void setToCreditFee(String toCreditFee) {
        this.toCreditFee = toCreditFee;
    }

    public String getTzDebitFee() {
        return tzDebitFee;
    }

    public void setTzDebitFee(String tzDebitFee) {
        this.tzDebitFee = tzDebitFee;
    }

    public String getTzDebitMax() {
        return tzDebitMax;
    }

    public void setTzDebitMax(String tzDebitMax) {
        this.tzDebitMax = tzDebitMax;
    }

    public String getTzCreditServiceFee() {
        return tzCreditServiceFee;
    }

    public void setTzCreditServiceFee(String tzCreditServiceFee) {
        this.tzCreditServiceFee = tzCreditServiceFee;
    }

    public String getTzCreditFee() {
        return tzCreditFee;
    }

    public void setTzCreditFee(String tzCreditFee) {
        this.tzCreditFee = tzCreditFee;
    }

    public String getToPaymentFee() {
        return toPaymentFee;
    }

    public void setToPaymentFee(String toPaymentFee) {
        this.toPaymentFee = toPaymentFee;
    }

    /**
     * Reads toPro, which is declared just below this pair of accessors.
     */
    public String getToPro() {
        return toPro;
    }

    public void setToPro(String toPro) {
        this.toPro = toPro;
    }

    private String toPro;


    /**
     * Reads tzPro, which is likewise declared after its accessors.
     */
    public String getTzPro() {
        return tzPro;
    }

    public void setTzPro(String tzPro) {
        this.tzPro = tzPro;
    }

    private String tzPro;


    public String getToPaymentPro() {
        return toPaymentPro;
    }

    public void setToPaymentPro(String toPaymentPro) {
        this.toPaymentPro = toPaymentPro;
    }

    public String getToUnionPro() {
        return toUnionPro;
    }

    public void setToUnionPro(String toUnionPro) {
        this.toUnionPro = toUnionPro;
    }


    public String getMccCode() {
        return mccCode;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    /**
     * Reads mccCodeName. The accessor name leaves out "Code".
     */
    public String getMccName() {
        return mccCodeName;
    }

    /**
     * Writes mccCodeName. Setting it does not touch mccCode, so the code and its name can
     * disagree.
     */
    public void setMccName(String mccName) {
        this.mccCodeName = mccName;
    }

    /**
     * Returns settleAccountName. There is no getSettleAccountName, so this is the only way to
     * reach that field.
     */
    public String getSettleName() {
        return settleAccountName;
    }

    public void setSettleName(String settleName) {
        this.settleAccountName = settleName;
    }

    public String getSettleAccount() {
        return settleAccount;
    }

    public void setSettleAccount(String settleAccount) {
        this.settleAccount = settleAccount;
    }

    public String getSettleProvince() {
        return settleProvince;
    }

    public void setSettleProvince(String settleProvince) {
        this.settleProvince = settleProvince;
    }

    public String getSettleCity() {
        return settleCity;
    }

    public void setSettleCity(String settleCity) {
        this.settleCity = settleCity;
    }

    /**
     * Returns cardProvinceName, the name stored alongside the settleProvince code.
     */
    public String getSettleProvinceName() {
        return cardProvinceName;
    }

    public void setSettleProvinceName(String settleProvinceName) {
        this.cardProvinceName = settleProvinceName;
    }

    /**
     * Returns cardCityName, the name stored alongside the settleCity code.
     */
    public String getSettleCityName() {
        return cardCityName;
    }

    public void setSettleCityName(String settleCityName) {
        this.cardCityName = settleCityName;
    }

    public String getSettleBankCode() {
        return settleBankCode;
    }

    public void setSettleBankCode(String settleBankCode) {
        this.settleBankCode = settleBankCode;
    }

    public String getSettleBankName() {
        return settleBankName;
    }

    public void setSettleBankName(String settleBankName) {
        this.settleBankName = settleBankName;
    }

    public String getReservePhone() {
        return reservePhone;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public String getResultDetail() {
        return resultDetail;
    }

    public void setResultDetail(String resultDetail) {
        this.resultDetail = resultDetail;
    }

    /**
     * The step is kept as text, so any comparison or ordering of steps happens outside this class.
     */
    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }


    public String getGroupCd() {
        return groupCd;
    }

    public void setGroupCd(String groupCd) {
        this.groupCd = groupCd;
    }
}
