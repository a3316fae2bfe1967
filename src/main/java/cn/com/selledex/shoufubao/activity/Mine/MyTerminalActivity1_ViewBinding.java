/*
 * Connects MyTerminalActivity1 to its layout by looking up its five views by id and storing them
 * in the activity's fields. unbind sets those fields back to null and can run only once.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyTerminalActivity1_ViewBinding<T extends MyTerminalActivity1> implements Unbinder {
    protected T target;

    public MyTerminalActivity1_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
        // message.
        target.tv_terminal_num = Utils.findRequiredViewAsType(source, R.id.tv_terminal_num, "field 'tv_terminal_num'", TextView.class);
        target.tv_terminal_pay = Utils.findRequiredViewAsType(source, R.id.tv_terminal_pay, "field 'tv_terminal_pay'", TextView.class);
        target.tv_terminal_binddate = Utils.findRequiredViewAsType(source, R.id.tv_terminal_binddate, "field 'tv_terminal_binddate'", TextView.class);
        target.tv_zcname = Utils.findRequiredViewAsType(source, R.id.tv_zcname, "field 'tv_zcname'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_terminal_num = null;
        target.tv_terminal_pay = null;
        target.tv_terminal_binddate = null;
        target.tv_zcname = null;
        target.rl = null;

        this.target = null;
    }
}
