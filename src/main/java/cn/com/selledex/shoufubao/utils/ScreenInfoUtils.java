/*
 * Reads the status bar height from the platform's status_bar_height dimension and logs the screen
 * density and pixel size along the way; only the height is returned.
 */
package cn.com.selledex.shoufubao.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenInfoUtils {
    private Context mContext;
    private static final String TAG = "ScreenInfoUtils";
    public ScreenInfoUtils(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Returns the height in pixels, or -1 when the platform resource is not found. The context
     * must be an Activity, because the display metrics come from its WindowManager.
     */
    public int getStatusInfo(){
        int resourceId = mContext.getResources().getIdentifier("status_bar_height","dimen","android");
        int statusBarHeight = -1;
        if(resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        Logger.i(TAG, "statusBarHeight: " + statusBarHeight );

        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = ((Activity) mContext).getWindowManager();
        wm.getDefaultDisplay().getMetrics(metric);
        float density  = metric.density;
        Logger.i(TAG, "DENSITY: " + density);

        int width = metric.widthPixels;
        int height = metric.heightPixels;
        Logger.i(TAG, "WIDTH: " + width +" HEIGHT: " + height);

        return statusBarHeight;
    }
}
