/*
 * Stand-in for AMap location (com.amap.api.location), a location service that is not rebuilt here:
 * the real SDK locates through AMap's servers (with a key) and the phone's radios, which this host
 * has not. The device's position is the system property shoufubao.location (see AMapLocationClient).
 * How a client locates. Only once-or-repeated matters here; the rest changes nothing.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean onceLocation;

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setNeedAddress(boolean need) {
    }

    public void setHttpTimeOut(long timeout) {
    }

    public void setMockEnable(boolean enable) {
    }
}
