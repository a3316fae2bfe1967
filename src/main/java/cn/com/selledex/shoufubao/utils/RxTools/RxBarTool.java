package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.com.selledex.shoufubao.utils.StatusBarCompat;

/**
 * The status bar of the sign-in and account screens: a colour from the resources and dark icons
 * on a light bar.
 */
public class RxBarTool {

    /** colorId is a colour resource (R.color.x). */
    public static void setStatusBarColor(Activity activity, int colorId) {
        StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, colorId));
    }

    /** Dark status bar icons, for a light bar. */
    public static void StatusBarLightMode(Activity activity) {
        setLightIcons(activity, true);
    }

    /** The bar's colour, with dark icons when dark is true. */
    public static void setStatusBarMode(Activity activity, boolean dark, int colorId) {
        setStatusBarColor(activity, colorId);
        setLightIcons(activity, dark);
    }

    private static void setLightIcons(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
