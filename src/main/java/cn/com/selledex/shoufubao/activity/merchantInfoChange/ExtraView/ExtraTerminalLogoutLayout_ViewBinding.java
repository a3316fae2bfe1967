/*
 * Binds the root frame and the terminal RecyclerView of ExtraTerminalLogoutLayout, and nulls them
 * on unbind. The layout's initView runs it through ButterKnife.bind(this).
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ExtraTerminalLogoutLayout_ViewBinding<T extends ExtraTerminalLogoutLayout> implements Unbinder {
    protected T target;

    /**
     * Either lookup fails, naming its field, if the view is missing or has another type.
     */
    public ExtraTerminalLogoutLayout_ViewBinding(T target, View source) {
        this.target = target;

        target.rl_base = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'rl_base'", FrameLayout.class);
        target.rc_termNumsList = Utils.findRequiredViewAsType(source, R.id.rc_termNumsList, "field 'rc_termNumsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_base = null;
        target.rc_termNumsList = null;

        this.target = null;
    }
}
