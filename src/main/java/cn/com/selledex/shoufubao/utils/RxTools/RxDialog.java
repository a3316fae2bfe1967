package cn.com.selledex.shoufubao.utils.RxTools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The base of the app's picture dialogs (guide, gas, insurance, reward): no title bar and a
 * clear window, so the dialog's own layout is all that shows; centred unless a gravity is given.
 */
public class RxDialog extends android.app.Dialog {

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(1f, Gravity.CENTER);
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(1f, Gravity.CENTER);
    }

    public RxDialog(Context context) {
        super(context);
        init(1f, Gravity.CENTER);
    }

    public RxDialog(Activity context) {
        super(context);
        init(1f, Gravity.CENTER);
    }

    /** alpha is the window's opacity (0 to 1); gravity where the dialog sits. */
    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        init(alpha, gravity);
    }

    private void init(float alpha, int gravity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }
}
