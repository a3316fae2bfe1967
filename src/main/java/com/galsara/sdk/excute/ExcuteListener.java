/*
 * Lifecycle callbacks for one operation; every method has a default, so callers override only what
 * they need.
 */
package com.galsara.sdk.excute;

import android.text.TextUtils;

import com.galsara.sdk.ShowUtils;
import com.galsara.sdk.excute.respose.Key;

public interface ExcuteListener<T extends Key> {
    default void onBegin(TAG tag) {
    }


    default void onNext(TAG tag, T key) {
    }


    default void onComplete(TAG tag) { // 已经完成后的使用监听返回
    }

    default void onError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Shows a toast only when the message is non-empty.
     */
    default void onError(TAG tag, String msg, String code) {
        if (!TextUtils.isEmpty(msg)) {
            ShowUtils.showToast(msg);
        }
    }
}
