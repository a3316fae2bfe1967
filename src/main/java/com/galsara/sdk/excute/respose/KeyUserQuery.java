/*
 * Hands its ApiRespose to Key; toString shows this class name.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

/**
 * 描述信息：用户查询的应答
 */
public class KeyUserQuery extends Key {

    public KeyUserQuery(ApiRespose apiRespose) {
        super(apiRespose);
    }
}
