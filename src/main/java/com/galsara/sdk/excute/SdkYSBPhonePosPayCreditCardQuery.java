/*
 * Queries YSB credit-card certification for one phone number. mobileNo stores the number as
 * phoneNo and checkParams requires it to be non-empty, while onBefore and onRespose add nothing
 * beyond YSBExcute.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.excute.respose.KeyPayCreditCardQuery;
import com.galsara.sdk.utils.StringUtils;

public class SdkYSBPhonePosPayCreditCardQuery extends YSBExcute<KeyPayCreditCardQuery> {
    @Override
    public TAG getTag() {
        return TAG.PhonePOSYSBCreditCardCertificationQuery;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {


        return super.onBefore(context, listener);
    }

    /**
     * 电话号
     */
    public SdkYSBPhonePosPayCreditCardQuery mobileNo(String mobileNo) {

        mRequest.put("phoneNo", mobileNo);
        return this;
    }


    @Override
    protected boolean checkParams(ExcuteListener listener) {
        String phoneNo = mRequest.get("phoneNo");
        // A missing or empty phone number stops the query here, and checkNotEmpty is given the
        // listener and the tag so the failure can be reported against this request.
        if (!StringUtils.checkNotEmpty(getTag(), listener, new String[]{phoneNo})) return false;
        return true;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {

        return super.onRespose(context, listener, response);
    }
}
