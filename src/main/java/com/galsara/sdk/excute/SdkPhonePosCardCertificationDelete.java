/*
 * Builds the request that removes a credit-card certification. cardID stores the card id, and
 * onBefore fills in the current SDK user's mobile number and authType "1". checkParams only
 * requires the card id to be non-empty.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.PaySDK;
import com.galsara.sdk.utils.StringUtils;

/**
 *     desc   :手机pos信用卡认证删除接口
 */
public class SdkPhonePosCardCertificationDelete extends Excute {

    @Override
    public TAG getTag() {
        return TAG.PhonePOSCreditCardCertificationDelete;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        // The phone is read from the SDK's current user when the request is prepared, not from a
        // setter, so any earlier value under "phone" is replaced.
        mRequest.put("phone", PaySDK.getInstance().getUser().getMobileNo());
        mRequest.put("authType", "1");
        return super.onBefore(context, listener);
    }

    /**
     * [必填]  卡号
     */
    public SdkPhonePosCardCertificationDelete cardID(String cardId) {
        mRequest.put("customerCardId", cardId);
        return this;
    }


    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String cardId = mRequest.get("customerCardId");
        // A non-empty card id passes. Otherwise checkNotEmpty is given the "cardId为空" message and
        // the method returns false.
        if (StringUtils.checkNotEmpty( getTag(), listener, "sdk：cardId为空",  new String[]{cardId})) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {

        return super.onRespose(context, listener, response);
    }

}
