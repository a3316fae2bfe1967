/*
 * Wraps payment and card-reader features behind one shared instance. init is the only method here
 * that calls Utils.init, sets up the logger, starts AppService and resets the location mode. Most
 * getters read user or location values from AppService preferences, or look up the user DAO by the
 * saved phone number. net and ysbnet create request objects by reflection, allowing only certain
 * class-name prefixes. initPos, ConsumePos and ConsumePosYSB call the card api and answer through
 * listener callbacks; the two consume methods pack the card data read into encrypted JSON.
 */
package com.galsara.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.Tag;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.jalsania.pos.api;
import com.galsara.sdk.bean.User;
import com.galsara.sdk.bean.UserAuthState;
import com.galsara.sdk.blueswipe.base.SwiperFactory;
import com.galsara.sdk.config.IDiyDialog;
import com.galsara.sdk.config.IDiyDialogLoading;
import com.galsara.sdk.excute.Excute;
import com.galsara.sdk.excute.ExcuteListener;
import com.galsara.sdk.excute.InSdkPhonePosMobilePay;
import com.galsara.sdk.excute.TAG;
import com.galsara.sdk.excute.YSBExcute;
import com.galsara.sdk.excute.respose.Key;
import com.galsara.sdk.excute.respose.KeyMobilePay;
import com.galsara.sdk.greendao.dao.UserDaoOpt;
import com.galsara.sdk.phonePos.IposConsumeListener;
import com.galsara.sdk.phonePos.IposInitListener;
import com.galsara.sdk.phonePos.IposYSBConsumeListener;
import com.galsara.sdk.utils.AESUtil;
import com.galsara.sdk.utils.BaseDataEncoder;
import com.galsara.sdk.utils.LoggerAdapter;
import com.galsara.sdk.utils.SPName;
import com.galsara.sdk.utils.SharedPreferenceManger;
import com.galsara.sdk.utils.encrypt.MD5;
import com.galsara.sdk.utils.location.LocationMode;
import com.galsara.sdk.utils.location.LocationUtils;

import org.json.JSONObject;

/**
 * sdk入口类，初始化接口
 * 静态内部类单例，程序中任意位置获取的都是同一个实例。
 */
public class PaySDK {

    /**
     * Holder idiom: JVM class initialization creates INSTANCE lazily, once, on the first
     * getInstance call, with no explicit locking.
     */
    private static class PaySdkHolder {
        private static final PaySDK INSTANCE = new PaySDK();
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private PaySDK() {

    }

    /**
     * 获取单例模式实例化对象
     */
    public static PaySDK getInstance() {
        return PaySdkHolder.INSTANCE;
    }

    /**
     * Returns this so calls can be chained. Because it ends by setting LocationMode.Android with
     * an empty app key, it overwrites any setLocationMode call made before it.
     */
    public PaySDK init(Context application) {
        Utils.init(application);
        Logger.init("galsara-sdk")
                .logAdapter(new LoggerAdapter());

        AppService.getInstance().start();

        setLocationMode(LocationMode.Android, "");

        return this;
    }

    /**
     * 绑定Activity
     */
    public void bind(Activity activity) {
        // The Activity is passed to AppService only as its hashCode, so bind and unbind must get
        // the same Activity instance for the keys to match.
        AppService.getInstance().bind(activity.hashCode());
    }

    /**
     * 解绑Activity
     */
    public void unbind(Activity activity) {
        AppService.getInstance().unbind(activity.hashCode());
    }

    /**
     * 使用自定义Acticity管理
     */
    public void diyActivity(Class blueToothInfo, Class blueToothDeviceInfo) {
        SwiperFactory.getInstance(this).initDiyActivity(blueToothInfo, blueToothDeviceInfo);
    }

    /**
     * 使用自定义dialog管理
     *
     * @param iDiyDialog 自定义弹窗
     */
    public void diyDialog(IDiyDialog iDiyDialog) {
        ShowUtils.initDiyDialog(iDiyDialog);
    }

    /**
     * 使用自定义loding管理
     *
     * @param iDiyDialogLoading 自定义等待弹窗
     */
    public void diyDialogLoading(IDiyDialogLoading iDiyDialogLoading) {
        ShowUtils.initDiyDialogLoading(iDiyDialogLoading);
    }

    /**
     * 设置定位模式和AppKey
     *
     * @param locationMode 定位模式
     * @param appKey       AppKey
     */
    public void setLocationMode(LocationMode locationMode, String appKey) {
        LocationUtils.getInstance().setLocationMode(locationMode, appKey);
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        LocationUtils.getInstance().startLocation();
    }

    /**
     * 查询用户
     *
     * @return 用户信息
     */
    public User getUser() {
        // Looks the user up by the value from getUserPhone, so the result depends on USER_PHONE
        // having been saved in the UserInfo preferences.
        return UserDaoOpt.queryForId(getUserPhone());
    }

    /**
     * 获取用户手机号
     *
     * @return USER_PHONE
     */
    public String getUserPhone() {
        return AppService.getPreferences(SPName.UserInfo).getSharedPreferences().getString("USER_PHONE", "");
    }

    /**
     * 获取用户认证状态
     *
     * @return USER_AUTH_FLAG
     */
    public UserAuthState getAuthFlag() {
        // A missing flag defaults to NOT_User's state string, and any string that matches no state
        // also maps to NOT_User through getUserAuthState.
        return getUserAuthState(AppService.getPreferences(SPName.UserInfo).getSharedPreferences().getString("USER_AUTH_FLAG", UserAuthState.NOT_User.getState()));
    }

    /**
     * 获取设备认证状态
     *
     * @return 是否认证
     */
    public boolean isAuthApp() {
        return AppService.getAppPreferences().getSharedPreferences().getBoolean("isAppAuth", false);
    }

    /**
     * 获取高级认证状态
     *
     * @return "2".equals(USER_HEIGEHT_FLAG);
     */
    public boolean isHeightAuth() {
        // Only the exact string "2" counts; a missing key reads as "" and gives false.
        return "2".equals(AppService.getPreferences(SPName.UserInfo).getSharedPreferences().getString("USER_HEIGEHT_FLAG", ""));
    }

    /**
     * 是否查询到用户信息
     */
    public boolean isQueryUser() {
        // Each of these checks calls getUser, so every call runs a DAO query.
        return getUser() != null;
    }

    /**
     * 用户信息是否存在并且是否完成了用户认证了
     */
    public boolean isSaveUser() {
        // True for a stored user whose flag is any state other than NOT_User.
        return getUser() != null && !UserAuthState.NOT_User.equals(getAuthFlag());
    }

    /**
     * 是否完成了实名认证
     *
     * @return USER_AUTH_FLAG
     */
    public boolean isRealName() {
        // Stricter than isSaveUser: the flag must be exactly OK_RealName.
        return getUser() != null && UserAuthState.OK_RealName.equals(getAuthFlag());
    }

    /**
     * 是否完成了绑卡操作
     *
     * @return USER_BIND_CARD_FLAG
     */
    public boolean isBindCard() {
        User user = getUser();
        // Defaults to "0", so a missing flag means no card is bound.
        String USER_BIND_CARD_FLAG = AppService.getPreferences(SPName.UserInfo).getSharedPreferences().getString("USER_BIND_CARD_FLAG", "0");
        return user != null && "1".equals(USER_BIND_CARD_FLAG);
    }

    /**
     * 获取最新的纬度
     *
     * @return APP_LATITUDE
     */
    public String getLatitude() {
        return AppService.getAppPreferences().getSharedPreferences().getString("APP_LATITUDE", "");
    }

    /**
     * 获取最新的经度
     *
     * @return APP_LONGITUDE
     */
    public String getLongitude() {
        return AppService.getAppPreferences().getSharedPreferences().getString("APP_LONGITUDE", "");
    }

    /**
     * 获取最新的省份
     *
     * @return APP_ADDRESS_PROVICE
     */
    public String getProvice() {
        return AppService.getAppPreferences().getSharedPreferences().getString("APP_ADDRESS_PROVICE", "");
    }

    /**
     * 获取最新的城市
     *
     * @return APP_ADDRESS_CITY
     */
    public String getCity() {
        return AppService.getAppPreferences().getSharedPreferences().getString("APP_ADDRESS_CITY", "");
    }

    /**
     * 获取CityCODE
     */
    public String getSingnCityCode(String cityCode) {
        // Step one: a code of exactly six characters keeps its first four and ends in "00", so
        // "440305" becomes "440300"; other lengths skip this step. Step two: codes starting with
        // 50, 11, 12 or 31 become the full six-character form, so "110105" becomes "110100" and
        // then "110000". A null argument passes the first check but reaches startsWith, which
        // throws NullPointerException.
        if (!TextUtils.isEmpty(cityCode) && cityCode.length() == 6) {
            cityCode = cityCode.substring(0, cityCode.length() - 2) + "00";
        }
        if (cityCode.startsWith("50")) {
            cityCode = "500000";
        }
        if (cityCode.startsWith("11")) {
            cityCode = "110000";
        }
        if (cityCode.startsWith("12")) {
            cityCode = "120000";
        }
        if (cityCode.startsWith("31")) {
            cityCode = "310000";
        }
        return cityCode;
    }

    /**
     * 获取城市ID
     *
     * @return APP_ADDRESS_CITY_CODE
     */
    public String getCityCode() {
        return AppService.getAppPreferences().getSharedPreferences().getString("APP_ADDRESS_CITY_CODE", "");
    }

    /**
     * 获取详细的地址
     *
     * @return APP_ADDRESS_DETAIL
     */
    public String getAddress() {
        return AppService.getAppPreferences().getSharedPreferences().getString("APP_ADDRESS_DETAIL", "");
    }

    /**
     * 获取简要的地址
     *
     * @return APP_ADDRESS_BRIEF
     */
    public String getAddressBrief() {
        // Defaults to "|||" when no brief address has been saved.
        return AppService.getAppPreferences().getSharedPreferences().getString("APP_ADDRESS_BRIEF", "|||");
    }

    /**
     * 获取上次保存的城市
     *
     * @return JXSH_ADDRESS_CITY
     */
    public String getLastJxshCity() {
        // Falls back to the current getCity value when no JXSH city is saved. The default is
        // computed on every call, even when the key exists.
        return AppService.getAppPreferences().getSharedPreferences().getString("JXSH_ADDRESS_CITY", getCity());
    }

    /**
     * 获取上次保存的省份
     *
     * @return JXSH_ADDRESS_PROVICE
     */
    public String getLastJxshProvice() {
        // Same fallback rule as getLastJxshCity, using getProvice.
        return AppService.getAppPreferences().getSharedPreferences().getString("JXSH_ADDRESS_PROVICE", getProvice());
    }

    /**
     * 请求网络时反射
     *
     * @param iClass 接口类
     * @param <T>    继承于Excute接口的类
     * @return 返回反射出来的类
     */
    public static <T extends Excute> T net(Class<T> iClass) {
        // Only classes whose simple name starts with "Sdk" get an instance. The "InSdk" prefix is
        // rejected with its own message, and any other prefix with another. These
        // RuntimeExceptions are not caught by the catch clauses below. If newInstance fails with
        // InstantiationException or IllegalAccessException, the trace is printed and the final
        // RuntimeException is thrown, so the method never returns null.
        try {
            Class clazz = iClass;
            String name = clazz.getSimpleName();
            // The outer test admits "InSdk" names only so that the inner test can reject them with
            // a different message.
            if (name.startsWith("Sdk") || name.startsWith("InSdk")) {
                if (name.startsWith("InSdk")) {
                    throw new RuntimeException("****************此接口尚未对外开放,请联系开发人员！************");
                }
                // newInstance needs an accessible no-argument constructor; otherwise control
                // reaches the catch clauses.
                return (T) (clazz.newInstance());
            } else {
                throw new RuntimeException("****************您正在请求一个非法接口,请联系开发人员！************");
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        throw new RuntimeException("****************尚未定义此接口,请联系开发人员！************");
    }

    /**
     * 请求网络时反射
     *
     * @param iClass 接口类
     * @param <T>    继承于YSBExcute接口的类
     * @return 返回反射出来的类
     */
    public static <T extends YSBExcute> T ysbnet(Class<T> iClass) {
        // Same prefix rules and failure paths as net, for YSBExcute types.
        try {
            Class clazz = iClass;
            String name = clazz.getSimpleName();
            if (name.startsWith("Sdk") || name.startsWith("InSdk")) {
                if (name.startsWith("InSdk")) {
                    throw new RuntimeException("****************此接口尚未对外开放,请联系开发人员！************");
                }
                return (T) (clazz.newInstance());
            } else {
                throw new RuntimeException("****************您正在请求一个非法接口,请联系开发人员！************");
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        throw new RuntimeException("****************尚未定义此接口,请联系开发人员！************");
    }

    /**
     * 获取用户认证状态
     */
    private UserAuthState getUserAuthState(String stateStr) {
        // Scans values() in declaration order and returns the first state whose string equals
        // stateStr. No match, including a null stateStr, returns NOT_User.
        for (UserAuthState state : UserAuthState.values()) {
            if (state.getState().equals(stateStr)) {
                return state;
            }
        }
        return UserAuthState.NOT_User;
    }

    /**
     * 清楚用户数据和配置文件
     */
    public void CleanData() {
        // Deletes the DAO rows first, then clears the preferences through SharedPreferenceManger.
        UserDaoOpt.deleteAllData();
        SharedPreferenceManger.clearAll();
    }

    /**
     * 清除定位数据
     */
    public void CleanLocatioinData() {

        // Writes empty strings rather than removing the keys, so getAddressBrief afterwards
        // returns "" instead of its "|||" default. The JXSH keys are left as they are, so
        // getLastJxshCity and getLastJxshProvice keep any saved value.
        SharedPreferences.Editor editor = AppService.getAppPreferences().getEditor();

        editor.putString("APP_LATITUDE", "");
        editor.putString("APP_LONGITUDE", "");
        editor.putString("APP_ADDRESS_DETAIL", "");
        editor.putString("APP_ADDRESS_BRIEF", "");
        editor.putString("APP_ADDRESS_PROVICE", "");
        editor.putString("APP_ADDRESS_CITY", "");
        editor.putString("APP_ADDRESS_CITY_CODE", "");

        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * pos设备初始化操作
     */
    public int initPos(Context mContext, final IposInitListener listener) {
        // The result arrives through the listener from the api callbacks. The return value is
        // whatever writePbocData returned, or 0 if the call threw, in which case the listener is
        // not called from here.
        int ret = 0;
        try {
            ret = api.getInstance(mContext).writePbocData(new api.Callback() {
                @Override
                public void onSuccess(Bundle bundle) {
                    listener.initSuccess(bundle);
                }

                @Override
                public void onFailure(final String arg1, final String arg2) {
                    listener.initError(arg1, arg2);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 刷卡消费
     *
     * @param thresholdKey 小额免密金额
     * @param money        交易金额
     * @param cardIdx      卡id
     * @param cardPassword 卡Pass
     * @param listener     消费回调
     */
    public int ConsumePos(Tag tag, final Context mContext, final String thresholdKey, final String randomNumber, final String money, final String cardIdx, final String cardPassword, final IposConsumeListener listener) {
        // Runs a card transaction through the api. On success it packs the card fields read and
        // submits them with cardIdx and cardPassword through InSdkPhonePosMobilePay; the outcome
        // reaches the listener. Returns the api's int, or 0 if startTransaction threw.
        int ret = 0;
        try {
            ret = api.getInstance(mContext).startTransaction(tag, randomNumber, money, new api.Callback() {
                @Override
                public void onSuccess(final Bundle bundle) {
                    // Every card field below is stored as "" when it is missing or empty, so the
                    // JSON always has the same keys.
                    final JSONObject paramOne = new JSONObject();
                    try {

                        //二三磁相关
                        JSONObject jsonObject = new JSONObject();
                        String icc55;
                        String trank1, trank2, trank3;
                        boolean booleanVale;
                        icc55 = bundle.getString("icc55");
                        if (TextUtils.isEmpty(icc55)) {
                            jsonObject.put("Icc55", "");
                        } else {
                            jsonObject.put("Icc55", icc55);
                        }
                        trank1 = bundle.getString("track1");
                        if (TextUtils.isEmpty(trank1)) {
                            jsonObject.put("track1", "");
                        } else {
                            jsonObject.put("track1", trank1);
                        }
                        trank2 = bundle.getString("track2");
                        if (TextUtils.isEmpty(trank2)) {
                            jsonObject.put("track2", "");
                        } else {
                            jsonObject.put("track2", trank2);
                        }
                        trank3 = bundle.getString("track3");
                        if (TextUtils.isEmpty(trank3)) {
                            jsonObject.put("track3", "");
                        } else {
                            jsonObject.put("track3", trank3);
                        }

                        // Both values are parsed as ints after money passes through
                        // Utils.formatAmount. needPin is "1" only when the amount is strictly
                        // greater: a formatted "5000" against a threshold of "3000" gives "1", and
                        // an equal amount gives "0". A value that is not numeric throws
                        // NumberFormatException, which the catch below reports.
                        booleanVale = Integer.parseInt(Utils.formatAmount(money)) > Integer.parseInt(thresholdKey);
                        String needpin = "0";
                        if (booleanVale) {
                            needpin = "1";
                        }
                        jsonObject.put("needPin", needpin);

                        String pan = bundle.getString("pan");
                        if (TextUtils.isEmpty(pan)) {
                            jsonObject.put("pan", "");
                        } else {
                            jsonObject.put("pan", pan);
                        }
                        String expiredDate = bundle.getString("exp");
                        if (TextUtils.isEmpty(expiredDate)) {
                            jsonObject.put("expiredDate", "");
                        } else {
                            jsonObject.put("expiredDate", expiredDate);
                        }
                        String serialNumber = bundle.getString("seqNumber");
                        if (TextUtils.isEmpty(serialNumber)) {
                            jsonObject.put("serialNumber", "");
                        } else {
                            jsonObject.put("serialNumber", serialNumber);
                        }

                        // The packed object has three parts. "one" is the AES ciphertext of the
                        // JSON, "two" is the key encoded with BaseDataEncoder, and "three" is the
                        // MD5 of the ciphertext joined with the key. That lets the receiver check
                        // "one" against the key.
                        String aesKey = "<AES_KEY>";
                        String icc = AESUtil.encrypt(jsonObject.toString());
                        String s1 = BaseDataEncoder.encode(aesKey);
                        String s2 = MD5.encrypt(icc + aesKey);
                        paramOne.put("one", icc);
                        paramOne.put("two", s1);
                        paramOne.put("three", s2);
                        // The request carries the card password, the card index and the packed
                        // JSON as a string. Its ExcuteListener is the only path to consumeSuccess.
                        new InSdkPhonePosMobilePay()
                                .cardPassword(cardPassword)
                                .cardIdx(cardIdx)
                                .cardInfo(paramOne.toString())
                                .excute(mContext, new ExcuteListener() {
                                    @Override
                                    public void onNext(TAG tag, Key key) {
                                        // The cast assumes the response key for this request is a
                                        // KeyMobilePay.
                                        KeyMobilePay mobilePay = (KeyMobilePay) key;
                                        handlePay(tag, mobilePay);
                                    }

                                    @Override
                                    public void onError(TAG tag, String msg, String code) {
                                        // The order is swapped here: onError supplies (msg, code),
                                        // while consumeError takes (code, msg).
                                        listener.consumeError(code, msg);
                                    }

                                    public void handlePay(TAG tag, KeyMobilePay mobilePay) {
                                        listener.consumeSuccess(mobilePay);
                                    }


                                });

                    } catch (Exception exception) {
                        // Any exception while packing or starting the request goes to consumeError
                        // with an empty code. String.valueOf turns a null message into "null".
                        exception.printStackTrace();
                        listener.consumeError("", String.valueOf(exception.getMessage()));
                    }
                }

                @Override
                public void onFailure(final String arg1, final String arg2) {
                    // A failed card read forwards the api's two strings unchanged.
                    listener.consumeError(arg1, arg2);
                }
            });
        } catch (Exception e) {
            // An exception from startTransaction itself is only printed; the listener is not told,
            // and 0 is returned.
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * 刷卡消费(YSB)
     *
     * @param thresholdKey 小额免密金额
     * @param money        交易金额
     * @param carIDx       卡id
     * @param cardPassword 卡Pass
     * @param listener     消费回调
     */
    public int ConsumePosYSB(Tag tag, final Context mContext, final String thresholdKey, final String randomNumber, final String money, final String carIDx, final String cardPassword, final IposYSBConsumeListener listener) {
        // Packs the card data the same way as ConsumePos but sends no request. It hands the packed
        // string and a masked card number to the listener, and the caller submits them.
        Log.e("=======", "=======ConsumePos；；；" + tag);
        int ret = 0;
        try {
            ret = api.getInstance(mContext).startTransaction(tag, randomNumber, money, new api.Callback() {
                @Override
                public void onSuccess(final Bundle bundle) {
                    Log.e("=======", "=======ConsumePos：onSuccess");
                    final JSONObject paramOne = new JSONObject();
                    try {

                        //二三磁相关
                        JSONObject jsonObject = new JSONObject();
                        String icc55;
                        String trank1, trank2, trank3;
                        boolean booleanVale;
                        icc55 = bundle.getString("icc55");
                        if (TextUtils.isEmpty(icc55)) {
                            jsonObject.put("Icc55", "");
                        } else {
                            jsonObject.put("Icc55", icc55);
                        }
                        trank1 = bundle.getString("track1");
                        if (TextUtils.isEmpty(trank1)) {
                            jsonObject.put("track1", "");
                        } else {
                            jsonObject.put("track1", trank1);
                        }
                        trank2 = bundle.getString("track2");
                        if (TextUtils.isEmpty(trank2)) {
                            jsonObject.put("track2", "");
                        } else {
                            jsonObject.put("track2", trank2);
                        }
                        trank3 = bundle.getString("track3");
                        if (TextUtils.isEmpty(trank3)) {
                            jsonObject.put("track3", "");
                        } else {
                            jsonObject.put("track3", trank3);
                        }

                        booleanVale = Integer.parseInt(Utils.formatAmount(money)) > Integer.parseInt(thresholdKey);
                        String needpin = "0";
                        if (booleanVale) {
                            needpin = "1";
                        }
                        jsonObject.put("needPin", needpin);

                        String pan = bundle.getString("pan");
                        // The mask used when no PAN was read. Otherwise the mask is the first five
                        // characters, seven asterisks and the last four: "1234567890123456"
                        // becomes "12345*******3456".
                        String cardNo = "************";
                        if (TextUtils.isEmpty(pan)) {
                            jsonObject.put("pan", "");
                        } else {
                            jsonObject.put("pan", pan);
                            cardNo = pan.substring(0, 5) + "*******" + pan.substring(pan.length() - 4);
                        }
                        String expiredDate = bundle.getString("exp");
                        if (TextUtils.isEmpty(expiredDate)) {
                            jsonObject.put("expiredDate", "");
                        } else {
                            jsonObject.put("expiredDate", expiredDate);
                        }
                        String serialNumber = bundle.getString("seqNumber");
                        if (TextUtils.isEmpty(serialNumber)) {
                            jsonObject.put("serialNumber", "");
                        } else {
                            jsonObject.put("serialNumber", serialNumber);
                        }

                        String aesKey = "<AES_KEY>";
                        String icc = AESUtil.encrypt(jsonObject.toString());
                        String s1 = BaseDataEncoder.encode(aesKey);
                        String s2 = MD5.encrypt(icc + aesKey);
                        paramOne.put("one", icc);
                        paramOne.put("two", s1);
                        paramOne.put("three", s2);
                        // The first argument is the same three-part JSON string that ConsumePos
                        // would send as cardInfo.
                        listener.consumeYSBSuccess(paramOne.toString(), cardNo);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // Errors while packing are reported with an empty code and the exception
                        // message.
                        listener.consumeYSBError("", String.valueOf(exception.getMessage()));
                    }
                }

                @Override
                public void onFailure(final String arg1, final String arg2) {
                    // Keeps the api's code but replaces its message with a fixed card-read-failure
                    // text.
                    listener.consumeYSBError(arg1, "读卡失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
