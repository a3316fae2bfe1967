package com.hengbao.mpos.sdk.app.flm.Impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.hengbao.mpos.sdk.app.flm.bean.Device;
import com.hengbao.mpos.sdk.app.flm.listener.SwiperListener;

import java.util.ArrayList;
import java.util.List;

import standin.devices.TestCard;

/**
 * Stand-in for the imPOS Bluetooth reader's controller (com.hengbao, whose names are shortened);
 * no device is driven. A scan reports the phone's paired Bluetooth devices; a device connects,
 * reports its terminal number and KSN, and a swipe reads the test card of standin.devices.TestCard.
 * Callbacks come on a worker thread, as a reader's do.
 */
public class SwiperController {
    private static SwiperController instance;

    private SwiperListener listener;
    private volatile boolean connected;

    /** the controller */
    public static synchronized SwiperController a(Context context) {
        if (instance == null) {
            instance = new SwiperController();
        }
        return instance;
    }

    private void later(Runnable callback) {
        new Thread(callback).start();
    }

    /** sets the listener */
    public void a(SwiperListener listener) {
        this.listener = listener;
    }

    /** scans for the given seconds */
    public void a(int seconds) {
        later(() -> {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            List<BluetoothDevice> found = new ArrayList<>();
            if (adapter != null && adapter.isEnabled()) {
                found.addAll(adapter.getBondedDevices());
            }
            listener.a(found);
        });
    }

    /** stops scanning */
    public void a() {
    }

    /** connects */
    public void a(BluetoothDevice device) {
        later(() -> {
            connected = device != null;
            if (connected) {
                listener.a();
            } else {
                listener.d();
            }
        });
    }

    /** disconnects */
    public void b() {
        if (connected) {
            connected = false;
            later(() -> listener.b());
        }
    }

    /** device information */
    public void c() {
        later(() -> listener.a(new Device(TestCard.get("terminalSn"), TestCard.get("ksn"))));
    }

    /** cancels the swipe */
    public void d() {
        later(() -> listener.e());
    }

    /** reads the card number */
    public void g() {
        later(() -> {
            if (connected) {
                listener.a(TestCard.get("pan"));
            } else {
                listener.a(2005, "POS设备连接失败");
            }
        });
    }

    /** starts a transaction of the amount (yuan) */
    public void a(String transSn, String transKey, double amount, TransType type, int timeout) {
        later(() -> {
            if (connected) {
                listener.a("00", TestCard.get("ksn"), TestCard.get("track2"));
            } else {
                listener.a(2005, "POS设备连接失败");
            }
        });
    }
}
