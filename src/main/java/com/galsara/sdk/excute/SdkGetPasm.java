/*
 * Runs the swiper's GetPasm method rather than an HTTP request: excute sets the method and
 * listener on SwiperFactory, clears Params.SwiperTag and opens it, so none of the Excute checks
 * run.
 */
package com.galsara.sdk.excute;

import android.content.Context;

import com.galsara.sdk.bean.SwiperMethod;
import com.galsara.sdk.blueswipe.base.SwiperFactory;
import com.galsara.sdk.config.Params;
import com.galsara.sdk.excute.respose.KeyDevice;

public class SdkGetPasm extends Excute<KeyDevice> {

    @Override
    public TAG getTag() {
        return TAG.GetPasm;
    }

    @Override
    protected boolean checkParams(ExcuteListener listener) {
        return true;
    }

    @Override
    public void excute(Context context, ExcuteListener listener, boolean canDelay) {
        SwiperFactory.getInstance(this).setMethod(SwiperMethod.GetPasm);
        SwiperFactory.getInstance(this).setExecuteListener(listener);
        Params.SwiperTag = "";
        SwiperFactory.getInstance(this).openPasm(context);
    }

}
