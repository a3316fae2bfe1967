/*
 * Holds SDK-wide settings: a version string, fixed flags, the server base address chosen by build
 * mode, and the activity classes SwiperFactory launches.
 */
package com.galsara.sdk.config;

import com.galsara.sdk.Utils;
import com.galsara.sdk.activity.BlueCheckActivity;
import com.galsara.sdk.activity.SwipeCardActivity;

public class ConfigUtils {
    public static final String sdkVersion = "v3.1.5.1";
    public static final boolean debugEnabled = false;
    public static final boolean onlineEnabled = true;

    /**
     * Picks the local test server when Utils.isDebug() returns true and the public one otherwise.
     * The choice is fixed once, when the class loads.
     */
    public static final String baseUrl = Utils.isDebug() ? "http://192.168.10.208:18585/" : "https://sdk.vendor.example:27008/";

    /**
     * 银行logo：
     */
    public static String bankPicUrl = "https://info.vendor.example:10084/infointrfc/showBankPic.action?bankid=";

    /**
     * These defaults are replaced by SwiperFactory.initDiyActivity, including by null.
     */
    public static Class blueCheckClass = BlueCheckActivity.class;
    public static Class swipeCardClass = SwipeCardActivity.class;
}
