/*
 * Reads the system display metrics to convert dip to pixels and to report the screen size.
 */
package cn.com.selledex.shoufubao.widget;

import android.content.res.Resources;

/**
 * Sizes of this device's screen.
 */
public class DeviceUtils {

    public static int dipToPX(float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dip at density 1.5 gives
        // 4.5, plus 0.5 is 5.0, so 5.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
