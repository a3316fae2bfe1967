/*
 * Connects each view field of TerminalInfoActivity to its view in the layout, and later releases
 * them. The constructor looks up every field by id in the given root view and casts it to the
 * declared type. unbind sets the same fields back to null and drops its reference to the activity,
 * so it can be called only once per binding.
 */
package cn.com.selledex.shoufubao.activity.TerminalInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Keeps the target so that unbind clears the same instance it filled.
 */
public class TerminalInfoActivity_ViewBinding<T extends TerminalInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: a missing id, or a view of another type, makes
     * findRequiredViewAsType fail, and the quoted field name is used in that error.
     */
    public TerminalInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.numMerchantView = Utils.findRequiredViewAsType(source, R.id.num_terminal_info_merchant, "field 'numMerchantView'", TextView.class);
        target.nameMerchantView = Utils.findRequiredViewAsType(source, R.id.name_terminal_info_merchant, "field 'nameMerchantView'", TextView.class);
        target.tv_refuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuseReason, "field 'tv_refuseReason'", TextView.class);
        target.noTerminalOneView = Utils.findRequiredViewAsType(source, R.id.no_terminal_info_terminal_one, "field 'noTerminalOneView'", TextView.class);
        target.btnTerminalOneView = Utils.findRequiredViewAsType(source, R.id.btn_terminal_info_terminal_one, "field 'btnTerminalOneView'", TextView.class);
        target.snTerminalOneView = Utils.findRequiredViewAsType(source, R.id.sn_terminal_info_terminal_one, "field 'snTerminalOneView'", TextView.class);
        target.noTerminalTwoView = Utils.findRequiredViewAsType(source, R.id.no_terminal_info_terminal_two, "field 'noTerminalTwoView'", TextView.class);
        target.btnTerminalTwoView = Utils.findRequiredViewAsType(source, R.id.btn_terminal_info_terminal_two, "field 'btnTerminalTwoView'", TextView.class);
        target.snTerminalTwoView = Utils.findRequiredViewAsType(source, R.id.sn_terminal_info_terminal_two, "field 'snTerminalTwoView'", TextView.class);
        target.ll_aggregate_cord = Utils.findRequiredViewAsType(source, R.id.ll_aggregate_cord, "field 'll_aggregate_cord'", LinearLayout.class);
        target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
        target.tv_electronicscord = Utils.findRequiredViewAsType(source, R.id.tv_electronicscord, "field 'tv_electronicscord'", TextView.class);
        target.tv_cordBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_cordBindStatus, "field 'tv_cordBindStatus'", TextView.class);
        target.tv_connet = Utils.findRequiredViewAsType(source, R.id.tv_connet, "field 'tv_connet'", TextView.class);
        target.tv_cancleconnet = Utils.findRequiredViewAsType(source, R.id.tv_cancleconnet, "field 'tv_cancleconnet'", TextView.class);
        target.tv_deviceNo = Utils.findRequiredViewAsType(source,R.id.tv_deviceNo,"field 'tv_deviceNo'",TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding views after unbinding; any activity
        // code that touches them afterwards sees null.
        target.numMerchantView = null;
        target.nameMerchantView = null;
        target.tv_refuseReason = null;
        target.noTerminalOneView = null;
        target.btnTerminalOneView = null;
        target.snTerminalOneView = null;
        target.noTerminalTwoView = null;
        target.btnTerminalTwoView = null;
        target.snTerminalTwoView = null;
        target.ll_aggregate_cord = null;
        target.tv_sn = null;
        target.tv_electronicscord = null;
        target.tv_cordBindStatus = null;
        target.tv_connet = null;
        target.tv_cancleconnet = null;
        target.tv_deviceNo = null;
        // Cleared last, which is what makes the guard above fire on a repeat call.
        this.target = null;
    }
}
