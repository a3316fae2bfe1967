/*
 * Callback pair for phone POS initialisation: a Bundle on success, or an error code and message.
 */
package com.galsara.sdk.phonePos;

import android.os.Bundle;

/**
 * 描述信息：手机pos初始化回调
 */
public interface IposInitListener {
    void initSuccess(Bundle bundle);

    void initError(String errorCode, String errorMsg);
}
