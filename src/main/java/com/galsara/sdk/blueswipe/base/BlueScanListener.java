package com.galsara.sdk.blueswipe.base;

import com.galsara.sdk.bean.BlueDevice;

import java.util.List;

/**
 * 描述信息：蓝牙刷卡器扫描监听
 */
public interface BlueScanListener {
    /**
     * 扫描结束，找到的刷卡器
     */
    void onScanOver(List<BlueDevice> devices);

    /**
     * 没有找到刷卡器
     */
    void onScanFailed();
}
