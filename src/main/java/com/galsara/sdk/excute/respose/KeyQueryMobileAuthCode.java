/*
 * Holds the result of a mobile authorization-code query: the code, its time and two
 * single-transaction amount values, each returned as received.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

public class KeyQueryMobileAuthCode extends Key {

    /**
     * These names choose the JSON keys that getKeyRespose copies.
     */
    String authCode;
    String authTime;
    String singleFreeAmt;
    String singleMaxAmt;

    public KeyQueryMobileAuthCode(ApiRespose apiRespose) {
        super(apiRespose);
    }

    public String getAuthCode() {
        return respose.b("authCode");
    }

    public String getAuthTime() {
        return respose.b("authTime");
    }

    /**
     * getFreeAmt and getMaxAmt read singleFreeAmt and singleMaxAmt.
     */
    public String getFreeAmt() {
        return respose.b("singleFreeAmt");
    }

    public String getMaxAmt() {
        return respose.b("singleMaxAmt");
    }

}
