/*
 * Binds the five view fields of ExtraTermTicketPrintLayout to views in its inflated layout, and
 * nulls them on unbind. The layout's initView triggers it through ButterKnife.bind(this), before
 * dealData can use the fields.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ExtraTermTicketPrintLayout_ViewBinding<T extends ExtraTermTicketPrintLayout> implements Unbinder {
    protected T target;

    public ExtraTermTicketPrintLayout_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup fails, naming the field, if the id is absent or has another view
        // type.
        target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
        target.ll_breakdownId = Utils.findRequiredViewAsType(source, R.id.ll_breakdownId, "field 'll_breakdownId'", LinearLayout.class);
        target.tv_terminalName = Utils.findRequiredViewAsType(source, R.id.tv_terminalName, "field 'tv_terminalName'", TextView.class);
        target.tv_terminalNo = Utils.findRequiredViewAsType(source, R.id.tv_terminalNo, "field 'tv_terminalNo'", TextView.class);
        target.tv_breakdownId = Utils.findRequiredViewAsType(source, R.id.tv_breakdownId, "field 'tv_breakdownId'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_base = null;
        target.ll_breakdownId = null;
        target.tv_terminalName = null;
        target.tv_terminalNo = null;
        target.tv_breakdownId = null;

        this.target = null;
    }
}
