/*
 * Stand-in for the OPPO (heytap) push SDK's LogUtil, which no registry serves: error lines to
 * Android's log.
 */
package com.heytap.mcssdk.utils;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "mcssdk";

    private LogUtil() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
