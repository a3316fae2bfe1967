/*
 * Lists the SDK's error codes, grouped by area: login and app setup, input checks, reader errors,
 * per-feature checks, real-name, user-update and card-binding errors. They are strings so that
 * leading zeros such as in 0001 are kept; the two connection results are ints.
 */
package com.galsara.sdk.config;

/**
 * 描述信息：错误码
 **/
public class ErrCodeConfig {
    public static final String NOT_APP_AUTH = "0001";//登录未通过
    public static final String NOT_USER = "0002";//无用户信息

    public static final String NOT_APPKEY = "1001";//为配置AppKey
    public static final String NOT_BUNDLEID = "1002";//未配置BundleID

    public static final String DATA_ERR = "0010";//数据错误
    public static final String DATA_ERR_NULL = "0011";//参数为空
    public static final String DATA_ERR_NOT_PHONE = "0012";//手机号码为空
    public static final String DATA_ERR_REGX_PHONE = "0013";//手机号码格式错误

    public static final String DATA_ERR_NOT_CARDNO = "0022";//银行账号为空
    public static final String DATA_ERR_REGX_CARDNO = "0023";//银行账号格式错误

    public static final String DATA_ERR_NOT_NAME = "0033";//姓名为空
    public static final String DATA_ERR_REGX_NAME = "0034";//姓名格式错误

    public static final String DATA_ERR_NOT_BANKNO = "0044";//结算卡为空
    public static final String DATA_ERR_REGX_BANKNO = "0045";//结算卡格式错误

    /**
     * Reader codes are negative strings; BatteryLow (-0012, below) fills the gap between -0011 and
     * -0013.
     */
    public static final String SWIPER_OUT_TIME = "-0001";//刷卡器超时！
    public static final String SWIPER_SEARCH_OUT_TIME = "-0002";//刷卡器搜索超时！

    public static final String SWIPER_INNER_ICCARD = "-0011";//插入IC卡
    public static final String SWIPER_NO_TERMINALID = "-0013";//刷卡无法获取到eid!

    public static final String NoPhone = "-0098";//手机号不能为空
    public static final String NoAuthcode = "-0099";//验证码不能为空
    public static final String BatteryLow = "-0012";//电量低

    /**
     * These per-feature codes reuse values from each other and from the reader codes. For example,
     * -0001 is both SWIPER_OUT_TIME and CloudFlash_NoPhone, so a receiver must know which call
     * produced a code before reading it.
     */
    public static final String SdkServicePay_NoPhone = "-0001";
    public static final String SdkServicePay_NoMoney = "-0002";

    public static final String CloudFlash_NoPhone = "-0001";//手机号不能为空
    public static final String CloudFlash_NoMoney = "-0002";//金额必须大于0 分
    /**
     * CloudFlash_NoorderNo and CloudFlash_NoOrderNo differ only in letter case and carry different
     * codes, -0003 and -0005.
     */
    public static final String CloudFlash_NoorderNo = "-0003";//订单号不能为空
    public static final String CloudFlash_NoAppUser = "-0004";//当前账户暂不支持
    public static final String CloudFlash_NoOrderNo = "-0005";//流水号不能为空

    /**
     * Same value as CloudFlash_NoorderNo.
     */
    public static final String Pay_NoMoney = "-0003";

    public static final String DiscountQuery_NoPhone = "-0001";//手机号不能为空

    public static final String TerminalVipQuery_NoPhone = "-0001";//手机号不能为空

    /**
     * The connection results are int codes, unlike the string codes above.
     */
    public static final int PHONEPOSRESULT_SUCCSE = 10010;//连接通信成功

    public static final int PHONEPOSRESULT_FAIL = 10011;//连接通信失败

    public static final String USER_REAL_ERR = "3001";

    public static final String USER_REAL_ERR_NOT_SAVE = "3002";
    public static final String USER_REAL_ERR_ONREALNAME = "3003";
    public static final String USER_REAL_ERR_ISREALNAME = "3004";
    public static final String USER_REAL_ERR_UPLOAD_REALNAME = "3005";

    public static final String USER_AutoREAL_NoOcrKey = "3006";//未配置OCR API key

    public static final String USER_REAL_NoSave = "3007";//本地用户实名认证信息缺失！ by：实名认证

    public static final String USER_SAVE_ERR = "2001";//用户信息修改失败
    public static final String USER_SAVE_ERR_ONREALNAME = "2002";//用户信息修改失败,账户未进行实名认证
    public static final String USER_SAVE_ERR_ISREALNAME = "2003";//用户信息修改失败,账户已进行实名认证
    public static final String USER_SAVE_ERR_UPLOAD_REALNAME = "2004";//用户信息更新成功，再次进行实名认证时失败

    public static final String USER_BINDCARD_NOT_SAVE = "6001";

    public static final String USER_BIND_CARD_ERR = "4001";

    public static final String USER_BIND_CARD_ERR_NOT_SAVE = "4002";

    public static final String USER_NO_BINDCARD = "4003";

    public static final String USER_HEIGHTAUTh_NOT_SAVE = "5001";
}
