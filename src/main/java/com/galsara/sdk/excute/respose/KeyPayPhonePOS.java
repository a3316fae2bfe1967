/*
 * Holds a phone POS payment result. The order and real amounts can be read through
 * MoneyEncoder.transferToYuan, and the other values as received.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;
import com.galsara.sdk.utils.MoneyEncoder;

import java.io.Serializable;

public class KeyPayPhonePOS extends Key implements Serializable {

    /**
     * These names choose the JSON keys that getKeyRespose copies; the accessors read by the same
     * names.
     */
    String mobileNo;
    String orderId;

    String orderDesc;

    String orderAmt;
    String realAmt;
    String fee;

    String transDate;
    String transTime;

    public KeyPayPhonePOS(ApiRespose apiRespose) {
        super(apiRespose);
    }

    public String userPhone() {
        return respose.b("mobileNo");
    }

    public String orderId() {
        return respose.b("orderId");
    }

    /**
     * Returns orderDesc, not a phone field.
     */
    public String toPhone() {
        return respose.b("orderDesc");
    }

    /**
     * moneyOrder returns the same orderAmt unconverted.
     */
    public String moneyOrderToYuan() {
        return MoneyEncoder.transferToYuan(respose.b("orderAmt"));
    }

    public String moneyOrder() {
        return respose.b("orderAmt");
    }

    /**
     * realAmt always goes through transferToYuan; no accessor returns it as received.
     */
    public String moneyReal() {
        return MoneyEncoder.transferToYuan(respose.b("realAmt"));
    }

    /**
     * fee is returned as received, unlike the amounts above.
     */
    public String moneyFee() {
        return respose.b("fee");
    }

    public String transDate() {
        return respose.b("transDate");
    }

    public String transTime() {
        return respose.b("transTime");
    }


}
