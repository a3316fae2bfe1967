/*
 * Copies views from an inflated layout into the activity's fields and clears them again. The
 * constructor looks up each view by id under source and assigns it to the matching target field.
 * unbind nulls every field and then drops the target, so a second unbind fails.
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

/**
 * The type parameter lets the same binding serve the activity or any subclass of it.
 */
public class AgentAfterSaleNoAccountActivity_ViewBinding<T extends AgentAfterSaleNoAccountActivity> implements Unbinder {
  /**
   * Kept until unbind, and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  public AgentAfterSaleNoAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name labels that error.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_agentsale_base_number = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_number, "field 'tv_agentsale_base_number'", CommondItemView.class);
    target.tv_agentsale_base_name = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_name, "field 'tv_agentsale_base_name'", CommondItemView.class);
    target.tv_agentsale_base_phone = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_phone, "field 'tv_agentsale_base_phone'", CommondItemView.class);
    target.tv_agentsale_base_agentnumber = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_agentnumber, "field 'tv_agentsale_base_agentnumber'", CommondItemView.class);
    target.tv_agentsale_base_sn = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_sn, "field 'tv_agentsale_base_sn'", CommondItemView.class);
    target.tv_agentsale_base_active_date = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_active_date, "field 'tv_agentsale_base_active_date'", CommondItemView.class);
    // The choice row is a CommondItemView2, unlike the other rows, matching its declared field
    // type.
    target.tv_agentsale_deal_back = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_deal_back, "field 'tv_agentsale_deal_back'", CommondItemView2.class);
    target.tv_agentsale_deal_time = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_deal_time, "field 'tv_agentsale_deal_time'", CommondItemView.class);
    target.tv_agentsale_deal_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_deal_cardnum, "field 'tv_agentsale_deal_cardnum'", TextView.class);
    target.tv_agentsale_deal_money = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_deal_money, "field 'tv_agentsale_deal_money'", CommondItemView.class);
    target.tv_agentsale_deal_style = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_deal_style, "field 'tv_agentsale_deal_style'", CommondItemView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    // v_line is declared as a plain View, so no type check or cast is needed.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_agentsale_dealtime = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_dealtime, "field 'tv_agentsale_dealtime'", CommondItemView.class);
    target.tv_agentsale_dealresult = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_dealresult, "field 'tv_agentsale_dealresult'", CommondItemView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views once the binding is
    // released.
    target.ll_parent = null;
    target.tv_agentsale_base_number = null;
    target.tv_agentsale_base_name = null;
    target.tv_agentsale_base_phone = null;
    target.tv_agentsale_base_agentnumber = null;
    target.tv_agentsale_base_sn = null;
    target.tv_agentsale_base_active_date = null;
    target.tv_agentsale_deal_back = null;
    target.tv_agentsale_deal_time = null;
    target.tv_agentsale_deal_cardnum = null;
    target.tv_agentsale_deal_money = null;
    target.tv_agentsale_deal_style = null;
    target.tv_commit = null;
    target.v_line = null;
    target.tv_agentsale_dealtime = null;
    target.tv_agentsale_dealresult = null;

    // Clearing the reference last arms the guard above for any later call.
    this.target = null;
  }
}
