/*
 * Builds the YSB request that removes a credit-card certification. cardID and phone store the card
 * id and phone number, and checkParams requires a valid phone and a non-empty card id. onBefore
 * and onRespose defer to YSBExcute.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.utils.StringUtils;

/**
 *     desc   :YSB手机pos信用卡认证删除接口
 */
public class SdkYSBPhonePosCardCertificationDelete extends YSBExcute {

    @Override
    public TAG getTag() {
        return TAG.PhonePOSYSBCreditCardCertificationDelete;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        return super.onBefore(context, listener);
    }

    /**
     * [必填]  卡号
     */
    public SdkYSBPhonePosCardCertificationDelete cardID(String cardId) {
        mRequest.put("customerCardId", cardId);
        return this;
    }

    /**
     * [必填]  手机号
     */
    public SdkYSBPhonePosCardCertificationDelete phone(String phone) {
        mRequest.put("phoneNo", phone);
        return this;
    }


    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String cardId = mRequest.get("customerCardId");
        String phone = mRequest.get("phoneNo");

        // The phone is supplied by the caller rather than taken from the SDK user, and it is
        // checked before the card id, so when both are bad the method returns at the phone check.
        if (!StringUtils.checkPhone(getTag(), listener,  new String[]{phone})) {
            return false;
        }
        if (!StringUtils.checkNotEmpty( getTag(), listener, "sdk：cardId为空",  new String[]{cardId})) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {

        return super.onRespose(context, listener, response);
    }


}
