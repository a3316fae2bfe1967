/*
 * Passes its ApiRespose to Key and adds nothing, so toString shows this class name.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

/**
 * 描述信息：信用卡认证查询的应答
 */
public class KeyCardCertificationQuery extends Key {

    public KeyCardCertificationQuery(ApiRespose apiRespose) {
        super(apiRespose);
    }
}
