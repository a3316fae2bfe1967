package cn.com.selledex.shoufubao.utils.RxTools;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message at the bottom of the screen.
 */
public class RxToast {

    public static Toast normal(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
