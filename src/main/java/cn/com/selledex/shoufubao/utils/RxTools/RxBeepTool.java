/*
 * Static beep helper whose shown behaviour is a single optional vibration passed on to
 * RxVibrateTool.
 */
package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.media.MediaPlayer;

/**
 * des:哔一声工具类
 */
public class RxBeepTool {

    private static MediaPlayer mediaPlayer;

    private static boolean playBeep = false;

    private static final float BEEP_VOLUME = 0.50f;

    private static final int VIBRATE_DURATION = 200;


    /**
     * 提示一次，启用震动时震动一次.
     *
     * @param mContext 上下文.
     * @param vibrate  是否启用震动.
     */
    public static void playBeep(Activity mContext, boolean vibrate) {

        if (vibrate) {
            // VIBRATE_DURATION gives 200 ms; when vibrate is false the method does nothing.
            RxVibrateTool.vibrateOnce(mContext, VIBRATE_DURATION);
        }
    }


}
