/*
 * Connects MyTerminalActivity1New to its layout. The constructor looks up each view by id in
 * source and stores it in the matching activity field, and unbind clears those fields again.
 * ButterKnife.bind in the activity reaches this class by its name, so bind must be called after
 * the layout is set.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyTerminalActivity1New_ViewBinding<T extends MyTerminalActivity1New> implements Unbinder {
    protected T target;

    public MyTerminalActivity1New_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type.
        target.tv_terminal_num = Utils.findRequiredViewAsType(source, R.id.tv_terminal_num, "field 'tv_terminal_num'", TextView.class);
        target.tv_terminal_pay = Utils.findRequiredViewAsType(source, R.id.tv_terminal_pay, "field 'tv_terminal_pay'", TextView.class);
        target.tv_terminal_binddate = Utils.findRequiredViewAsType(source, R.id.tv_terminal_binddate, "field 'tv_terminal_binddate'", TextView.class);
        target.tv_zcname = Utils.findRequiredViewAsType(source, R.id.tv_zcname, "field 'tv_zcname'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_terminal_num = null;
        target.tv_terminal_pay = null;
        target.tv_terminal_binddate = null;
        target.tv_zcname = null;
        target.ll_content = null;
        target.tv_desc = null;
        target.rl = null;

        this.target = null;
    }
}
