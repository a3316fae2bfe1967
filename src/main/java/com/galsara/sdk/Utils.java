/*
 * Keeps the application context set by init and offers amount and region-code formatting.
 */
package com.galsara.sdk;

import android.content.Context;

import com.galsara.sdk.config.ConfigUtils;
import com.jalsania.pos.utils.PubUtils;

/**
 * 描述信息：SDK的全局上下文和格式工具，PaySDK.init时设置上下文
 */
public class Utils {
    private static Context context;

    public static void init(Context application) {
        // Keeping the application context, not the object passed in, keeps it valid for the life
        // of the process.
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            // Any use before init fails here, including getPackageName and the default toast in
            // ShowUtils.
            throw new IllegalStateException("Pay SDK尚未初始化，请先调用PaySDK.getInstance().init(application)！");
        }
        return context;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static boolean isDebug() {
        return ConfigUtils.debugEnabled;
    }

    /**
     * 元金额转成12位的分，"12.3" -> "000000001230"(同读卡库的PubUtils.formatAmount)
     */
    public static String formatAmount(String amount) {
        return PubUtils.formatAmount(amount);
    }

    /**
     * 区县编码转成所在城市的编码，"310115" -> "310100"
     */
    public static String formatCityCode(String cityCode) {
        // Codes of any other length, and null, are returned unchanged: "3101" stays "3101".
        if (cityCode != null && cityCode.length() == 6) {
            return cityCode.substring(0, 4) + "00";
        }
        return cityCode;
    }
}
