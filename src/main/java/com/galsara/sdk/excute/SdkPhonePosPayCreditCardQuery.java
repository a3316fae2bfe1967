/*
 * Builds a query on whether the user's card supports phone-POS trading. onBefore reads the stored
 * customer id and the user's phone, stops with an error if either is missing, and otherwise adds
 * authType "1". checkParams accepts everything, and the response goes unchanged to the base class.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.text.TextUtils;

import com.galsara.sdk.AppService;
import com.galsara.sdk.PaySDK;
import com.galsara.sdk.excute.respose.KeyPayCreditCardQuery;
import com.galsara.sdk.utils.SPName;
import com.galsara.sdk.utils.StringUtils;

/**
 *     desc   : 是否支持pos交易查询
 */
public class SdkPhonePosPayCreditCardQuery extends Excute<KeyPayCreditCardQuery> {

    @Override
    public TAG getTag() {
        return TAG.PhonePOSQueryPayCreditCard;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {

        // The customer id comes from the UserInfo preferences under USER_CUSTOMERID_FLAG, which
        // SdkUserQuery writes from its response. A missing key yields the default empty string,
        // which fails the check.
        String s = AppService.getPreferences(SPName.UserInfo).getSharedPreferences().getString("USER_CUSTOMERID_FLAG", "");
        if (StringUtils.checkNotEmpty( getTag(), listener, "sdk：customerId参数为空",  new String[]{s} )) {
            mRequest.put("customerId", s);
        } else {
            return false;
        }
        String userPhone = PaySDK.getInstance().getUserPhone();

        // An empty phone is reported with code -0098 and stops the request before super.onBefore
        // is reached.
        if(TextUtils.isEmpty(userPhone)){
            listener.onError(getTag(), "ERROR:获取用户手机号失败", "-0098");
            return false;
        }else {
            mRequest.put("mobileNo", userPhone);
        }

        mRequest.put("authType", "1");
        return super.onBefore(context, listener);
    }




    @Override
    protected boolean checkParams(ExcuteListener listener) {

        return true;
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {
        return super.onRespose(context, listener, response);
    }
}
