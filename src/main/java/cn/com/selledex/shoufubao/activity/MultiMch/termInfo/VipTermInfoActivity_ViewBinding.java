/*
 * Connects the thirteen view fields of VipTermInfoActivity to the views in a given source view,
 * and clears them again on unbind.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.termInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Keeps the target so that unbind can clear the same fields it set.
 */
public class VipTermInfoActivity_ViewBinding<T extends VipTermInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing or
   * the view has a different type; the quoted field name is used in that error message.
   */
  public VipTermInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.numMerchantView = Utils.findRequiredViewAsType(source, R.id.num_terminal_info_merchant, "field 'numMerchantView'", TextView.class);
    target.nameMerchantView = Utils.findRequiredViewAsType(source, R.id.name_terminal_info_merchant, "field 'nameMerchantView'", TextView.class);
    target.tv_refuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuseReason, "field 'tv_refuseReason'", TextView.class);
    target.noTerminalOneView = Utils.findRequiredViewAsType(source, R.id.no_terminal_info_terminal_one, "field 'noTerminalOneView'", TextView.class);
    target.btnTerminalOneView = Utils.findRequiredViewAsType(source, R.id.btn_terminal_info_terminal_one, "field 'btnTerminalOneView'", TextView.class);
    target.snTerminalOneView = Utils.findRequiredViewAsType(source, R.id.sn_terminal_info_terminal_one, "field 'snTerminalOneView'", TextView.class);
    target.ll_aggregate_cord = Utils.findRequiredViewAsType(source, R.id.ll_aggregate_cord, "field 'll_aggregate_cord'", LinearLayout.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_electronicscord = Utils.findRequiredViewAsType(source, R.id.tv_electronicscord, "field 'tv_electronicscord'", TextView.class);
    target.tv_cordBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_cordBindStatus, "field 'tv_cordBindStatus'", TextView.class);
    target.tv_connet = Utils.findRequiredViewAsType(source, R.id.tv_connet, "field 'tv_connet'", TextView.class);
    target.tv_cancleconnet = Utils.findRequiredViewAsType(source, R.id.tv_cancleconnet, "field 'tv_cancleconnet'", TextView.class);
    target.tv_deviceNo = Utils.findRequiredViewAsType(source, R.id.tv_deviceNo, "field 'tv_deviceNo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Uses a local copy so the null check and the clearing below work on the same reference.
    T target = this.target;
    // A second unbind fails here, because the end of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numMerchantView = null;
    target.nameMerchantView = null;
    target.tv_refuseReason = null;
    target.noTerminalOneView = null;
    target.btnTerminalOneView = null;
    target.snTerminalOneView = null;
    target.ll_aggregate_cord = null;
    target.tv_sn = null;
    target.tv_electronicscord = null;
    target.tv_cordBindStatus = null;
    target.tv_connet = null;
    target.tv_cancleconnet = null;
    target.tv_deviceNo = null;

    // Clearing target makes any later unbind call fail fast instead of clearing the fields twice.
    this.target = null;
  }
}
