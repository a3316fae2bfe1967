/*
 * Logger adapter that forwards each level to the matching android.util.Log call, but only while
 * ConfigUtils.debugEnabled is true; otherwise each message is dropped.
 */
package com.galsara.sdk.utils;

import android.util.Log;

import com.galsara.sdk.config.ConfigUtils;
import com.orhanobut.logger.LogAdapter;

/**
 * 描述信息：SDK日志输出，只在调试版本(ConfigUtils.debugEnabled)输出到Logcat
 */
public class LoggerAdapter implements LogAdapter {
    @Override
    public void d(String tag, String message) {
        // The flag is read on every call, so changing it at run time takes effect from the next
        // message, without replacing the adapter.
        if (ConfigUtils.debugEnabled) Log.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        if (ConfigUtils.debugEnabled) Log.e(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        if (ConfigUtils.debugEnabled) Log.w(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        if (ConfigUtils.debugEnabled) Log.i(tag, message);
    }

    @Override
    public void v(String tag, String message) {
        if (ConfigUtils.debugEnabled) Log.v(tag, message);
    }

    @Override
    public void wtf(String tag, String message) {
        if (ConfigUtils.debugEnabled) Log.wtf(tag, message);
    }
}
