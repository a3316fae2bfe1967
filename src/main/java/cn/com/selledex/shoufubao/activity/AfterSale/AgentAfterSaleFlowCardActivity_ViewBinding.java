/*
 * Connects the activity's view fields to the views in its layout: the constructor looks up each
 * view by id in source and assigns it to the matching field on target, and unbind sets every one
 * of those fields back to null. The binding holds the target from construction until unbind, and
 * unbind may run only once.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.CommondItemView2;

public class AgentAfterSaleFlowCardActivity_ViewBinding<T extends AgentAfterSaleFlowCardActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a view missing from the layout or of the wrong class makes the
   * constructor throw instead of leaving a null field.
   */
  public AgentAfterSaleFlowCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_agentsale_base_number = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_number, "field 'tv_agentsale_base_number'", CommondItemView.class);
    target.tv_agentsale_base_name = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_name, "field 'tv_agentsale_base_name'", CommondItemView.class);
    target.tv_agentsale_base_phone = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_phone, "field 'tv_agentsale_base_phone'", CommondItemView.class);
    target.tv_agentsale_base_agentnumber = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_agentnumber, "field 'tv_agentsale_base_agentnumber'", CommondItemView.class);
    target.tv_agentsale_base_sn = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_sn, "field 'tv_agentsale_base_sn'", CommondItemView.class);
    target.tv_agentsale_base_active_date = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_active_date, "field 'tv_agentsale_base_active_date'", CommondItemView.class);
    target.tv_agentsale_deal_back = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_deal_back, "field 'tv_agentsale_deal_back'", CommondItemView2.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_agentsale_dealtime = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_dealtime, "field 'tv_agentsale_dealtime'", CommondItemView.class);
    target.tv_agentsale_dealresult = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_dealresult, "field 'tv_agentsale_dealresult'", CommondItemView.class);
    // v_line is a plain View, so it is looked up without a type check.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, because the last step below
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_agentsale_base_number = null;
    target.tv_agentsale_base_name = null;
    target.tv_agentsale_base_phone = null;
    target.tv_agentsale_base_agentnumber = null;
    target.tv_agentsale_base_sn = null;
    target.tv_agentsale_base_active_date = null;
    target.tv_agentsale_deal_back = null;
    target.tv_commit = null;
    target.ll_parent = null;
    target.tv_agentsale_dealtime = null;
    target.tv_agentsale_dealresult = null;
    target.v_line = null;

    // Clearing the reference drops the binding's hold on the activity and arms the repeat-call
    // check above.
    this.target = null;
  }
}
