/*
 * Connects MyTerminalActivity to its layout. The constructor looks up each of the activity's
 * twelve view fields by id in source, and unbind nulls all of them and then the target. Field
 * names differ from ids here, for example tvStatus comes from tv_my_terminal_status, so renaming a
 * field or an id means editing the matching line. initData and parseTerminal together use all of
 * these fields, so every lookup must succeed before they run.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyTerminalActivity_ViewBinding<T extends MyTerminalActivity> implements Unbinder {
    protected T target;

    public MyTerminalActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_my_terminal_status, "field 'tvStatus'", TextView.class);
        target.tvStatusDate = Utils.findRequiredViewAsType(source, R.id.tv_my_terminal_status_date, "field 'tvStatusDate'", TextView.class);
        // layoutStatus and layoutRule are the two panels that initData and parseTerminal switch
        // between by visibility.
        target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_my_terminal_status, "field 'layoutStatus'", RelativeLayout.class);
        target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_my_termial_rule_money1, "field 'tvMoney1'", TextView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_my_termial_rule_money2, "field 'tvMoney2'", TextView.class);

        target.tvRuleDate = Utils.findRequiredViewAsType(source, R.id.tv_my_termial_rule_date, "field 'tvRuleDate'", TextView.class);
        // Each lookup throws, naming the field, if its id is absent or the view is not of the
        // given class.
        target.tv_my_termial_policy=Utils.findRequiredViewAsType(source,R.id.tv_my_termial_policy,"field 'tv_my_termial_policy'",TextView.class);
        target.tvlRuleText = Utils.findRequiredViewAsType(source, R.id.tv_my_termial_rule_text, "field 'tvlRuleText'", TextView.class);
        target.layoutRule = Utils.findRequiredViewAsType(source, R.id.layout_my_termial_rule, "field 'layoutRule'", LinearLayout.class);
        target.ll_totaltrade=Utils.findRequiredViewAsType(source,R.id.ll_totaltrade,"field 'll_totaltrade'",LinearLayout.class);
        target.tvTerminalNo = Utils.findRequiredViewAsType(source, R.id.tv_terminal_no, "field 'tvTerminalNo'", TextView.class);
        target.tvTerminalNoYijihuo = Utils.findRequiredViewAsType(source, R.id.tv_terminal_no_yijihuo, "field 'tvTerminalNoYijihuo'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvStatus = null;
        target.tvStatusDate = null;
        target.layoutStatus = null;
        target.tvMoney1 = null;
        target.tvMoney2 = null;
        target.tvRuleDate = null;
        target.tv_my_termial_policy=null;
        target.tvlRuleText = null;
        target.layoutRule = null;
        target.ll_totaltrade=null;
        target.tvTerminalNo = null;
        target.tvTerminalNoYijihuo = null;

        this.target = null;
    }
}
