package cn.com.selledex.shoufubao.utils;

import android.util.Log;

/**
 * The app's log lines: error, info and debug level, under the app's tag or a given one.
 */
public class LogUtils {

    private static final String TAG = "shoufubao";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logi(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logd(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
