/*
 * Assigns the eleven text-view fields of MergeReceiptTransDetailActivity from the inflated view
 * tree, and clears them again when unbind is called.
 */
package cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MergeReceiptTransDetailActivity_ViewBinding<T extends MergeReceiptTransDetailActivity> implements Unbinder {
    /**
     * Held until unbind, and its null value marks the bindings as cleared.
     */
    protected T target;

    public MergeReceiptTransDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names the field in the message.
        target.tv_mchtCd = Utils.findRequiredViewAsType(source, R.id.tv_mchtCd, "field 'tv_mchtCd'", TextView.class);
        target.tv_transAt = Utils.findRequiredViewAsType(source, R.id.tv_transAt, "field 'tv_transAt'", TextView
                .class);
        target.tv_merName = Utils.findRequiredViewAsType(source, R.id.tv_merName, "field 'tv_merName'", TextView.class);
        target.tv_merNameBusi = Utils.findRequiredViewAsType(source, R.id.tv_merNameBusi, "field 'tv_merNameBusi'",
                TextView.class);
        target.tv_transType = Utils.findRequiredViewAsType(source, R.id.tv_transType, "field 'tv_transType'",
                TextView.class);
        target.tv_transState = Utils.findRequiredViewAsType(source, R.id.tv_transState, "field 'tv_transState'",
                TextView.class);
        target.tv_transDate = Utils.findRequiredViewAsType(source, R.id.tv_transDate, "field 'tv_transDate'",
                TextView.class);
        target.tv_transTime = Utils.findRequiredViewAsType(source, R.id.tv_transTime, "field 'tv_transTime'",
                TextView.class);
        target.tv_serialNum = Utils.findRequiredViewAsType(source, R.id.tv_serialNum, "field 'tv_serialNum'",
                TextView.class);
        target.tv_sysRefNo = Utils.findRequiredViewAsType(source, R.id.tv_sysRefNo, "field 'tv_sysRefNo'",
                TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field is set to null so that the activity no longer refers to the views.
        target.tv_mchtCd = null;
        target.tv_transAt = null;
        target.tv_merName = null;
        target.tv_merNameBusi = null;
        target.tv_transType = null;
        target.tv_transState = null;
        target.tv_transDate = null;
        target.tv_transTime = null;
        target.tv_serialNum = null;
        target.tv_sysRefNo = null;
        target.tv_remark = null;

        this.target = null;
    }
}
