/*
 * Builds a terminal member query keyed by the current SDK user's mobile number. onBefore reports
 * an empty number with code -0001 and stops, while checkParams accepts everything and onRespose
 * defers to the base class.
 */
package com.galsara.sdk.excute;

import android.content.Context;
import android.text.TextUtils;

import com.galsara.sdk.PaySDK;
import com.galsara.sdk.excute.respose.KeyTerminalVipQuery;

/**
 *     desc   : 终端会员查询接口
 */
public class SdkTerminalVipQuery extends Excute<KeyTerminalVipQuery> {

    @Override
    public TAG getTag() {
        return TAG.TerminalVipQuery;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener listener) {
        // An empty phone is reported and execution stops before super.onBefore is reached.
        String mobileNo =  PaySDK.getInstance().getUser().getMobileNo();
        if (TextUtils.isEmpty(mobileNo)) {
            // The error is tagged with TAG.TerminalVipQuery, the same value getTag returns.
            listener.onError(TAG.TerminalVipQuery,"ERROR:获取的手机号为空","-0001");
            return false;
        }else{
            mRequest.put("mobileNo", PaySDK.getInstance().getUser().getMobileNo());
        }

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
