/*
 * Callback pair for a phone POS consumption: a KeyMobilePay on success, or an error code and
 * message.
 */
package com.galsara.sdk.phonePos;

import com.galsara.sdk.excute.respose.KeyMobilePay;

/**
 * 描述信息：手机pos消费回调
 */
public interface IposConsumeListener {
    void consumeSuccess(KeyMobilePay mobilePay);

    void consumeError(String errorCode, String errorMsg);
}
