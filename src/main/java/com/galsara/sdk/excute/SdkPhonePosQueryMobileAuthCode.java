/*
 * Builds an SMS service request whose only added field is the customer id stored in the UserInfo
 * preferences. onBefore stops with an error when that id is empty, and checkParams accepts
 * everything.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.AppService;
import com.galsara.sdk.excute.respose.KeyQueryMobileAuthCode;
import com.galsara.sdk.utils.SPName;
import com.galsara.sdk.utils.StringUtils;

/**
 *     desc   : 短信服务
 */
public class SdkPhonePosQueryMobileAuthCode extends Excute<KeyQueryMobileAuthCode> {

    @Override
    public TAG getTag() {
        return TAG.QueryMobileAuthCode;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {

        // USER_CUSTOMERID_FLAG is filled by SdkUserQuery's response handling. Without it, the
        // default empty string fails the check below and super.onBefore is skipped.
        String s = AppService.getPreferences(SPName.UserInfo).getSharedPreferences().getString("USER_CUSTOMERID_FLAG", "");

        if (StringUtils.checkNotEmpty( getTag(), listener, "sdk：customerId参数为空",  new String[]{s} )) {
            mRequest.put("customerId", s);
        } else {
            return false;
        }
        return super.onBefore(context, listener);


    }

    @Override
    protected boolean checkParams(ExcuteListener listener) {

        return true;
    }

}
