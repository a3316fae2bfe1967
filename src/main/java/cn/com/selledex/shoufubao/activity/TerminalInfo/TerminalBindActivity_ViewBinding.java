/*
 * Wires the bind activity's view fields to its inflated layout and later clears them. The
 * constructor looks up each id in the source view and casts it with ButterKnife's
 * findRequiredViewAsType, which throws when a view is absent or of another type. unbind nulls
 * every field so the views are no longer held by the activity, then drops its own target
 * reference, so the instance can be unbound only once.
 */
package cn.com.selledex.shoufubao.activity.TerminalInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

/**
 * Description:终端绑定
 */

public class TerminalBindActivity_ViewBinding<T extends TerminalBindActivity> implements Unbinder {
    /**
     * Held from construction until unbind sets it to null.
     */
    protected T target;


    /**
     * The ids must exist in the layout passed as source, or binding fails on the first one
     * missing.
     */
    public TerminalBindActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_terminal_bind_content, "field 'layoutContent'", LinearLayout.class);
        target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_terminal_bind_result, "field 'imgResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_terminal_bind_result, "field 'tvResult'", TextView.class);
        target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_terminal_bind_result, "field 'layoutResult'", LinearLayout.class);
        target.mlineViewMerNo = Utils.findRequiredViewAsType(source, R.id.line_terminal_bind_merNo, "field 'mlineViewMerNo'", LineView.class);
        target.mlineViewTermId = Utils.findRequiredViewAsType(source, R.id.line_terminal_bind_termId, "field 'mlineViewTermId'", LineView.class);
        target.mlineViewBrand = Utils.findRequiredViewAsType(source, R.id.line_terminal_bind_brand, "field 'mlineViewBrand'", LineView.class);
        target.mlineViewModel = Utils.findRequiredViewAsType(source, R.id.line_terminal_bind_model, "field 'mlineViewModel'", LineView.class);
        target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        target.et_sersn = Utils.findRequiredViewAsType(source, R.id.et_sersn, "field 'et_sersn'", EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutContent = null;
        target.imgResult = null;
        target.tvResult = null;
        target.layoutResult = null;
        target.mlineViewMerNo = null;
        target.mlineViewTermId = null;
        target.mlineViewBrand = null;
        target.mlineViewModel = null;
        target.iv_scan = null;
        target.et_sersn = null;
        target.btnConfirm = null;

        // Clearing target last marks the binder as spent for the check above.
        this.target = null;
    }
}
