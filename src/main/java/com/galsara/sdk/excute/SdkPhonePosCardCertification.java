/*
 * Builds a credit-card certification request. Chained setters store the name, ID number, card
 * number and bank phone in mRequest, and onBefore adds authType "1" before delegating to the base
 * class. checkParams validates the four fields through StringUtils, and the response is passed
 * unchanged to the base class. Each setter returns this, so calls can be chained in any order;
 * checkParams only sees the values present when it runs.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.utils.StringUtils;

/**
 *     desc   :手机pos信用卡认证接口
 */
public class SdkPhonePosCardCertification extends Excute {

    @Override
    public TAG getTag() {
        return TAG.PhonePOSCreditCardCertification;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        // authType is fixed here rather than exposed as a setter, so every request from this class
        // carries "1", written before super.onBefore runs.
        mRequest.put("authType", "1");
        return super.onBefore(context, listener);
    }

    /**
     * [必填] 姓名
     */
    public SdkPhonePosCardCertification personName(String name) {
        mRequest.put("userName", name);
        return this;
    }

    /**
     * [必填] 证件号
     */
    public SdkPhonePosCardCertification personId(String personId) {
        mRequest.put("certPid", personId);
        return this;
    }

    /**
     * [必填] 银行卡卡号
     */
    public SdkPhonePosCardCertification cardNo(String cardNo) {
        mRequest.put("cardNo", cardNo);
        return this;
    }

    /**
     * [必填] 手机号
     */
    public SdkPhonePosCardCertification bankPhone(String bankPhone) {
        mRequest.put("bankphone", bankPhone);
        return this;
    }


    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String userName = mRequest.get("userName");
        String certPid = mRequest.get("certPid");

        String bankPhone = mRequest.get("bankphone");
        String cardNo = mRequest.get("cardNo");

        // Checks run in a fixed order (ID number, name, phone, card number) and the method returns
        // at the first failure, so the earliest bad field decides the outcome. The listener is
        // handed to each check.
        if (!StringUtils.checkIdCard( getTag(), listener, certPid)) {
            return false;
        }

        if (!StringUtils.checkName(getTag(), listener, userName) ) {
            return false;
        }

        // checkPhone takes an array, so the single bank phone is wrapped in a one-element array.
        if (!StringUtils.checkPhone( getTag(),  listener, new String[]{bankPhone})) {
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
