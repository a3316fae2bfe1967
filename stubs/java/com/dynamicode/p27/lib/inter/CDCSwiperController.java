/*
 * Each call answers on a fresh thread, so the listener must be set before any call. connectDevice
 * leaves connected true only for one of the two fixed addresses. startSwiper and getCardNumber
 * read that flag and report error 2005 without it, while cancleTrans does nothing.
 */
package com.dynamicode.p27.lib.inter;

import android.content.Context;

import com.dynamicode.p27.lib.bluetooth4.DcBleDevice;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import standin.devices.TestCard;

/**
 * Stand-in for the P27/P8 Bluetooth reader's controller (com.dynamicode); no device is driven. A
 * scan finds two readers, "P27-STANDIN" and "P84-STANDIN"; either connects, reports its terminal
 * number and KSN, and a swipe reads the test card of standin.devices.TestCard. Callbacks come on a
 * worker thread, as a reader's do.
 */
public class CDCSwiperController {
    private static final DcBleDevice[] DEVICES = {
            new DcBleDevice("P27-STANDIN", "00:11:22:33:44:27"),
            new DcBleDevice("P84-STANDIN", "00:11:22:33:44:84")};
    private static CDCSwiperController instance;

    private DCSwiperControllerListener listener;
    private volatile boolean connected;

    public static synchronized CDCSwiperController getInstance(Context context) {
        if (instance == null) {
            instance = new CDCSwiperController();
        }
        return instance;
    }

    public void setM_swiperControllerListener(DCSwiperControllerListener listener) {
        this.listener = listener;
    }

    private void later(Runnable callback) {
        new Thread(callback).start();
    }

    public void startScan(String[] nameFilters, long seconds) {
        later(() -> {
            listener.onDeviceScanning();
            listener.onDeviceListRefresh(Arrays.asList(DEVICES));
        });
    }

    public void stopScan() {
        later(() -> listener.onDeviceScanStopped());
    }

    public void connectDevice(String address, int timeout) {
        later(() -> {
            connected = false;
            for (DcBleDevice device : DEVICES) {
                connected |= device.getAddress().equals(address);
            }
            if (connected) {
                listener.onDeviceConnected();
            } else {
                listener.onDeviceConnectedFailed();
            }
        });
    }

    public void disconnectDevice() {
        if (connected) {
            connected = false;
            later(() -> listener.onDeviceDisconnected());
        }
    }

    public void getDeviceInfo() {
        later(() -> {
            Map<String, String> info = new HashMap<>();
            info.put("TERMINALSN", TestCard.get("terminalSn"));
            info.put("KSN", TestCard.get("ksn"));
            listener.onReturnDeviceInfo(info);
        });
    }

    public void startSwiper(String transSn, String transKey, String amount, int mode, int timeout, boolean showAmount) {
        later(() -> {
            if (!connected) {
                listener.onError(2005);
                return;
            }
            listener.onWaitingForCardSwipe();
            listener.onDetectedCard();
            listener.onReturnCardInfo("00", TestCard.get("track2"), TestCard.get("pan"));
        });
    }

    /**
     * The P8 series' form, with its model name.
     */
    public void startSwiper(String transSn, String transKey, String amount, int mode, int timeout, String model, boolean showAmount) {
        startSwiper(transSn, transKey, amount, mode, timeout, showAmount);
    }

    public void getCardNumber(int timeout) {
        later(() -> {
            if (connected) {
                listener.onReturnCardNum(TestCard.get("pan"));
            } else {
                listener.onError(2005);
            }
        });
    }

    public void cancleTrans() {
    }
}
