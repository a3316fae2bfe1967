/*
 * Copies the detail screen's views from an inflated layout into TxDetailAc's fields, and clears
 * them again later. The constructor looks up each view by its resource id through ButterKnife's
 * Utils. Utils throws IllegalStateException naming the field if an id is missing or the view has
 * the wrong type, so the layout must contain all twenty-two views. unbind() is good for one call
 * after construction: it nulls every field so the activity no longer holds the views, then drops
 * its own target reference.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TxDetailAc_ViewBinding<T extends TxDetailAc> implements Unbinder {
  protected T target;

  /**
   * Each lookup stands alone. If one throws partway through, the fields bound before it remain set
   * on the target.
   */
  public TxDetailAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDealName = Utils.findRequiredViewAsType(source, R.id.tv_deal_name, "field 'tvDealName'", TextView.class);
    target.tvDealStatus = Utils.findRequiredViewAsType(source, R.id.tv_deal_status, "field 'tvDealStatus'", TextView.class);
    target.tvShoukuanCard = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_card, "field 'tvShoukuanCard'", TextView.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.tvWihtdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_wihtdraw_money, "field 'tvWihtdrawMoney'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.ll_back_statu = Utils.findRequiredViewAsType(source, R.id.ll_back_statu, "field 'll_back_statu'", LinearLayout.class);
    // view_back_statu and view_back_time are bound as plain View through findRequiredView, so no
    // type check is made for these two.
    target.view_back_statu = Utils.findRequiredView(source, R.id.view_back_statu, "field 'view_back_statu'");
    target.tv_back_statu = Utils.findRequiredViewAsType(source, R.id.tv_back_statu, "field 'tv_back_statu'", TextView.class);
    target.ll_back_time = Utils.findRequiredViewAsType(source, R.id.ll_back_time, "field 'll_back_time'", LinearLayout.class);
    target.view_back_time = Utils.findRequiredView(source, R.id.view_back_time, "field 'view_back_time'");
    target.tv_back_time = Utils.findRequiredViewAsType(source, R.id.tv_back_time, "field 'tv_back_time'", TextView.class);
    target.tv_sendersAmount = Utils.findRequiredViewAsType(source, R.id.tv_sendersAmount, "field 'tv_sendersAmount'", TextView.class);
    target.ll_tax_money = Utils.findRequiredViewAsType(source, R.id.ll_tax_money, "field 'll_tax_money'", LinearLayout.class);
    target.tv_tax_money = Utils.findRequiredViewAsType(source, R.id.tv_tax_money, "field 'tv_tax_money'", TextView.class);
    target.ll_vat_money = Utils.findRequiredViewAsType(source, R.id.ll_vat_money, "field 'll_vat_money'", LinearLayout.class);
    target.tv_vat_money = Utils.findRequiredViewAsType(source, R.id.tv_vat_money, "field 'tv_vat_money'", TextView.class);
    target.ll_vat_add_money = Utils.findRequiredViewAsType(source, R.id.ll_vat_add_money, "field 'll_vat_add_money'", LinearLayout.class);
    target.tv_vat_add_money = Utils.findRequiredViewAsType(source, R.id.tv_vat_add_money, "field 'tv_vat_add_money'", TextView.class);
    target.tv_received_money = Utils.findRequiredViewAsType(source, R.id.tv_received_money, "field 'tv_received_money'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here, because target was nulled at the end of the first call. The
    // check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDealName = null;
    target.tvDealStatus = null;
    target.tvShoukuanCard = null;
    target.tvShouxufei = null;
    target.tvWihtdrawMoney = null;
    target.tvDealTime = null;
    target.tv_user_name = null;
    target.tv_bank_name = null;
    target.ll_back_statu = null;
    target.view_back_statu = null;
    target.tv_back_statu = null;
    target.ll_back_time = null;
    target.view_back_time = null;
    target.tv_back_time = null;
    target.tv_sendersAmount = null;
    target.ll_tax_money = null;
    target.tv_tax_money = null;
    target.ll_vat_money = null;
    target.tv_vat_money = null;
    target.ll_vat_add_money = null;
    target.tv_vat_add_money = null;
    target.tv_received_money = null;

    // Clearing target last marks this binding as spent for the guard above.
    this.target = null;
  }
}
