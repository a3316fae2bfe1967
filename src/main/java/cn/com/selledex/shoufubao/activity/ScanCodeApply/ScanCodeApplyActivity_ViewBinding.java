/*
 * Binder used by ButterKnife for ScanCodeApplyActivity. The constructor looks up five views in
 * source by id and stores them in the activity's fields, and unbind nulls them again.
 */
package cn.com.selledex.shoufubao.activity.ScanCodeApply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView2;

public class ScanCodeApplyActivity_ViewBinding<T extends ScanCodeApplyActivity> implements Unbinder {
  protected T target;

  public ScanCodeApplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and uses
    // the description string to name the field in the error.
    target.mCommAccountType = Utils.findRequiredViewAsType(source, R.id.comm_account_type, "field 'mCommAccountType'", CommondItemView2.class);
    target.mCommAccountName = Utils.findRequiredViewAsType(source, R.id.comm_account_name, "field 'mCommAccountName'", CommondItemView2.class);
    target.et_account_intr = Utils.findRequiredViewAsType(source, R.id.et_account_intr, "field 'et_account_intr'", EditText.class);
    target.mCommAccountPhone = Utils.findRequiredViewAsType(source, R.id.comm_account_phone, "field 'mCommAccountPhone'", CommondItemView2.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommAccountType = null;
    target.mCommAccountName = null;
    target.et_account_intr = null;
    target.mCommAccountPhone = null;
    target.mBtnConfirm = null;

    this.target = null;
  }
}
