/*
 * Holds one merchant's record as a flat set of String properties: registered and business
 * addresses by name and code, legal-person certificate data, licence data, image ids with URLs,
 * category, account type and status. Most accessors read or write their field unchanged. The six
 * address-name getters turn null or empty into "", and busIsForever() and legalIsForever() read a
 * stored flag string as a boolean. Every field is an independent String with no ordering between
 * calls, and since all fields are Strings the whole instance can pass through Java serialization.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class MerchantBean implements Serializable {
    /**
     * encLegalCertNo and encContactNumber are kept beside legalCertNo and contactNumber as
     * separate fields, and nothing in this class copies or converts between the two forms.
     */
    private String encLegalCertNo;

    private String encContactNumber;

    /**
     * merNo and merchantCode are separate fields with separate accessors, so setting one never
     * changes the other.
     */
    private String merNo;
      /**
       * The address names come in a bus set and a reg set, each with a province, city and area.
       * Their getters are the only ones here that replace null or empty with "".
       */
      private String busProvinceName;

       private String regAreaName;

       private String regCityName;

       private String busAreaName;

       private String regProvinceName;

       private String busCityName;

    private String categoryName;

      private String legalCertName;

       private String legalReverseUrl;

       private String agentId;

       /**
        * The address codes have plain getters, so unlike the matching names they can return null.
        * Nothing keeps a code in step with its name.
        */
       private String busProvinceCode;

       /**
        * Images are held as id and URL pairs, such as businessSiteId with businessSiteUrl and
        * legalFrontId with legalFrontUrl. Each half is set on its own, so the caller keeps a pair
        * consistent.
        */
       private String businessSiteId;

       private String legalFrontUrl;

       /**
        * Kept as text with no parsing or range check here, so a caller needing a number must
        * convert it and must expect null.
        */
       private String latitude;

       private String mcc;

       private String regName;

       private String legalName;

       private String licenceUrl;

       private String regAreaCode;

       private String businessSiteUrl;

       private String regDetailAddress;

       private String legalCertNo;

       private String licenceId;

       private String contactNumber;

       private String legalFrontId;

       private String cashierUrl;

       private String cashierId;

       /**
        * Because the field itself is named getDate, its accessors come out as getGetDate and
        * setGetDate.
        */
       private String getDate;

       private String regCityCode;

       private String merchantCode;

       /**
        * The validity start and end dates are stored as unparsed strings, and the class never
        * compares one with the other.
        */
       private String legalIndateStart;

       private String busAreaCode;

       private String legalIndateEnd;

       private String regProvinceCode;

       private String accountType;

       private String licenceNo;

       private String busCityCode;

       private String shopDoorUrl;

       private String legalReverseId;

       private String busIndateStart;

       private String busIndateEnd;

       private String busDetailAddress;

       /**
        * Raw flag text. legalIsForever() treats only the exact value "1" as true.
        */
       private String legalIsForever;

       private String shortName;

       private String categoryId;

       private String shopDoorId;

       /**
        * Raw flag text. busIsForever() treats only the exact value "1" as true.
        */
       private String busIsForever;

       private String status;

    /**
     * Leaves every field null. The six name getters then yield "", the two boolean readers yield
     * false, and all other getters yield null.
     */
    public MerchantBean() {
    }

    public String getEncLegalCertNo() {
        return encLegalCertNo;
    }

    public void setEncLegalCertNo(String encLegalCertNo) {
        this.encLegalCertNo = encLegalCertNo;
    }

    public String getEncContactNumber() {
        return encContactNumber;
    }

    public void setEncContactNumber(String encContactNumber) {
        this.encContactNumber = encContactNumber;
    }

    public String getMerNo() {
        return merNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    /**
     * Returns "" for a null or empty field so callers can show or join it without a null check. A
     * field never set gives "", and a value such as "A" comes back unchanged.
     */
    public String getBusProvinceName() {
        return TextUtils.isEmpty(busProvinceName) ? "" : busProvinceName;
    }

    public void setBusProvinceName(String busProvinceName) {
        this.busProvinceName = busProvinceName;
    }

    /**
     * Uses the same null-or-empty to "" fallback as getBusProvinceName.
     */
    public String getRegAreaName() {
        return TextUtils.isEmpty(regAreaName) ? "" : regAreaName;
    }

    public void setRegAreaName(String regAreaName) {
        this.regAreaName = regAreaName;
    }

    /**
     * Uses the same fallback, so a missing city name reads as "".
     */
    public String getRegCityName() {
        return TextUtils.isEmpty(regCityName) ? "" : regCityName;
    }

    public void setRegCityName(String regCityName) {
        this.regCityName = regCityName;
    }

    public String getBusAreaName() {
        return TextUtils.isEmpty(busAreaName) ? "" : busAreaName;
    }

    public void setBusAreaName(String busAreaName) {
        this.busAreaName = busAreaName;
    }

    public String getRegProvinceName() {
        return TextUtils.isEmpty(regProvinceName) ? "" : regProvinceName;
    }

    public void setRegProvinceName(String regProvinceName) {
        this.regProvinceName = regProvinceName;
    }

    /**
     * This is the last getter with the fallback. The getters after it return their field as
     * stored, null included.
     */
    public String getBusCityName() {
        return TextUtils.isEmpty(busCityName) ? "" : busCityName;
    }

    public void setBusCityName(String busCityName) {
        this.busCityName = busCityName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLegalCertName() {
        return legalCertName;
    }

    public void setLegalCertName(String legalCertName) {
        this.legalCertName = legalCertName;
    }

    public String getLegalReverseUrl() {
        return legalReverseUrl;
    }

    public void setLegalReverseUrl(String legalReverseUrl) {
        this.legalReverseUrl = legalReverseUrl;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getBusProvinceCode() {
        return busProvinceCode;
    }

    public void setBusProvinceCode(String busProvinceCode) {
        this.busProvinceCode = busProvinceCode;
    }

    public String getBusinessSiteId() {
        return businessSiteId;
    }

    public void setBusinessSiteId(String businessSiteId) {
        this.businessSiteId = businessSiteId;
    }

    public String getLegalFrontUrl() {
        return legalFrontUrl;
    }

    public void setLegalFrontUrl(String legalFrontUrl) {
        this.legalFrontUrl = legalFrontUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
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

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public void setLicenceUrl(String licenceUrl) {
        this.licenceUrl = licenceUrl;
    }

    public String getRegAreaCode() {
        return regAreaCode;
    }

    public void setRegAreaCode(String regAreaCode) {
        this.regAreaCode = regAreaCode;
    }

    public String getBusinessSiteUrl() {
        return businessSiteUrl;
    }

    public void setBusinessSiteUrl(String businessSiteUrl) {
        this.businessSiteUrl = businessSiteUrl;
    }

    public String getRegDetailAddress() {
        return regDetailAddress;
    }

    public void setRegDetailAddress(String regDetailAddress) {
        this.regDetailAddress = regDetailAddress;
    }

    /**
     * Returns the plain number field, which is separate from encLegalCertNo.
     */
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

    public String getCashierUrl() {
        return cashierUrl;
    }

    public void setCashierUrl(String cashierUrl) {
        this.cashierUrl = cashierUrl;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    /**
     * The name doubles "get" because the field is called getDate.
     */
    public String getGetDate() {
        return getDate;
    }

    public void setGetDate(String getDate) {
        this.getDate = getDate;
    }

    public String getRegCityCode() {
        return regCityCode;
    }

    public void setRegCityCode(String regCityCode) {
        this.regCityCode = regCityCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getLegalIndateStart() {
        return legalIndateStart;
    }

    public void setLegalIndateStart(String legalIndateStart) {
        this.legalIndateStart = legalIndateStart;
    }

    public String getBusAreaCode() {
        return busAreaCode;
    }

    public void setBusAreaCode(String busAreaCode) {
        this.busAreaCode = busAreaCode;
    }

    public String getLegalIndateEnd() {
        return legalIndateEnd;
    }

    public void setLegalIndateEnd(String legalIndateEnd) {
        this.legalIndateEnd = legalIndateEnd;
    }

    public String getRegProvinceCode() {
        return regProvinceCode;
    }

    public void setRegProvinceCode(String regProvinceCode) {
        this.regProvinceCode = regProvinceCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getLicenceNo() {
        return licenceNo;
    }

    public void setLicenceNo(String licenceNo) {
        this.licenceNo = licenceNo;
    }

    public String getBusCityCode() {
        return busCityCode;
    }

    public void setBusCityCode(String busCityCode) {
        this.busCityCode = busCityCode;
    }

    public String getShopDoorUrl() {
        return shopDoorUrl;
    }

    public void setShopDoorUrl(String shopDoorUrl) {
        this.shopDoorUrl = shopDoorUrl;
    }

    public String getLegalReverseId() {
        return legalReverseId;
    }

    public void setLegalReverseId(String legalReverseId) {
        this.legalReverseId = legalReverseId;
    }

    public String getBusIndateStart() {
        return busIndateStart;
    }

    public void setBusIndateStart(String busIndateStart) {
        this.busIndateStart = busIndateStart;
    }

    public String getBusIndateEnd() {
        return busIndateEnd;
    }

    /**
     * True only when busIsForever is exactly "1". Null, "", "0" and " 1" all give false.
     */
    public boolean busIsForever() {
        return !TextUtils.isEmpty(busIsForever) && TextUtils.equals("1", busIsForever);
    }

    public void setBusIndateEnd(String busIndateEnd) {
        this.busIndateEnd = busIndateEnd;
    }

    public String getBusDetailAddress() {
        return busDetailAddress;
    }

    public void setBusDetailAddress(String busDetailAddress) {
        this.busDetailAddress = busDetailAddress;
    }

    /**
     * Applies the same rule as busIsForever() to legalIsForever. getLegalIsForever() just below
     * returns the raw string instead.
     */
    public boolean legalIsForever() {
        return !TextUtils.isEmpty(legalIsForever) && TextUtils.equals("1", legalIsForever);
    }

    public String getLegalIsForever() {
        return legalIsForever;
    }

    public void setLegalIsForever(String legalIsForever) {
        this.legalIsForever = legalIsForever;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getShopDoorId() {
        return shopDoorId;
    }

    public void setShopDoorId(String shopDoorId) {
        this.shopDoorId = shopDoorId;
    }

    /**
     * Returns the raw flag string, while busIsForever() gives its boolean reading.
     */
    public String getBusIsForever() {
        return busIsForever;
    }

    public void setBusIsForever(String busIsForever) {
        this.busIsForever = busIsForever;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any string is accepted, and no check is made against a set of known statuses.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
