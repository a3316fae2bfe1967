package cn.com.selledex.shoufubao.utils.RxTools;

import android.content.Context;
import android.os.Vibrator;

/**
 * des:震动的相关操作工具类
 */
public class RxVibrateTool {

    private static Vibrator vibrator;


    /**
     * 震动一次.
     *
     * @param context     上下文
     * @param millisecond 震动时间.
     */
    public static void vibrateOnce(Context context, int millisecond) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(millisecond);
    }

    /**
     * 为了避免在一个具体的场景想要制造非常复杂的震动效果，所以传递一个数组。
     *
     * @param context
     * @param pattern {停止,开启,停止,开启}
     */
    public static void vibrateComplicated(Context context, long pattern[], int repeate) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        vibrator.vibrate(pattern, repeate);
    }


    /**
     * Stop vibration. please use it with RxVibrateTool.vibrateOnce
     */
    public static void vibrateStop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

}
