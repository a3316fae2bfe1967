/*
 * Binds JieSuanInfoFragment's six view fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which fails when the view is missing or of another type. unbind nulls every field and then the
 * target, so a second call throws IllegalStateException. JieSuanInfoFragment avoids this by
 * dropping its unbinder after the first call.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView2;

public class JieSuanInfoFragment_ViewBinding<T extends JieSuanInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JieSuanInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this id cannot be found.
    target.commAccountType = Utils.findRequiredViewAsType(source, R.id.comm_account_type, "field 'commAccountType'", CommondItemView2.class);
    target.commAccountBankName = Utils.findRequiredViewAsType(source, R.id.comm_account_bank_name, "field 'commAccountBankName'", CommondItemView2.class);
    target.commAccountName = Utils.findRequiredViewAsType(source, R.id.comm_account_name, "field 'commAccountName'", CommondItemView2.class);
    target.commSettlementCardNumber = Utils.findRequiredViewAsType(source, R.id.comm_settlement_card_number, "field 'commSettlementCardNumber'", CommondItemView2.class);
    target.commSettlementType = Utils.findRequiredViewAsType(source, R.id.comm_settlement_type, "field 'commSettlementType'", CommondItemView2.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commAccountType = null;
    target.commAccountBankName = null;
    target.commAccountName = null;
    target.commSettlementCardNumber = null;
    target.commSettlementType = null;
    target.llFee = null;

    // Clearing the target makes any later unbind fail the null check above.
    this.target = null;
  }
}
