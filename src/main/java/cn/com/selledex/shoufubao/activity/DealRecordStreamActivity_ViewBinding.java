/*
 * Fills the five view fields of DealRecordStreamActivity from the inflated layout by resource ID,
 * and clears them again on unbind.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

public class DealRecordStreamActivity_ViewBinding<T extends DealRecordStreamActivity>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: a missing view or a wrong type makes findRequiredViewAsType throw,
     * naming the quoted field in its message.
     */
    public DealRecordStreamActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_load_more = Utils.findRequiredViewAsType(source,
                R.id.iv_load_more, "field 'iv_load_more'", LoadMoreListView.class);
        // The layout's tv_empty view goes into mTvEmpty, not into the activity's separate tv_empty
        // field.
        target.mTvEmpty = Utils.findRequiredViewAsType(source,
                R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.ll_total = Utils.findRequiredViewAsType(source,
                R.id.ll_total, "field 'll_total'", LinearLayout.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source,
                R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        target.tv_total_stroke = Utils.findRequiredViewAsType(source,
                R.id.tv_total_stroke, "field 'tv_total_stroke'", TextView.class);
    }

    /**
     * Nulls every bound field and the target, so the views are no longer held. A second call
     * throws because target is already null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_load_more = null;
        target.mTvEmpty = null;
        target.ll_total = null;
        target.tv_total_money = null;
        target.tv_total_stroke = null;
        this.target = null;
    }

}
