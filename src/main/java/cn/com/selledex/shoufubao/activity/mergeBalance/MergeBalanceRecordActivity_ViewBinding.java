/*
 * Binds MergeBalanceRecordActivity's annotated fields to views found under a source view, and
 * routes taps on both date layouts to the activity's click method. unbind nulls those fields and
 * removes the listeners. It only works once: it sets target to null, so a second call throws
 * IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.mergeBalance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MergeBalanceRecordActivity_ViewBinding<T extends MergeBalanceRecordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listeners set on the two date layouts.
     */
    private View rlDateStartView;
    private View rlDateEndView;

    public MergeBalanceRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_date_start, "field 'rl_date_start' and method 'click'");
        target.rl_date_start = Utils.castView(view, R.id.rl_date_start, "field 'rl_date_start'", RelativeLayout.class);
        rlDateStartView = view;
        // The listener passes the tapped view on to click, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start_date'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_date_end, "field 'rl_date_end' and method 'click'");
        target.rl_date_end = Utils.castView(view, R.id.rl_date_end, "field 'rl_date_end'", RelativeLayout.class);
        rlDateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end_date'", TextView.class);

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'rv'", RecyclerView.class);

        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_amount = null;

        target.rl_date_start = null;
        target.tv_start_date = null;

        target.rl_date_end = null;
        target.tv_end_date = null;

        target.rv = null;
        target.tvEmpty = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        rlDateStartView.setOnClickListener(null);
        rlDateStartView = null;

        rlDateEndView.setOnClickListener(null);
        rlDateEndView = null;

        this.target = null;
    }
}
