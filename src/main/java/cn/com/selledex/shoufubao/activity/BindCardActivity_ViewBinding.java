/*
 * Wires an activity's view fields to views in a layout and later releases them. The constructor
 * looks up each view by resource id in source and stores it on target. findRequiredViewAsType
 * fails if a view is absent or of another type, and its message names the field. unbind nulls
 * every field the constructor set and then its own target reference, so it must run at most once
 * after construction.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView2;

public class BindCardActivity_ViewBinding<T extends BindCardActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that the bindings
   * are already gone.
   */
  protected T target;

  public BindCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text is used only to describe this field in the failure message if the lookup
    // fails.
    target.mCommAccountType = Utils.findRequiredViewAsType(source, R.id.comm_account_type, "field 'mCommAccountType'", CommondItemView2.class);
    target.mCommAccountName = Utils.findRequiredViewAsType(source, R.id.comm_account_name, "field 'mCommAccountName'", CommondItemView2.class);
    target.mCommAccountCardNumber = Utils.findRequiredViewAsType(source, R.id.comm_account_card_number, "field 'mCommAccountCardNumber'", CommondItemView2.class);
    target.mCommAccountBankName = Utils.findRequiredViewAsType(source, R.id.comm_account_bank_name, "field 'mCommAccountBankName'", CommondItemView2.class);
    target.mCommAccountProvinceCity = Utils.findRequiredViewAsType(source, R.id.comm_account_province_city, "field 'mCommAccountProvinceCity'", CommondItemView2.class);
    target.mCommAccountBankBranch = Utils.findRequiredViewAsType(source, R.id.comm_account_bank_branch, "field 'mCommAccountBankBranch'", CommondItemView2.class);
    target.mCommAccountBankNameShow = Utils.findRequiredViewAsType(source, R.id.comm_account_bank_name_show, "field 'mCommAccountBankNameShow'", CommondItemView2.class);
    target.mCommAccountTypeShow = Utils.findRequiredViewAsType(source, R.id.comm_account_type_show, "field 'mCommAccountTypeShow'", CommondItemView2.class);
    target.mCommAccountBankNumberShow = Utils.findRequiredViewAsType(source, R.id.comm_account_bank_number_show, "field 'mCommAccountBankNumberShow'", CommondItemView2.class);
    target.mLlShowCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_card_info, "field 'mLlShowCardInfo'", LinearLayout.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mLlInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'mLlInputInfo'", LinearLayout.class);
    target.tvBindCardProtocol = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_protocol, "field 'tvBindCardProtocol'", TextView.class);
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same fields the constructor set, so the activity keeps no view references after
    // unbinding.
    target.mCommAccountType = null;
    target.mCommAccountName = null;
    target.mCommAccountCardNumber = null;
    target.mCommAccountBankName = null;
    target.mCommAccountProvinceCity = null;
    target.mCommAccountBankBranch = null;
    target.mCommAccountBankNameShow = null;
    target.mCommAccountTypeShow = null;
    target.mCommAccountBankNumberShow = null;
    target.mLlShowCardInfo = null;
    target.mBtnConfirm = null;
    target.mLlInputInfo = null;
    target.tvBindCardProtocol = null;
    target.checkProtocol = null;

    // Drops the reference to the activity itself, which is what makes any later call fail the
    // check above.
    this.target = null;
  }
}
