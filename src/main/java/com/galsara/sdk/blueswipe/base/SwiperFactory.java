/*
 * Holds one shared card-reader driver and routes SDK screens and calls to it according to the
 * current SwiperMethod. Callers get the single instance through getInstance, pick the reader model
 * with setSwiper, set the method and result listener, then open either the device-search or the
 * swipe activity; scanning, connecting, swiping and paying are forwarded to the driver. The driver
 * reference is static and replaced by setSwiper. When the reader is already ready, DeviceInfo and
 * GetPasm jobs report through the stored ExcuteListener instead of opening a screen.
 */
package com.galsara.sdk.blueswipe.base;

import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.galsara.sdk.PaySDK;
import com.galsara.sdk.ShowUtils;
import com.galsara.sdk.activity.AbsBlueCheckActivity;
import com.galsara.sdk.activity.AbsSwipeCardActivity;
import com.galsara.sdk.activity.HandSignActivity;
import com.galsara.sdk.bean.BlueDevice;
import com.galsara.sdk.bean.Swiper;
import com.galsara.sdk.bean.SwiperMethod;
import com.galsara.sdk.blueswipe.SwiperAnf;
import com.galsara.sdk.blueswipe.SwiperDc;
import com.galsara.sdk.blueswipe.SwiperImpos;
import com.galsara.sdk.blueswipe.SwiperJhl;
import com.galsara.sdk.blueswipe.SwiperK205;
import com.galsara.sdk.blueswipe.SwiperN58;
import com.galsara.sdk.blueswipe.SwiperWP30;
import com.galsara.sdk.blueswipe.SwiperYH200;
import com.galsara.sdk.config.ConfigUtils;
import com.galsara.sdk.config.Params;
import com.galsara.sdk.dialog.HandSignDialog;
import com.galsara.sdk.excute.ApiRespose;
import com.galsara.sdk.excute.Excute;
import com.galsara.sdk.excute.ExcuteListener;
import com.galsara.sdk.excute.InSdkDeviceMoney;
import com.galsara.sdk.excute.SwiperParams;
import com.galsara.sdk.excute.TAG;
import com.galsara.sdk.excute.YSBExcute;
import com.galsara.sdk.excute.respose.Key;
import com.galsara.sdk.excute.respose.KeyDevice;
import com.galsara.sdk.excute.respose.KeyDeviceMoney;

/**
 * 描述信息： 刷卡器 工厂类
 */
public class SwiperFactory<T extends AbsBlueCheckActivity, K extends AbsSwipeCardActivity> extends SwiperParams {
    /**
     * Static driver shared by every caller. connect, startSwipe, stopSwipe and swipe use it
     * without a null check, so setSwiper must run before them.
     */
    private static AbsSwiper swiperInstance;

    private Swiper swiper;

    private ExcuteListener executeListener;

    /**
     * Current job (CardNo, Pay, DeviceInfo or GetPasm, as checked below); it decides which
     * activity opens and what swipe does.
     */
    private SwiperMethod method;

    private SwiperFactory() {
    }

    /**
     * Only SDK classes get the instance. Excute, YSBExcute, AbsSwiper and the two activity base
     * types also match their subclasses; the other five must match exactly. Any other caller gets
     * ClassCastException, and a null object fails on getClass().
     */
    public static SwiperFactory getInstance(Object object) {
        if (Excute.class.isAssignableFrom(object.getClass())
                || YSBExcute.class.isAssignableFrom(object.getClass())
                || AbsSwiper.class.isAssignableFrom(object.getClass())
                || AbsSwipeCardActivity.class.isAssignableFrom(object.getClass())
                || AbsBlueCheckActivity.class.isAssignableFrom(object.getClass())
                || HandSignDialog.class.equals(object.getClass())
                || HandSignActivity.class.equals(object.getClass())
                || KeyDeviceMoney.class.equals(object.getClass())
                || KeyDevice.class.equals(object.getClass())
                || PaySDK.class.equals(object.getClass())
        ) {
            return SwiperFactory.SwiperFactoryHolder.instance;
        }
        throw new ClassCastException("Pay SDK的刷卡器工厂SwiperFactory,不对外开放！");
    }

    public SwiperFactory openSwiperActivity(Context context) {
        // Goes straight to the swipe screen only when a driver exists, reports ready and the job
        // is not DeviceInfo; method must be set by then, since equals is called on it. Otherwise
        // the model tag is cleared and the device-search screen opens.
        if (swiperInstance != null && swiperInstance.isDeviceReady() && !method.equals(SwiperMethod.DeviceInfo)) {
            context.startActivity(new Intent(context, ConfigUtils.swipeCardClass));
        } else {
            Params.SwiperTag = "";
            context.startActivity(new Intent(context, ConfigUtils.blueCheckClass));
        }
        return this;
    }

    /**
     * Each class given must extend the matching SDK base activity. A null class skips the check
     * and is still stored, replacing the default in ConfigUtils.
     */
    public SwiperFactory initDiyActivity(Class<T> blueCheck, Class<K> swiperCard) {
        if (blueCheck != null && !AbsBlueCheckActivity.class.isAssignableFrom(blueCheck)) {
            throw new ClassCastException("@SwiperFactory init(context,blueCheck,swiperCard)中,blueCheck "
                    + "与 swiperCard需要继承SDK提供的父类！");
        }
        if (swiperCard != null && !AbsSwipeCardActivity.class.isAssignableFrom(swiperCard)) {
            throw new ClassCastException("@SwiperFactory init(context,blueCheck,swiperCard)中,blueCheck "
                    + "与 swiperCard需要继承SDK提供的父类！");
        }
        ConfigUtils.blueCheckClass = blueCheck;
        ConfigUtils.swipeCardClass = swiperCard;
        return this;
    }

    public void setSwiper(Swiper swiper) {
        Logger.e("@data::initSwiper" + swiper);
        // For DeviceInfo and GetPasm jobs the old driver is closed and dropped before a new one is
        // built. For other jobs it is replaced without close.
        if (swiperInstance != null && (getMethod() == SwiperMethod.DeviceInfo ||
                getMethod() == SwiperMethod.GetPasm)) {
            Logger.e("@data终端激活需要断开连接");
            swiperInstance.close();
            swiperInstance.isConnected();
            swiperInstance = null;
        }

        // Maps each model to its driver class; several models share one. Only WP30 and YH200 also
        // set Params.SwiperTag. An unknown model throws NullPointerException, and a null swiper
        // fails at the switch.
        switch (swiper) {
            case Anf01:
            case G30:
                swiperInstance = new SwiperAnf(swiper);
                break;
            case M60:
            case A80:
                swiperInstance = new SwiperJhl(swiper);
                break;

            case P27:
            case P8:
                swiperInstance = new SwiperDc(swiper);
                break;
            case K205:
                swiperInstance = new SwiperK205(swiper);
                break;

            case N58:
                swiperInstance = new SwiperN58(swiper);
                break;
            case Impos:
                swiperInstance = new SwiperImpos(swiper);
                break;
            case WP30:
                Params.SwiperTag = "WP30";
                swiperInstance = new SwiperWP30(swiper);
                break;

            case YH200:
                Params.SwiperTag = "YH200";
                swiperInstance = new SwiperYH200(swiper);
                break;
            default:
                throw new NullPointerException("尚未查询到此刷卡器！请联系技术对接人员！");
        }
        // The model is recorded and init runs only once the new driver is built.
        if (null != swiperInstance) {
            this.swiper = swiper;
            swiperInstance.init();
        }
    }


    /**
     * 描述信息：扫描
     */
    public void startScan(BlueScanListener blueScanListener) {
        // Unlike connect and startSwipe, scan and disconnect show a toast instead of failing when
        // no driver is set.
        if (null != swiperInstance) {
            swiperInstance.startScan(blueScanListener);
        } else {
            ShowUtils.showToast("sdk：swiper不能为空！");
        }
    }

    /**
     * 描述信息：断开
     */
    public void disconnect() {
        if (null != swiperInstance) {
            swiperInstance.disconnect();
        } else {
            ShowUtils.showToast("sdk：swiper不能为空！");
        }
    }

    /**
     * 描述信息：连接
     */
    public void connect(BlueDevice blueDevice, BlueConnectListener blueConnectListener) {
        swiperInstance.connect(blueDevice, blueConnectListener);
    }

    /**
     * 描述信息：刷卡器开始刷卡
     */
    public void startSwipe() {
        swiperInstance.startSwipe();
    }

    public void swipe(SwiperListener swiperListener) {
        // CardNo only attaches the listener and starts nothing here. Pay passes order number,
        // transaction number and amount from SwiperParams to the driver's pay. Other jobs, or a
        // null method, do nothing.
        if (SwiperMethod.CardNo.equals(getMethod())) {//刷卡
            swiperInstance.setSwiperListener(swiperListener);
        } else if (SwiperMethod.Pay.equals(getMethod())) {//收款
            Logger.i("@data:toSwiper()" + getPayTransNo());
            Logger.i("@data:toSwiper()" + getPayOrder());
            Logger.i("@data:toSwiper():" + getPayMoney());
            Logger.i("@data:toSwiper()" + getPayMoney());
            swiperInstance.pay(getPayOrder(), getPayTransNo(), getPayMoney(), swiperListener);
        }
    }


    /***
     * 描述信息：刷卡器停止刷卡
     */
    public void stopSwipe() {
        swiperInstance.stopSwipe();
    }

    public void clearAndClose() {
        // SwiperParams values are cleared first, then the driver is closed. The static reference
        // is kept, so later calls still reach the closed driver.
        clearParam();

        if (null != swiperInstance) {
            swiperInstance.close();
        }
    }

    /**
     * 描述信息：设备终端查询
     */
    public void openDeviceInfo(Context context) {
        // When the driver is ready for a DeviceInfo job, this runs InSdkDeviceMoney and forwards
        // each callback to the listener from setExecuteListener. onNext casts the result to
        // KeyDeviceMoney, so any other Key type throws ClassCastException. If the driver is not
        // ready, device search opens without clearing SwiperTag.
        if (swiperInstance != null && swiperInstance.isDeviceReady() && method.equals(SwiperMethod.DeviceInfo)) {
            new InSdkDeviceMoney().excute(context, new ExcuteListener() {
                @Override
                public void onNext(TAG tag, Key key) {
                    onNextMoney(tag, (KeyDeviceMoney) key);
                }

                public void onNextMoney(TAG tag, KeyDeviceMoney deviceMoney) {
                    getExecuteListener().onNext(tag, deviceMoney);
                }

                @Override
                public void onBegin(TAG tag) {
                    getExecuteListener().onBegin(tag);
                }

                @Override
                public void onComplete(TAG tag) {
                    getExecuteListener().onComplete(tag);
                }

                @Override
                public void onError(Throwable e) {
                    getExecuteListener().onError(e);
                }

                @Override
                public void onError(TAG tag, String msg, String code) {
                    getExecuteListener().onError(tag, msg, code);
                }
            });
        } else {
            context.startActivity(new Intent(context, ConfigUtils.blueCheckClass));
        }
    }

    /**
     * 描述信息：设备终端激活
     */
    public void openPasm(Context context) {
        // When the driver is ready for a GetPasm job, this reports at once through onNext with a
        // KeyDevice built from an empty ApiRespose; no server call is made. Otherwise device
        // search opens.
        if (swiperInstance != null && swiperInstance.isDeviceReady() && method.equals(SwiperMethod.GetPasm)) {
            KeyDevice keyDevice = new KeyDevice(new ApiRespose());//sdk获取的，并不需要服务器返回参数
            getExecuteListener().onNext(TAG.GetPasm, keyDevice);
        } else {
            context.startActivity(new Intent(context, ConfigUtils.blueCheckClass));
        }
    }

    public String getSwiperName() {
        // Returns a fixed placeholder until setSwiper has stored a model.
        return swiper == null ? "未知刷卡器" : swiper.getName();
    }

    public void setExecuteListener(ExcuteListener executeListener) {
        this.executeListener = executeListener;
    }

    public ExcuteListener getExecuteListener() {
        return executeListener;
    }

    /**
     * Holder idiom: the instance is created when this class first loads, on the first getInstance
     * call that passes the check.
     */
    private static class SwiperFactoryHolder {
        private static final SwiperFactory instance = new SwiperFactory();
    }

    public void setMethod(SwiperMethod method) {
        this.method = method;
    }

    public SwiperMethod getMethod() {
        return method;
    }

    public AbsSwiper getSwiperInstance() {
        return swiperInstance;
    }
}
