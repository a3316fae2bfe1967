/*
 * ButterKnife view binding for MinePolicyActivity: the constructor assigns the activity's seven
 * view fields from the inflated layout, and unbind clears them. Binding must happen before the
 * activity's initView runs, because initView uses tabPolicy and rvq1.
 */
package cn.com.selledex.shoufubao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.widget.SlidingTabLayout;

public class MinePolicyActivity_ViewBinding<T extends MinePolicyActivity> implements Unbinder {
    protected T target;

    public MinePolicyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // from the layout or the view has another type.
        target.tabPolicy = Utils.findRequiredViewAsType(source, R.id.tab_policy, "field 'tabPolicy'", SlidingTabLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.ll_minepolicy = Utils.findRequiredViewAsType(source, R.id.ll_minepolicy, "field 'll_minepolicy'", LinearLayout.class);
        target.rvq1 = Utils.findRequiredViewAsType(source, R.id.rvq1, "field 'rvq1'", RecyclerView.class);
        target.rl_tijia = Utils.findRequiredViewAsType(source, R.id.rl_tijia, "field 'rl_tijia'", RelativeLayout.class);
        target.tv_tijia = Utils.findRequiredViewAsType(source, R.id.tv_tijia, "field 'tv_tijia'", TextView.class);
        target.tv_fenrun = Utils.findRequiredViewAsType(source, R.id.tv_fenrun, "field 'tv_fenrun'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tabPolicy = null;
        target.tv_empty = null;
        target.ll_minepolicy = null;
        target.rvq1 = null;
        target.rl_tijia = null;
        target.tv_tijia = null;
        target.tv_fenrun = null;
        this.target = null;
    }
}
