/*
 * Stand-in for AMap location (com.amap.api.location), a location service that is not rebuilt here:
 * the real SDK locates through AMap's servers (with a key) and the phone's radios, which this host
 * has not. The device's position is the system property shoufubao.location (see AMapLocationClient).
 * A location result: the position and its place, or an error code (0 when located).
 */
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final String[] place;

    /**
     * From the setting's text "latitude,longitude,province,city,district,cityCode,adCode,address";
     * no text, or one without a position, gives a failure.
     */
    AMapLocation(String setting) {
        String[] fields = setting == null ? new String[0] : setting.split(",", 8);
        place = fields;
        errorCode = fields.length == 8 ? 0 : 12;
        errorInfo = errorCode == 0 ? "success" : "定位失败: 没有位置 (shoufubao.location)";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return errorCode == 0 ? Double.parseDouble(place[0].trim()) : 0;
    }

    public double getLongitude() {
        return errorCode == 0 ? Double.parseDouble(place[1].trim()) : 0;
    }

    public String getProvince() {
        return field(2);
    }

    public String getCity() {
        return field(3);
    }

    public String getDistrict() {
        return field(4);
    }

    public String getCityCode() {
        return field(5);
    }

    public String getAdCode() {
        return field(6);
    }

    public String getAddress() {
        return field(7);
    }

    private String field(int index) {
        return errorCode == 0 ? place[index].trim() : "";
    }
}
