/*
 * Each call answers on a thread of its own, so callbacks from two calls made close together can
 * arrive in either order. startSwiper and getCardNumber work only after a connectDevice that named
 * the fixed address.
 */
package com.zenrebex.anf01.lib.inter;

import android.content.Context;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.devices.TestCard;

/**
 * Stand-in for the ANF01/G30 Bluetooth reader's controller (com.zenrebex); no device is driven. A
 * scan finds one reader, "AF60-STANDIN"; it connects, reports its terminal number and KSN, and a
 * swipe reads the test card of standin.devices.TestCard. Callbacks come on a worker thread, as a
 * reader's do.
 */
public class CAFSwiperController {
    private static final String NAME = "AF60-STANDIN";
    private static final String ADDRESS = "00:11:22:33:44:60";
    private static CAFSwiperController instance;

    private AFSwiperControllerListener listener;
    private volatile boolean connected;

    public static synchronized CAFSwiperController getInstance(Context context) {
        if (instance == null) {
            instance = new CAFSwiperController();
        }
        return instance;
    }

    public void setM_swiperControllerListener(AFSwiperControllerListener listener) {
        this.listener = listener;
    }

    private void later(Runnable callback) {
        new Thread(callback).start();
    }

    /**
     * The name filters and the seconds are ignored, and this scan never ends by itself; only
     * stopScan gives onDeviceScanStopped.
     */
    public void startScan(String[] nameFilters, long seconds) {
        later(() -> {
            listener.onDeviceScanning();
            listener.onDeviceListRefresh(Collections.singletonList(new AFBleDevice(NAME, ADDRESS)));
        });
    }

    public void stopScan() {
        later(() -> listener.onDeviceScanStopped());
    }

    public void connectDevice(String address, long timeout) {
        later(() -> {
            connected = ADDRESS.equals(address);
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

    /**
     * Only the connection is checked. The amount, mode and timeout are ignored, and the card info
     * comes at once with card type "00", where a real reader waits for a card to be swiped.
     */
    public void startSwiper(String orderId, String transNo, String amount, int mode, long timeout, boolean showAmount) {
        later(() -> {
            if (!connected) {
                listener.onError(2005);
                return;
            }
            listener.onWaitingForCardSwipe();
            listener.onDetectedCard();
            listener.onReturnCardInfo(TestCard.get("track2"), transNo, "00");
        });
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

    /**
     * Empty here: there is never a swipe to cancel, since startSwiper answers at once.
     */
    public void cancleTrans() {
    }
}
