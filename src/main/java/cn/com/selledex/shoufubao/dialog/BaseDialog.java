package cn.com.selledex.shoufubao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A dialog that takes its look from the style a subclass names and its content from the view the
 * subclass builds; both are in place when the constructor returns. Its setters return the dialog,
 * so a caller sets it up and shows it in one chain.
 */
public abstract class BaseDialog {

    protected Context context;
    private final Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, getDialogStyleId());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getView());
    }

    protected abstract int getDialogStyleId();

    protected abstract View getView();

    public BaseDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
