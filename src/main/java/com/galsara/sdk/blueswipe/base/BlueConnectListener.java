/*
 * Reader connection callbacks; only onConnected is required, the others default to no-ops.
 */
package com.galsara.sdk.blueswipe.base;

public interface BlueConnectListener {
    void onConnected();//连接成功

    default void onConnectFailed() {

    }//连接失败

    default void onDeviceInfo() {

    }//查询设备信息

    default void onDeviceInfoFailed() {

    }//查询设备信息失败
}
