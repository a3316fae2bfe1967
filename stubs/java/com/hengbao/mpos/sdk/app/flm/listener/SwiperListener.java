package com.hengbao.mpos.sdk.app.flm.listener;

import com.hengbao.mpos.sdk.app.flm.bean.Device;

import java.util.List;

/**
 * Stand-in for the imPOS reader library's callbacks (com.hengbao, whose names are shortened), as
 * the SDK's SwiperImpos reads them.
 */
public interface SwiperListener {
    /** connected */
    void a();

    /** disconnected */
    void b();

    /** scan timed out */
    void c();

    /** connect timed out */
    void d();

    /** devices found (android.bluetooth.BluetoothDevice) */
    void a(List devices);

    /** device information */
    void a(Device device);

    /** error */
    void a(int errorCode, String message);

    /** track data of a swipe */
    void a(String cardType, String ksn, String data);

    /** swipe cancelled */
    void e();

    /** card number */
    void a(String cardNo);
}
