/*
 * Common contract each card-reader driver follows: scan, connect, start or stop swiping, take
 * payment and disconnect.
 */
package com.galsara.sdk.blueswipe.base;

import com.galsara.sdk.bean.BlueDevice;

/**
 * 描述信息： 刷卡器接口标准
 **/
public interface ISwiper {
    void startScan(BlueScanListener blueScanListener);

    void setSwiperListener(SwiperListener swiperListener);//设置刷卡监听

    void pay(String orderNo, String transNo, String money, SwiperListener swiperListener);//收款

    boolean connect(BlueDevice blueDevice, BlueConnectListener blueConnectListener);

    void startSwipe();//开始刷卡

    void stopSwipe();

    void disconnect();

    boolean isConnected();

    /**
     * Returns a fixed 30 unless a driver overrides it; getRetryTimeout below does the same with
     * 10.
     */
    default long getTimeout() {
        return 30;
    }

    default long getRetryTimeout() {
        return 10;
    }
}
