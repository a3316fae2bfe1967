/*
 * Builds a merchant sign-in request from the current SDK user's mobile number and location, and
 * refuses to send it when the number is empty. checkParams accepts everything, and the response
 * goes unchanged to the base class.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.text.TextUtils;

import com.galsara.sdk.PaySDK;
import com.galsara.sdk.Utils;

/**
 *     desc   : 商户签到接口
 */
public class SdkSign extends Excute {

    @Override
    public TAG getTag() {
        return TAG.MerchantsSignIn;
    }

    @Override
    protected boolean checkParams(ExcuteListener listener) {
        return true;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        String mobileNo =  PaySDK.getInstance().getUser().getMobileNo();
        // An empty phone is reported and execution stops before super.onBefore.
        if (TextUtils.isEmpty(mobileNo)) {
            listener.onError(getTag(),"ERROR:获取的手机号为空","-0001");
            return false;
        }else{
            mRequest.put("accountNo", mobileNo);
            // City name and city code are read from PaySDK when the request is prepared. The code
            // passes through Utils.formatCityCode before it is stored as locationCityCd.
            mRequest.put("locationCityName", PaySDK.getInstance().getCity());
            mRequest.put("locationCityCd", Utils.formatCityCode(PaySDK.getInstance().getCityCode()));

        }

        return super.onBefore(context, listener);
    }

    @Override
    protected boolean onRespose(Context context, ExcuteListener listener, String response) {
        return super.onRespose(context, listener, response);
    }
}
