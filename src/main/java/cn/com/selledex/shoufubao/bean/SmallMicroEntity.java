/*
 * Holds a small-merchant profile response: a code and desc pair plus a nested result with shop
 * details, region codes and names, ID card dates, image ids and URLs, and WeChat and Alipay
 * authorisation data. Beyond plain accessors, the result turns status strings into booleans, picks
 * an authorisation code from its dynamic and fixed variants, and replaces missing names and
 * addresses with "". Both classes implement Serializable, so every field they hold must stay
 * serializable for the object to pass whole through Java serialization.
 */
package cn.com.selledex.shoufubao.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SmallMicroEntity implements Serializable {


    private String code;
    private String desc;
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
     * Several fields, such as proveImgUrl, bottomTip, aliMchtCd and wxMchtCd, have getters only
     * here, and the three status fields are read only through boolean methods, so their values
     * arrive by means other than these accessors.
     */
    public static class ResultBeanBean implements Serializable {

        private String bottomTip;
        private String mchtCd;
        private String aliAuthStatus;        //支付宝主扫获取授权码的状态值
        private String wxAuthStatus;        //微信主扫获取授权码的状态
        private String mchtName;           //公司或个体户名字
        private String shopAddress;
        private String shopIndoorImgUrl;        //店铺室内地址
        private String shopName;               //店铺名称
        private String shopFrontImgId;         //店铺门口id
        private String shopIndoorImgId;
        private String shopFrontImgUrl;        //店铺门口url
        private String notify;              //消息提醒
        private String provCd;
        private String cityCd;
        private String areaCd;
        private String provName;
        private String cityName;
        private String areaName;
        private String tips;
        private String idCard;
        private String idCardStartTime;      //开始时间
        private String idCardEndTime;         //结束时间
        private String idCardIsLong;          //是否是长期
        private String dynamicAuthCode;   //微信主扫授权码
        private String fixedAuthCode;   //微信被扫授权码
        private String operationStatus;    //是否已点击被扫，0未点击，1已点击
        private String jhmStatus;        //是否已主扫，0未主扫，1已主扫
        private String proveImgUrl;
        private String rentalAgreeImgUrl;//租赁协议
        private String rentalAgreeImgId;//租赁协议编号
        private String proveImgId;//房产证编号
        private String aliMchtCd;
        private String aliDynamicAuthCode;
        private String aliFixedAuthCode;
        private String wxMchtCd;

        public String getRentalAgreeImgId() {
            return rentalAgreeImgId;
        }

        public String getProveImgId() {
            return proveImgId;
        }

        public String getRentalAgreeImgUrl() {
            return rentalAgreeImgUrl;
        }

        public String getProveImgUrl() {
            return proveImgUrl;
        }

        public String getBottomTip() {
            return bottomTip;
        }

        /**
         * True only when jhmStatus is exactly "0"; null, empty, "1" or any other text gives false.
         */
        public boolean isJhmCanClick() {
            return TextUtils.equals("0", jhmStatus);
        }

        /**
         * False only when both aliAuthStatus and wxAuthStatus are exactly "1". For example Alipay
         * "1" with WeChat "0" or null gives true, so one channel not yet at "1" is enough to keep
         * it true.
         */
        public boolean isToAuthCanClick() {
            return !(TextUtils.equals("1", aliAuthStatus) && TextUtils.equals("1", wxAuthStatus));
        }

        public String getAliMchtCd() {
            return aliMchtCd;
        }

        public String getAliDynamicAuthCode() {
            return aliDynamicAuthCode;
        }

        public String getAliFixedAuthCode() {
            return aliFixedAuthCode;
        }

        public String getWxMchtCd() {
            return wxMchtCd;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        /**
         * True only for exactly "1"; null, "" and "0" all give false.
         */
        public boolean idCardIsLong() {
            return !TextUtils.isEmpty(idCardIsLong) && TextUtils.equals("1", idCardIsLong);
        }

        public String getIdCardStartTime() {
            return idCardStartTime;
        }

        public void setIdCardStartTime(String idCardStartTime) {
            this.idCardStartTime = idCardStartTime;
        }

        public String getIdCardEndTime() {
            return idCardEndTime;
        }

        public void setIdCardEndTime(String idCardEndTime) {
            this.idCardEndTime = idCardEndTime;
        }

        public String getIdCardIsLong() {
            return idCardIsLong;
        }

        public void setIdCardIsLong(String idCardIsLong) {
            this.idCardIsLong = idCardIsLong;
        }

        public String getMchtName() {
            return mchtName;
        }

        public void setMchtName(String mchtName) {
            this.mchtName = mchtName;
        }

        /**
         * Returns the raw dynamic code, possibly null; getWxAuthCode gives the value with the
         * fixed-code fallback.
         */
        public String getDynamicAuthCode() {
            return dynamicAuthCode;
        }

        /**
         * 获取微信授权码
         */
        public String getWxAuthCode() {
            // Prefers the dynamic code: dynamic "A" with fixed "B" gives "A"; dynamic null or ""
            // with fixed "B" gives "B"; both empty gives "". Never returns null.
            return TextUtils.isEmpty(dynamicAuthCode) ? TextUtils.isEmpty(fixedAuthCode) ? "" : fixedAuthCode : dynamicAuthCode;
        }

        /**
         * 获取支付宝授权码
         */
        public String getAliAuthCode() {
            // Same order for Alipay: aliDynamicAuthCode if non-empty, else aliFixedAuthCode if
            // non-empty, else "".
            return TextUtils.isEmpty(aliDynamicAuthCode) ? TextUtils.isEmpty(aliFixedAuthCode) ? "" : aliFixedAuthCode : aliDynamicAuthCode;
        }

        public void setDynamicAuthCode(String dynamicAuthCode) {
            this.dynamicAuthCode = dynamicAuthCode;
        }

        public String getFixedAuthCode() {
            return fixedAuthCode;
        }

        public void setFixedAuthCode(String fixedAuthCode) {
            this.fixedAuthCode = fixedAuthCode;
        }

        public String getOperationStatus() {
            return operationStatus;
        }

        public void setOperationStatus(String operationStatus) {
            this.operationStatus = operationStatus;
        }

        /**
         * Null and empty both come back as "", so the text can be shown or concatenated without a
         * null check; cityName, areaName, shopName and shopAddress use the same fallback.
         */
        public String getProvName() {
            return TextUtils.isEmpty(provName) ? "" : provName;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        public String getCityName() {
            return TextUtils.isEmpty(cityName) ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return TextUtils.isEmpty(areaName) ? "" : areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * Region codes, unlike the region names, are returned raw and may be null.
         */
        public String getCityCd() {
            return cityCd;
        }

        public void setCityCd(String cityCd) {
            this.cityCd = cityCd;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getShopName() {
            return TextUtils.isEmpty(shopName) ? "" : shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAddress() {
            return TextUtils.isEmpty(shopAddress) ? "" : shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getNotify() {
            return notify;
        }

        public void setNotify(String notify) {
            this.notify = notify;
        }

        public String getShopFrontImgUrl() {
            return shopFrontImgUrl;
        }

        public void setShopFrontImgUrl(String shopFrontImgUrl) {
            this.shopFrontImgUrl = shopFrontImgUrl;
        }

        public String getShopIndoorImgUrl() {
            return shopIndoorImgUrl;
        }

        public void setShopIndoorImgUrl(String shopIndoorImgUrl) {
            this.shopIndoorImgUrl = shopIndoorImgUrl;
        }

        public String getProvCd() {
            return provCd;
        }

        public void setProvCd(String provCd) {
            this.provCd = provCd;
        }

        public String getAreaCd() {
            return areaCd;
        }

        public void setAreaCd(String areaCd) {
            this.areaCd = areaCd;
        }

        public String getShopFrontImgId() {
            return shopFrontImgId;
        }

        public void setShopFrontImgId(String shopFrontImgId) {
            this.shopFrontImgId = shopFrontImgId;
        }

        public String getShopIndoorImgId() {
            return shopIndoorImgId;
        }

        public void setShopIndoorImgId(String shopIndoorImgId) {
            this.shopIndoorImgId = shopIndoorImgId;
        }
    }
}
