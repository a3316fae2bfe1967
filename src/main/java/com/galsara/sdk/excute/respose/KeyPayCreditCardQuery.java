/*
 * Holds a credit-card query result and exposes its list field as a single string.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

public class KeyPayCreditCardQuery extends Key {

    /**
     * Its name selects the "list" key from the response JSON.
     */
    String list;

    public KeyPayCreditCardQuery(ApiRespose apiRespose) {
        super(apiRespose);
    }

    public String getCardList() {
        return respose.b("list");
    }

}
