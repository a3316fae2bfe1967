/*
 * Mutable static API keys for map, OCR and face services; Face_API and OCR_API start with the same
 * value.
 */
package com.galsara.sdk.config;

public class KeyConfig {
    public static String MAP_BAIDU_KEY = "";

    public static String MAP_GAODE_KEY = "";

    public static String OCR_JUNYU_KEY = "";

    public static String Face_API = "ZX0017";

    public static String OCR_API = "ZX0017";
}
