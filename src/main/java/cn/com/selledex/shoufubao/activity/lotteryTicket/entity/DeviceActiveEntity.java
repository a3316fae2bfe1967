package cn.com.selledex.shoufubao.activity.lotteryTicket.entity;

import java.io.Serializable;

/**
 * 设备激活时携带的参数: what the device's QR code holds (its id, key and MAC, as JSON).
 */
public class DeviceActiveEntity implements Serializable {

    private String deviceId;
    private String deviceKey;
    private String deviceMac;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceMac() {
        return deviceMac;
    }
}
