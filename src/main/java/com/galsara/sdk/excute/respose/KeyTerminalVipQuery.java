/*
 * Passes its ApiRespose to Key, so its values come from getJson.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

/**
 * 描述信息：终端会员查询的应答
 */
public class KeyTerminalVipQuery extends Key {

    public KeyTerminalVipQuery(ApiRespose apiRespose) {
        super(apiRespose);
    }
}
