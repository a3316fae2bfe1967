/*
 * Broadcast receiver whose onReceive has no body, so every intent delivered to it is ignored. Its
 * two static fields are never read.
 */
package cn.com.selledex.shoufubao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

    /**
     * 自定义接收器
     */
    public class MyReceiver extends BroadcastReceiver {
        private static final String TAG = "JPush";

        private static short COUNT=0;

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
