/*
 * ButterKnife binding that fills the five view fields of ExtraAddTerminalLayout from its inflated
 * layout and clears them again on unbind.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ExtraAddTerminalLayout_ViewBinding<T extends ExtraAddTerminalLayout> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is absent from source or the view found is of another type, so
     * the layout must contain all five ids.
     */
    public ExtraAddTerminalLayout_ViewBinding(T target, View source) {
        this.target = target;

        target.rl_base = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'rl_base'", FrameLayout.class);
        target.ll_terminal = Utils.findRequiredViewAsType(source, R.id.ll_terminal, "field 'll_terminal'", LinearLayout.class);
        target.et_termNums = Utils.findRequiredViewAsType(source, R.id.et_termNums, "field 'et_termNums'", EditText.class);
        target.rc_termNumsList = Utils.findRequiredViewAsType(source, R.id.rc_termNumsList, "field 'rc_termNumsList'", RecyclerView.class);
        target.rc_enclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rc_enclosure'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the layout's references to its child views.
        target.rl_base = null;
        target.ll_terminal = null;
        target.et_termNums = null;
        target.rc_termNumsList = null;
        target.rc_enclosure = null;

        this.target = null;
    }
}
