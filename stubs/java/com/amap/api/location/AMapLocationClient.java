/*
 * Stand-in for AMap location (com.amap.api.location), a location service that is not rebuilt here:
 * the real SDK locates through AMap's servers (with a key) and the phone's radios, which this host
 * has not. The device's position is the system property shoufubao.location (see AMapLocationClient).
 * Once started, it reports to its listener on the main thread: the position of the setting
 * shoufubao.location ("latitude,longitude,province,city,district,cityCode,adCode,address"), or,
 * while it is unset, a failure; again every two seconds until stopped, unless the option asks for
 * one location.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** The setting that holds the device's position. */
    private static final String POSITION = "shoufubao.location";
    private static final long INTERVAL_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL_MS);
            }
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(System.getProperty(POSITION)));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The key that AMap's servers check; no server is asked here. */
    public static void setApiKey(String key) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
