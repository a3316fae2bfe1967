/*
 * Holds a phone POS payment result with the same response fields as KeyPayPhonePOS.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;
import com.galsara.sdk.utils.MoneyEncoder;

import java.io.Serializable;

public class KeyYSBPayPhonePOS extends Key implements Serializable {

    /**
     * These names choose the JSON keys that getKeyRespose copies.
     */
    String mobileNo;
    String orderId;

    String orderDesc;

    String orderAmt;
    String realAmt;
    String fee;

    String transDate;
    String transTime;

    public KeyYSBPayPhonePOS(ApiRespose apiRespose) {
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
     * Only orderAmt goes through transferToYuan here; moneyOrder returns it raw.
     */
    public String moneyOrderToYuan() {
        return MoneyEncoder.transferToYuan(respose.b("orderAmt"));
    }

    public String moneyOrder() {
        return respose.b("orderAmt");
    }

    /**
     * Unlike KeyPayPhonePOS.moneyReal, realAmt is returned unconverted.
     */
    public String moneyReal() {
        return respose.b("realAmt");
    }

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
