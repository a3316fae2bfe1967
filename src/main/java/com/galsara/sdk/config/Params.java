/*
 * Shared constants and a few mutable static fields for the SDK: merchant and product type codes,
 * string keys for stored user and location data, and flags for activity results. SwiperTag and
 * CITY_CODE are public and writable, so any class can change them at runtime.
 */
package com.galsara.sdk.config;

public class Params {
    public static String CITY_CODE = "|||";

    public static final String MERCHANT_TYPE_COLLECTION_SCAN = "2100000098";

    public static final String MERCHANT_TYPE_COLLECTION_QR = "2100000099";

    /**
     * Both product type codes share one value, unlike the two merchant type codes.
     */
    public static final String PRODUCT_TYPE_COLLECTION_SCAN = "0000000000";

    public static final String PRODUCT_TYPE_COLLECTION_QR = "0000000000";

    public static final String APPKEY = "APPKEY";
    public static final String BUNDLEID = "BUNDLEID";

    public static final String USER_PHONE = "USER_PHONE";//用户名
    public static final String USER_AUTH_FLAG = "USER_AUTH_FLAG";//实名认证标示
    public static final String USER_BIND_CARD_FLAG = "USER_BIND_CARD_FLAG";//绑定卡标示
    public static final String USER_HEIGEHT_FLAG = "USER_HEIGEHT_FLAG";//高级商户标示

    public static final String USER_CUSTOMERID_FLAG = "USER_CUSTOMERID_FLAG";//用户唯一id
    public static final String MOBILE_NO = "mobileNo";
    public static final String MOBILE = "mobile";

    public static final String isAppAuth = "isAppAuth";

    //定位信息
    public static final String APP_ADDRESS_BRIEF = "APP_ADDRESS_BRIEF";
    public static final String APP_ADDRESS_DETAIL = "APP_ADDRESS_DETAIL";
    public static final String APP_ADDRESS_PROVICE = "APP_ADDRESS_PROVICE";
    public static final String APP_ADDRESS_CITY = "APP_ADDRESS_CITY";

    public static final String JXSH_ADDRESS_PROVICE = "JXSH_ADDRESS_PROVICE";
    public static final String JXSH_ADDRESS_CITY = "JXSH_ADDRESS_CITY";

    public static final String APP_LONGITUDE = "APP_LONGITUDE";
    public static final String APP_LATITUDE = "APP_LATITUDE";
    public static final String APP_ADDRESS_CITY_CODE = "APP_ADDRESS_CITY_CODE";

    //银行图标
    public static final String BANK_LOGO = "http://info.vendor.example:10083/infointrfc";

    public static boolean isChange = false;

    /**
     * Starts null. SwiperFactory.setSwiper sets it to "WP30" or "YH200" for those models and
     * leaves it unchanged for others. openSwiperActivity resets it to an empty string before
     * opening device search.
     */
    public static String SwiperTag;

    public static final int RESULT_BACK_CAMERA_IDBACK_JY = 204;

    public static final int RESULT_BACK_CAMERA_IDFACE_JY = 205;

    /**
     * RESULT_QUIT is bit 7 (128) and FACE_CHECK_OK is bit 0 (1), so the two flags do not overlap
     * and can be combined with |.
     */
    public static final int RESULT_QUIT = 0b10000000;//退出标示标示

    public static final int FACE_CHECK_OK = 0b00000001;//人脸识别标示


}
