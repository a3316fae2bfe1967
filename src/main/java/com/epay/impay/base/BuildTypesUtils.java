package com.epay.impay.base;

import cn.com.selledex.shoufubao.BuildConfig;

/**
 * The app's build settings: the server's base URL (Java system property "shoufubao.server", by
 * default the server stand-in on this machine) and the debug mode of the build.
 */
public class BuildTypesUtils {

    private static final String BASE_URL = System.getProperty("shoufubao.server", "http://127.0.0.1:8080/");

    public static boolean getDebugMode() {
        return BuildConfig.DEBUG;
    }

    public static String getConsultPageURL() {
        return BASE_URL;
    }

    public static String getWeekReportUrl() {
        return BASE_URL;
    }
}
