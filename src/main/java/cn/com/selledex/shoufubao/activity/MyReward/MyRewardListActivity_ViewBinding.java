/*
 * Connects MyRewardListActivity's six reward text views to the views in its layout. The
 * constructor looks up each view by id in source and stores it in the activity's field. unbind
 * clears those fields and its own target reference, so it can run only once per binding.
 */
package cn.com.selledex.shoufubao.activity.MyReward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyRewardListActivity_ViewBinding<T extends MyRewardListActivity> implements Unbinder {
    protected T target;

    public MyRewardListActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view found is not a TextView.
        target.tvCustomSN = Utils.findRequiredViewAsType(source, R.id.tv_customSN, "field 'tvCustomSN'", TextView.class);
        target.tvCustomStaDate = Utils.findRequiredViewAsType(source, R.id.tv_customStaDate, "field 'tvCustomStaDate'", TextView.class);
        target.tvCustomRewardAmt = Utils.findRequiredViewAsType(source, R.id.tv_customRewardAmt, "field 'tvCustomRewardAmt'", TextView.class);
        target.tvCarrySN = Utils.findRequiredViewAsType(source, R.id.tv_carrySN, "field 'tvCarrySN'", TextView.class);
        target.tvCarryStaDate = Utils.findRequiredViewAsType(source, R.id.tv_carryStaDate, "field 'tvCarryStaDate'", TextView.class);
        target.tvCarryRewardAmt = Utils.findRequiredViewAsType(source, R.id.tv_carryRewardAmt, "field 'tvCarryRewardAmt'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCustomSN = null;
        target.tvCustomStaDate = null;
        target.tvCustomRewardAmt = null;
        target.tvCarrySN = null;
        target.tvCarryStaDate = null;
        target.tvCarryRewardAmt = null;

        this.target = null;
    }
}
