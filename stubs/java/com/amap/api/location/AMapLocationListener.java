/*
 * Stand-in for AMap location (com.amap.api.location), a location service that is not rebuilt here:
 * the real SDK locates through AMap's servers (with a key) and the phone's radios, which this host
 * has not. The device's position is the system property shoufubao.location (see AMapLocationClient).
 * Told each location result.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
