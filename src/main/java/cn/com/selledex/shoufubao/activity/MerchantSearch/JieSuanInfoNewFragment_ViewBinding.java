/*
 * Connects JieSuanInfoNewFragment to its layout: the constructor finds the six views the fragment
 * fills, by id inside the given root view, and assigns them to the fragment's fields, and unbind
 * clears those fields again.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView2;

public class JieSuanInfoNewFragment_ViewBinding<T extends JieSuanInfoNewFragment> implements Unbinder {
  protected T target;

  public JieSuanInfoNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and be of the given class; the quoted field
    // description appears in the error raised otherwise.
    target.commAccountType = Utils.findRequiredViewAsType(source, R.id.comm_account_type, "field 'commAccountType'", CommondItemView2.class);
    target.commAccountBankName = Utils.findRequiredViewAsType(source, R.id.comm_account_bank_name, "field 'commAccountBankName'", CommondItemView2.class);
    target.commAccountName = Utils.findRequiredViewAsType(source, R.id.comm_account_name, "field 'commAccountName'", CommondItemView2.class);
    target.commSettlementCardNumber = Utils.findRequiredViewAsType(source, R.id.comm_settlement_card_number, "field 'commSettlementCardNumber'", CommondItemView2.class);
    target.commSettlementType = Utils.findRequiredViewAsType(source, R.id.comm_settlement_type, "field 'commSettlementType'", CommondItemView2.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commAccountType = null;
    target.commAccountBankName = null;
    target.commAccountName = null;
    target.commSettlementCardNumber = null;
    target.commSettlementType = null;
    target.llFee = null;

    this.target = null;
  }
}
