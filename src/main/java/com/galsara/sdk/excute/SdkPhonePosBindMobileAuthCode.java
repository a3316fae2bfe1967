/*
 * Sends an activation code together with the customer id stored in the UserInfo preferences.
 * onBefore rejects the call when the customer id is empty, and checkParams rejects it with code
 * -0099 when authCode was not set before excute.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.text.TextUtils;

import com.galsara.sdk.AppService;
import com.galsara.sdk.utils.SPName;
import com.galsara.sdk.utils.StringUtils;

public class SdkPhonePosBindMobileAuthCode extends Excute {


    @Override
    public TAG getTag() {
        return TAG.MobileAuthCode;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        String customerId = AppService.getPreferences(SPName.UserInfo).getSharedPreferences().getString("USER_CUSTOMERID_FLAG", "");
        if (!StringUtils.checkNotEmpty(getTag(), listener, "sdk：customerId参数为空", new String[]{customerId}))
            return false;
        mRequest.put("customerId", customerId);
        return super.onBefore(context, listener);
    }

    /*
     * 设置激活码
     */
    public SdkPhonePosBindMobileAuthCode authCode(String authCode) {
        // Stored as given; an empty code is rejected later by checkParams.
        mRequest.put("authCode", authCode);
        return this;
    }


    @Override
    protected boolean checkParams(ExcuteListener listener) {
        if (TextUtils.isEmpty(mRequest.get("authCode"))) {
            listener.onError(getTag(), "ERROR:请输入激活码", "-0099");
            return false;
        }
        return true;
    }


}
