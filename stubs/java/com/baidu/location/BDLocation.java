/*
 * Stand-in for Baidu location (com.baidu.location), a location service that is not rebuilt here
 * and that no registry serves (the app first asks AMap location, also a stand-in).
 * A location result; here always one without a fix (no coordinates, no address).
 */
package com.baidu.location;

public class BDLocation {
    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getCountryCode() {
        return null;
    }

    /** The kind of result: 0, no fix. */
    public int getLocType() {
        return 0;
    }
}
