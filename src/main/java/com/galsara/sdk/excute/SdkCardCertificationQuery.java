/*
 * Sends a credit-card certification query with only the base request fields; it adds no parameters
 * or response handling, so only the app and user checks in Excute can stop it.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.excute.respose.KeyCardCertificationQuery;

public class SdkCardCertificationQuery extends Excute<KeyCardCertificationQuery> {
    @Override
    public TAG getTag() {
        return TAG.CreditCardCertificationQuery;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        return super.onBefore(context, listener);
    }

    @Override
    protected boolean checkParams(ExcuteListener listener) {
        /*
         * 验证参数
         */
        return true;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String jsonData) {
        return super.onRespose(context, listener, jsonData);
    }
}
