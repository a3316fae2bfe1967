/*
 * Declares the reader events that a listener receives: scan progress and device lists, connection
 * results, card prompts, card data, device information, timeouts and error codes.
 */
package com.zenrebex.anf01.lib.inter;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ANF01/G30 reader library's callbacks (com.zenrebex): the ones the SDK's
 * SwiperAnf receives.
 */
public interface AFSwiperControllerListener {
    void onTimeout();

    void onReturnCardNum(String cardNumber);

    void onReturnCardInfo(String cardInfo, String transNo, String cardType);

    void onReturnDeviceInfo(Map<String, String> deviceInfo);

    void onDeviceScanning();

    void onDeviceScanStopped();

    void onDeviceListRefresh(List<AFBleDevice> devices);

    void onDeviceConnected();

    void onDeviceConnectedFailed();

    void onDeviceDisconnected();

    void onWaitingForCardSwipe();

    void onPressCancleKey();

    void onDetectedCard();

    void onDisplayBalance();

    void onError(int errorCode);

    void onNeedInsertICCard();

    void onWaitingForDevice();
}
