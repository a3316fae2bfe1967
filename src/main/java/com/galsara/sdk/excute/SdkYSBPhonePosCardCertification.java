/*
 * Builds a YSB credit-card certification request. Chained setters put the cardholder name, ID
 * number, card number, bank-reserved phone and user phone into mRequest. checkParams validates all
 * five before the request can go on. onBefore adds nothing beyond YSBExcute, and the response is
 * passed straight to the base class.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.utils.StringUtils;

/**
 *     desc   :YSB手机pos信用卡认证接口
 */
public class SdkYSBPhonePosCardCertification extends YSBExcute {

    @Override
    public TAG getTag() {
        return TAG.PhonePOSYSBCreditCardCertification;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {

        return super.onBefore(context, listener);
    }

    /**
     * 持卡人姓名
     */
    public SdkYSBPhonePosCardCertification cardName(String name) {
        mRequest.put("cardName", name);
        return this;
    }

    /**
     * 身份证号
     */
    public SdkYSBPhonePosCardCertification idNumber(String personId) {
        mRequest.put("idNumber", personId);
        return this;
    }

    /**
     * [必填] 银行卡卡号
     */
    public SdkYSBPhonePosCardCertification cardNo(String cardNo) {
        mRequest.put("cardNo", cardNo);
        return this;
    }


   /**
     * [必填] 银行预留手机号
     */
    public SdkYSBPhonePosCardCertification resMobileNo(String resMobileNo) {
        mRequest.put("resMobileNo", resMobileNo);
        return this;
    }


    /**
     * 手机号
     */

    public SdkYSBPhonePosCardCertification mobileNo(String mobileNo) {
        mRequest.put("phoneNo", mobileNo);
        return this;
    }

    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String cardName = mRequest.get("cardName");
        String idNumber =  mRequest.get("idNumber");
        String resMobileNo = mRequest.get("resMobileNo");
        String cardNo = mRequest.get("cardNo");
        String phoneNo = mRequest.get("phoneNo");

        // Checks run in the order ID number, name, reserved phone, user phone, card number, and
        // the method returns at the first failure. cardName, idNumber and mobileNo are checked
        // here just like the fields marked required.
        if (!StringUtils.checkIdCard( getTag(), listener, idNumber)) {
            return false;
        }

        if (!StringUtils.checkName(getTag(), listener, cardName) ) {
            return false;
        }

        // Each phone goes through checkPhone on its own, wrapped in a one-element array, so the
        // reserved phone is judged before the user phone.
        if (!StringUtils.checkPhone( getTag(),  listener, new String[]{resMobileNo})) {
            return false;
        }

        if (!StringUtils.checkPhone( getTag(),  listener, new String[]{phoneNo})) {
            return false;
        }

        if (!StringUtils.checkCardNo( getTag(),  listener, cardNo)) {
            return false;
        }

        return true;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {

        return super.onRespose(context, listener, response);
    }
}
