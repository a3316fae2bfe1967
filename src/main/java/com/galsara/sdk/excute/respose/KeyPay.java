/*
 * Hands its ApiRespose to Key and adds no fields of its own.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

/**
 * 描述信息：刷卡支付的应答
 */
public class KeyPay extends Key {

    public KeyPay(ApiRespose apiRespose) {
        super(apiRespose);
    }
}
