/*
 * Passes its ApiRespose straight to Key; InSdkDeviceMoney is typed to it.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

/**
 * 描述信息：终端押金查询的应答
 */
public class KeyDeviceMoney extends Key {

    public KeyDeviceMoney(ApiRespose apiRespose) {
        super(apiRespose);
    }
}
