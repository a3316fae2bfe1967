/*
 * Adds nothing to Key beyond a constructor taking the ApiRespose.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

/**
 * 描述信息：优惠券查询的应答
 */
public class KeyDiscountQuery extends Key {

    public KeyDiscountQuery(ApiRespose apiRespose) {
        super(apiRespose);
    }
}
