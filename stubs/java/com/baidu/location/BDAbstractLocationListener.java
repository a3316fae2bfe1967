/*
 * Stand-in for Baidu location (com.baidu.location), a location service that is not rebuilt here
 * and that no registry serves (the app first asks AMap location, also a stand-in).
 * Told each location result.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
