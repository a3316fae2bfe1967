package cn.com.selledex.shoufubao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A dialog that takes its look from the style a subclass names and its content from the view the
 * subclass builds; both are in place when the constructor returns.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        getContext().getTheme().applyStyle(getDialogStyleId(), true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getView());
    }

    protected abstract int getDialogStyleId();

    protected abstract View getView();
}
