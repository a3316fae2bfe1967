/*
 * Lists the three location sources to choose from; the last is Android's built-in location.
 */
package com.galsara.sdk.utils.location;

/**
 * 描述信息：定位方式：百度、高德或Android原生定位
 */
public enum LocationMode {
    BaiDu,
    GaoDe,
    Android
}
