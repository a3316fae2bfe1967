/*
 * Binds SettleInfoFragment's view fields to the inflated fragment layout for ButterKnife.bind. The
 * constructor assigns each field, and unbind clears them.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView2;

public class SettleInfoFragment_ViewBinding<T extends SettleInfoFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType looks up each id in source and casts it to the given type. If an id is
   * missing it throws, naming the field in the message, so binding fails before any field is used.
   */
  public SettleInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.commAccountType = Utils.findRequiredViewAsType(source, R.id.comm_account_type, "field 'commAccountType'", CommondItemView2.class);
    target.commAccountBankName = Utils.findRequiredViewAsType(source, R.id.comm_account_bank_name, "field 'commAccountBankName'", CommondItemView2.class);
    target.commAccountName = Utils.findRequiredViewAsType(source, R.id.comm_account_name, "field 'commAccountName'", CommondItemView2.class);
    target.commSettlementCardNumber = Utils.findRequiredViewAsType(source, R.id.comm_settlement_card_number, "field 'commSettlementCardNumber'", CommondItemView2.class);
    target.commSettlementType = Utils.findRequiredViewAsType(source, R.id.comm_settlement_type, "field 'commSettlementType'", CommondItemView2.class);
    target.comm_account_snServFee = Utils.findRequiredViewAsType(source, R.id.comm_account_snServFee, "field 'comm_account_snServFee'", CommondItemView2.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  /**
   * Clears every bound field and then the target. A second call finds target null and throws, so
   * each binding can be unbound only once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commAccountType = null;
    target.commAccountBankName = null;
    target.commAccountName = null;
    target.commSettlementCardNumber = null;
    target.commSettlementType = null;
    target.comm_account_snServFee = null;
    target.rv = null;

    this.target = null;
  }
}
