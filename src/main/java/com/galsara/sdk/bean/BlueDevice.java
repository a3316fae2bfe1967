/*
 * Holds a scanned card reader's name and address, plus the Android BluetoothDevice when the
 * three-argument constructor is used.
 */
package com.galsara.sdk.bean;

import android.bluetooth.BluetoothDevice;

/**
 * 描述信息：扫描到的蓝牙刷卡器
 */
public class BlueDevice {
    private String name;
    private String address;
    /**
     * Stays null when the object is built with the two-argument constructor.
     */
    private BluetoothDevice device;

    public BlueDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public BlueDevice(String name, String address, BluetoothDevice device) {
        this(name, address);
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
