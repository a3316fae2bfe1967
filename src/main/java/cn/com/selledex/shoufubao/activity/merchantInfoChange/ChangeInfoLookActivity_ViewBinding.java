/*
 * Connects ChangeInfoLookActivity's view fields to the views of its layout and disconnects them
 * again. The constructor looks up each id in source and writes the result straight into the
 * activity's package-visible fields, so those fields must stay non-private and keep their declared
 * types. unbind clears every field it set and then its own target reference, so a second unbind
 * call fails.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraAddTerminalLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraBaseInfoLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraChangeCommPicLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraChangeMerchLevelLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraChangeServiceChargeLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraChangeTransCardLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraSettleInfoLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraTermTicketPrintLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraTerminalLogoutLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraTerminationContractLayout;

/**
 * 变更信息查看
 */
public class ChangeInfoLookActivity_ViewBinding<T extends ChangeInfoLookActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null once unbind has run, which is how a
     * repeated call is detected.
     */
    protected T target;


    /**
     * Must run after the activity has set its layout, because every lookup is required.
     * findRequiredViewAsType throws when an id is absent or the view is not of the named class,
     * and the quoted string names the field in that error.
     */
    public ChangeInfoLookActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll_look = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'll_look'", LinearLayout.class);

        target.ex_baseInfo = Utils.findRequiredViewAsType(source, R.id.ex_baseInfo, "field 'ex_baseInfo'", ExtraBaseInfoLayout.class);
        target.ex_settleInfo = Utils.findRequiredViewAsType(source, R.id.ex_settleInfo, "field 'ex_settleInfo'", ExtraSettleInfoLayout.class);
        target.ex_serviceCharge = Utils.findRequiredViewAsType(source, R.id.ex_serviceCharge, "field 'ex_serviceCharge'", ExtraChangeServiceChargeLayout.class);
        //开通预授权
        target.ex_commPic = Utils.findRequiredViewAsType(source, R.id.ex_commPic, "field 'ex_commPic'", ExtraChangeCommPicLayout.class);
        //开通扫码交易预授权
        target.ex_commPic2 = Utils.findRequiredViewAsType(source, R.id.ex_commPic2, "field 'ex_commPic2'", ExtraChangeCommPicLayout.class);
        target.ex_transCard = Utils.findRequiredViewAsType(source, R.id.ex_transCard, "field 'ex_transCard'", ExtraChangeTransCardLayout.class);
        target.ex_termContract = Utils.findRequiredViewAsType(source, R.id.ex_termContract, "field 'ex_termContract'", ExtraTerminationContractLayout.class);
        target.ex_merchLevel = Utils.findRequiredViewAsType(source, R.id.ex_merchLevel, "field 'ex_merchLevel'", ExtraChangeMerchLevelLayout.class);
        target.ex_addTerminal = Utils.findRequiredViewAsType(source, R.id.ex_addTerminal, "field 'ex_addTerminal'", ExtraAddTerminalLayout.class);
        target.ex_terminalLogout = Utils.findRequiredViewAsType(source, R.id.ex_terminalLogout, "field 'ex_terminalLogout'", ExtraTerminalLogoutLayout.class);
        target.ex_termPrint = Utils.findRequiredViewAsType(source, R.id.ex_termPrint, "field 'ex_termPrint'", ExtraTermTicketPrintLayout.class);

    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and the clearing below work on one reference.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is cleared here. Adding a section means adding it in
        // both places.
        target.ll_look = null;

        target.ex_baseInfo = null;
        target.ex_settleInfo = null;
        target.ex_serviceCharge = null;
        target.ex_commPic = null;
        target.ex_commPic2 = null;
        target.ex_transCard = null;
        target.ex_termContract = null;
        target.ex_merchLevel = null;
        target.ex_addTerminal = null;
        target.ex_terminalLogout = null;
        target.ex_termPrint = null;
        // Cleared last, so a second unbind reaches the exception above.
        this.target = null;
    }
}
