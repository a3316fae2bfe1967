package com.zenrebex.anf01.lib.bluetooth4;

/**
 * Stand-in for the ANF01/G30 reader library's scanned device (com.zenrebex): a name and an address.
 */
public class AFBleDevice {
    private final String deviceName;
    private final String address;

    public AFBleDevice(String deviceName, String address) {
        this.deviceName = deviceName;
        this.address = address;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAddress() {
        return address;
    }
}
