/*
 * Connects VipDealOrderQctivity's view fields to views inside a source View, and later clears
 * them. The constructor looks up seventeen views by id: one ImageButton, one ImageView and fifteen
 * TextViews, each stored on the target. unbind sets all seventeen fields back to null and drops
 * the target, so a second unbind throws instead of running again.
 */
package cn.com.selledex.shoufubao.activity.VipDealQuery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * T is bounded by the activity type, so the binding also works on subclasses of
 * VipDealOrderQctivity.
 */
public class VipDealOrderQctivity_ViewBinding<T extends VipDealOrderQctivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup below must succeed before the activity can use the field; one missing id stops
     * the whole binding at that line.
     */
    public VipDealOrderQctivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is not under source or the view has another
        // class; the quoted field name only labels that error.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageButton.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_termId = Utils.findRequiredViewAsType(source, R.id.tv_termId, "field 'tv_termId'", TextView.class);
        target.tv_opId = Utils.findRequiredViewAsType(source, R.id.tv_opId, "field 'tv_opId'", TextView.class);
        target.tv_cardOrg = Utils.findRequiredViewAsType(source, R.id.tv_cardOrg, "field 'tv_cardOrg'", TextView.class);
        target.tv_acqOrg = Utils.findRequiredViewAsType(source, R.id.tv_acqOrg, "field 'tv_acqOrg'", TextView.class);
        target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
        // The layout id is spelled tv_cardtype while the field is tv_cardType, so renaming either
        // one means changing this line to match.
        target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tv_cardType'", TextView.class);
        target.tv_trnName = Utils.findRequiredViewAsType(source, R.id.tv_trnName, "field 'tv_trnName'", TextView.class);
        target.tv_batchNo = Utils.findRequiredViewAsType(source, R.id.tv_batchNo, "field 'tv_batchNo'", TextView.class);
        target.tv_termSsn = Utils.findRequiredViewAsType(source, R.id.tv_termSsn, "field 'tv_termSsn'", TextView.class);
        target.tv_authrIdResp = Utils.findRequiredViewAsType(source, R.id.tv_authrIdResp, "field 'tv_authrIdResp'", TextView.class);
        target.tv_inDate = Utils.findRequiredViewAsType(source, R.id.tv_inDate, "field 'tv_inDate'", TextView.class);
        // One TextView holds both instDate and instTime, which onSuccess joins with a space.
        target.tv_instDate_instTime = Utils.findRequiredViewAsType(source, R.id.tv_instDate_instTime, "field 'tv_instDate_instTime'", TextView.class);
        target.tv_retrivlRef = Utils.findRequiredViewAsType(source, R.id.tv_retrivlRef, "field 'tv_retrivlRef'", TextView.class);
        target.tv_transAmt = Utils.findRequiredViewAsType(source, R.id.tv_transAmt, "field 'tv_transAmt'", TextView.class);
        // iv_sign is the only ImageView here; onSuccess loads the groupUrl image into it.
        target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this check is what limits each binding
        // to one clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once cleared, any later use of these fields in the activity, such as a reply reaching
        // onSuccess, would throw a NullPointerException.
        target.iv_back = null;
        target.tv_name = null;
        target.tv_termId = null;
        target.tv_opId = null;
        target.tv_cardOrg = null;
        target.tv_acqOrg = null;
        target.tv_cardNo = null;
        target.tv_cardType = null;
        target.tv_trnName = null;
        target.tv_batchNo = null;
        target.tv_termSsn = null;
        target.tv_authrIdResp = null;
        target.tv_inDate = null;
        target.tv_instDate_instTime = null;
        target.tv_retrivlRef = null;
        target.tv_transAmt = null;
        target.iv_sign = null;

        // Dropping the reference lets the activity be garbage collected and makes the check above
        // fail on any further call.
        this.target = null;
    }
}
