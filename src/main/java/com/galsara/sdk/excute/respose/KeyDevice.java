/*
 * Adds only a constructor that hands the ApiRespose to Key.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

/**
 * 描述信息：终端激活的应答
 */
public class KeyDevice extends Key {

    public KeyDevice(ApiRespose apiRespose) {
        super(apiRespose);
    }
}
