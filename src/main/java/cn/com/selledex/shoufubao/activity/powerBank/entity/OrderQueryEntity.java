/*
 * Carries the filter values for an order query (start and end time, brand, device model, number
 * and status, store name) as strings, so they can be handed on as one Serializable object.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import java.io.Serializable;

/**
 * 订单查询传递的参数
 */
public class OrderQueryEntity implements Serializable{
    private String startTime;
    private String endTime;
    private String brand;
    private String deviceModel;
    private String deviceNumber;
    private String deviceStatus;
    private String storeName;

    public OrderQueryEntity() {
    }

    /**
     * Takes all seven filters in field order; once built the object cannot change, as the class
     * offers getters and no setters.
     */
    public OrderQueryEntity(String startTime, String endTime, String brand, String deviceModel, String deviceNumber, String deviceStatus, String storeName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.brand = brand;
        this.deviceModel = deviceModel;
        this.deviceNumber = deviceNumber;
        this.deviceStatus = deviceStatus;
        this.storeName = storeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getBrand() {
        return brand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }


    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getStoreName() {
        return storeName;
    }
}
