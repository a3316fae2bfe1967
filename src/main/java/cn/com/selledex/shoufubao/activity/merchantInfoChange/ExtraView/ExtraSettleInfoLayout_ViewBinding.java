/*
 * Connects each package-visible view field of ExtraSettleInfoLayout to the matching view in its
 * inflated layout, and clears those fields on unbind. ButterKnife.bind(this) in the layout's
 * initView builds it with the layout as both target and source. So the fields are set before
 * dealData reads them, and they cannot be private, because this class assigns them directly.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * The type parameter allows the same binding to serve subclasses of the layout.
 */
public class ExtraSettleInfoLayout_ViewBinding<T extends ExtraSettleInfoLayout> implements Unbinder {
    protected T target;

    /**
     * Each lookup needs a view with that id and type under source. The quoted field name is used
     * only in the failure message when one is missing.
     */
    public ExtraSettleInfoLayout_ViewBinding(T target, View source) {
        this.target = target;

        target.ll_settleInfo = Utils.findRequiredViewAsType(source, R.id.ll_settleInfo, "field 'll_settleInfo'", LinearLayout.class);
        target.tv_pubOrPri = Utils.findRequiredViewAsType(source, R.id.tv_pubOrPri, "field 'tv_pubOrPri'", TextView.class);
        target.tv_dvpBy = Utils.findRequiredViewAsType(source, R.id.tv_dvpBy, "field 'tv_dvpBy'", TextView.class);
        target.tv_accountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'tv_accountName'", TextView.class);
        target.ll_stlmWayDesc = Utils.findRequiredViewAsType(source, R.id.ll_stlmWayDesc, "field 'll_stlmWayDesc'", LinearLayout.class);
        target.tv_stlmWayDescDesen = Utils.findRequiredViewAsType(source, R.id.tv_stlmWayDescDesen, "field 'tv_stlmWayDescDesen'", TextView.class);
        target.tv_settleAccountNoDesen = Utils.findRequiredViewAsType(source, R.id.tv_settleAccountNoDesen, "field 'tv_settleAccountNoDesen'", TextView.class);
        target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
        target.ll_workBank = Utils.findRequiredViewAsType(source, R.id.ll_workBank, "field 'll_workBank'", LinearLayout.class);
        target.tv_workBankName = Utils.findRequiredViewAsType(source, R.id.tv_workBankName, "field 'tv_workBankName'", TextView.class);
        target.tv_bankBranchId = Utils.findRequiredViewAsType(source, R.id.tv_bankBranchId, "field 'tv_bankBranchId'", TextView.class);
        target.rc_enclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rc_enclosure'", RecyclerView.class);
        target.ll_dvpBy = Utils.findRequiredViewAsType(source, R.id.ll_dvpBy, "field 'll_dvpBy'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once. The first call nulls target at the end, so a second call
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, the layout's view fields are null, and calling dealData would throw
        // NullPointerException.
        target.ll_settleInfo = null;

        target.tv_pubOrPri = null;
        target.tv_dvpBy = null;
        target.tv_accountName = null;
        target.ll_stlmWayDesc = null;
        target.tv_stlmWayDescDesen = null;
        target.tv_settleAccountNoDesen = null;
        target.tv_bankName = null;
        target.ll_workBank = null;
        target.tv_workBankName = null;
        target.tv_bankBranchId = null;
        target.rc_enclosure = null;
        target.ll_dvpBy = null;

        this.target = null;
    }
}
