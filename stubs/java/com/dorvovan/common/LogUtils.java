package com.dorvovan.common;

import android.util.Log;

/**
 * Stand-in for the log helper of the OAF card-reader library's common package (com.dorvovan): the
 * error log, to Logcat.
 */
public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
