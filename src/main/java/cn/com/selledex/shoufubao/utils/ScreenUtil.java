/*
 * Converts dp to whole pixels at the display's density, rounding: 10dp at density 1.5 gives 15.
 */
package cn.com.selledex.shoufubao.utils;

import android.content.Context;

public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
