/*
 * Holds one store's detail response: code, desc, and a resultBean with contact, address,
 * coordinates, opening hours, trade and join types, state, signing and page URLs, and three lists.
 * Many values come in pairs of a code field and a matching Name field: joinType/joinTypeName,
 * manageProvince/manageProvinceName, manageCity/manageCityName, manageCounty/manageCountyName,
 * tradeType/tradeTypeName, and storeOpenState/storeOpenStateName. Nothing here keeps a pair
 * consistent, so a caller that changes one half must change the other itself. Every value,
 * including latitude, longitude and times, is a string that nothing here parses or validates.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity;

import java.util.List;

public class StoreInfoDetailEntity {

    /**
     * Response status, kept as text and compared by callers.
     */
    private String code;
    private String desc;
    /**
     * Null until set; check it before any nested getter.
     */
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Detail payload for a single store.
     */
    public static class ResultBeanBean {

        /**
         * Coordinates are stored as text. A caller that needs numbers must parse both and handle
         * null or badly formed values.
         */
        private String addressLat;
        private String addressLng;
        /**
         * consumeRatio has a getter and a setter, while consumeRatioInfo has only a getter.
         */
        private String consumeRatio;
        private String consumeRatioInfo;
        private String detailedAddress;
        private String joinType;
        private String joinTypeName;
        private String linkEmail;
        private String linkMan;
        private String linkPhone;
        private String manageCity;
        private String manageCityName;
        private String manageCounty;
        private String manageCountyName;
        private String manageProvince;
        private String manageProvinceName;
        private String mchtCd;
        /**
         * Opening times are free strings with no format enforced here, and begin and end are never
         * compared against each other.
         */
        private String openBeginTime;
        private String openEndTime;
        /**
         * rejectReason has a getter but no setter, so outside code can read it but cannot assign
         * it through this class.
         */
        private String rejectReason;
        /**
         * signedProtocol and urlSigned are independent strings; nothing links a signing flag to
         * the presence of a URL.
         */
        private String signedProtocol;
        private String storeHomePage;
        private String storeName;
        private String storeOpenState;
        private String storeOpenStateName;
        private String tradeType;
        private String tradeTypeName;
        private String urlHomePage;
        private String urlSigned;
        /**
         * businessList and rbcDictList share the DictListBean element type. Of the three lists,
         * only mchtInfList has a setter.
         */
        private List<DictListBean> businessList;
        private List<MchtInfListBean> mchtInfList;
        private List<DictListBean> rbcDictList;

        /**
         * Getter with no matching setter; the value can be read here but not assigned from
         * outside.
         */
        public String getConsumeRatioInfo() {
            return consumeRatioInfo;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public String getManageProvinceName() {
            return manageProvinceName;
        }

        public void setManageProvinceName(String manageProvinceName) {
            this.manageProvinceName = manageProvinceName;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getStoreOpenState() {
            return storeOpenState;
        }

        public void setStoreOpenState(String storeOpenState) {
            this.storeOpenState = storeOpenState;
        }

        public String getConsumeRatio() {
            return consumeRatio;
        }

        public void setConsumeRatio(String consumeRatio) {
            this.consumeRatio = consumeRatio;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getManageCounty() {
            return manageCounty;
        }

        public void setManageCounty(String manageCounty) {
            this.manageCounty = manageCounty;
        }

        public String getManageCity() {
            return manageCity;
        }

        public void setManageCity(String manageCity) {
            this.manageCity = manageCity;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getStoreHomePage() {
            return storeHomePage;
        }

        public void setStoreHomePage(String storeHomePage) {
            this.storeHomePage = storeHomePage;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getManageCountyName() {
            return manageCountyName;
        }

        public void setManageCountyName(String manageCountyName) {
            this.manageCountyName = manageCountyName;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getManageCityName() {
            return manageCityName;
        }

        public void setManageCityName(String manageCityName) {
            this.manageCityName = manageCityName;
        }

        public String getSignedProtocol() {
            return signedProtocol;
        }

        public void setSignedProtocol(String signedProtocol) {
            this.signedProtocol = signedProtocol;
        }

        public String getUrlSigned() {
            return urlSigned;
        }

        public void setUrlSigned(String urlSigned) {
            this.urlSigned = urlSigned;
        }

        public String getAddressLat() {
            return addressLat;
        }

        public void setAddressLat(String addressLat) {
            this.addressLat = addressLat;
        }

        public String getOpenEndTime() {
            return openEndTime;
        }

        public void setOpenEndTime(String openEndTime) {
            this.openEndTime = openEndTime;
        }

        public String getJoinTypeName() {
            return joinTypeName;
        }

        public void setJoinTypeName(String joinTypeName) {
            this.joinTypeName = joinTypeName;
        }

        public String getUrlHomePage() {
            return urlHomePage;
        }

        public void setUrlHomePage(String urlHomePage) {
            this.urlHomePage = urlHomePage;
        }

        public String getManageProvince() {
            return manageProvince;
        }

        public void setManageProvince(String manageProvince) {
            this.manageProvince = manageProvince;
        }

        public String getStoreOpenStateName() {
            return storeOpenStateName;
        }

        public void setStoreOpenStateName(String storeOpenStateName) {
            this.storeOpenStateName = storeOpenStateName;
        }

        public String getTradeTypeName() {
            return tradeTypeName;
        }

        public void setTradeTypeName(String tradeTypeName) {
            this.tradeTypeName = tradeTypeName;
        }

        public String getJoinType() {
            return joinType;
        }

        public void setJoinType(String joinType) {
            this.joinType = joinType;
        }

        public String getOpenBeginTime() {
            return openBeginTime;
        }

        public void setOpenBeginTime(String openBeginTime) {
            this.openBeginTime = openBeginTime;
        }

        public String getAddressLng() {
            return addressLng;
        }

        public void setAddressLng(String addressLng) {
            this.addressLng = addressLng;
        }

        public String getLinkEmail() {
            return linkEmail;
        }

        public void setLinkEmail(String linkEmail) {
            this.linkEmail = linkEmail;
        }

        /**
         * Returns the held list reference itself, so a caller that edits it edits this object's
         * data.
         */
        public List<DictListBean> getRbcDictList() {
            return rbcDictList;
        }


        /**
         * Same reference-returning behaviour as the other list getters; there is no way to replace
         * this list from outside.
         */
        public List<DictListBean> getBusinessList() {
            return businessList;
        }


        /**
         * Also returns the stored reference. mchtInfList is the only list that outside code can
         * replace, through the setter below.
         */
        public List<MchtInfListBean> getMchtInfList() {
            return mchtInfList;
        }

        public void setMchtInfList(List<MchtInfListBean> mchtInfList) {
            this.mchtInfList = mchtInfList;
        }



    }
}
