/*
 * The callbacks CDCSwiperController invokes from its worker threads, none of them on the main
 * thread.
 */
package com.dynamicode.p27.lib.inter;

import com.dynamicode.p27.lib.bluetooth4.DcBleDevice;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the P27/P8 reader library's callbacks (com.dynamicode): the ones the SDK's SwiperDc
 * receives.
 */
public interface DCSwiperControllerListener {
    void onDeviceScanning();

    void onDeviceScanStopped();

    void onDeviceListRefresh(List<DcBleDevice> devices);

    void onDeviceConnected();

    void onDeviceConnectedFailed();

    void onDeviceDisconnected();

    void onWaitingForDevice();

    void onReturnDeviceInfo(Map<String, String> deviceInfo);

    void onWaitingForCardSwipe();

    void onTimeout();

    void onError(int errorCode);

    void onReturnCardInfo(String cardType, String encTrackInfo, String cardInfo);

    void onNeedInsertICCard();

    void onDetectedCard();

    void onReturnCardNum(String cardNumber);

    void onPressCancleKey();
}
