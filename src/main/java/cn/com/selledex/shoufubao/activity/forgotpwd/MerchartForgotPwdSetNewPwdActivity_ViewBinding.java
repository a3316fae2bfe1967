/*
 * Binds the password-reset activity's views for ButterKnife. The constructor finds six views in
 * source by id and stores each in the matching field of target, and unbind sets those fields back
 * to null. The field and id names differ for the two text fields: et_password maps to et_passwd
 * and et_rePassword maps to et_prPasswd.
 */
package cn.com.selledex.shoufubao.activity.forgotpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchartForgotPwdSetNewPwdActivity_ViewBinding<T extends MerchartForgotPwdSetNewPwdActivity> implements Unbinder {
  protected T target;

  public MerchartForgotPwdSetNewPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'et_password'", EditText.class);
    target.et_rePassword = Utils.findRequiredViewAsType(source, R.id.et_prPasswd, "field 'et_rePassword'", EditText.class);
    target.iv_showpsd = Utils.findRequiredViewAsType(source, R.id.iv_showpsd, "field 'iv_showpsd'", ImageView.class);
    target.iv_show_confirmpsd = Utils.findRequiredViewAsType(source, R.id.iv_show_confirmpsd, "field 'iv_show_confirmpsd'", ImageView.class);
    target.btn_comit = Utils.findRequiredViewAsType(source, R.id.btn_comit, "field 'btn_comit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of this method, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_finish = null;
    target.et_password = null;
    target.et_rePassword = null;
    target.iv_showpsd = null;
    target.iv_show_confirmpsd = null;
    target.btn_comit = null;

    // Dropping the reference means the binding no longer holds on to the activity.
    this.target = null;
  }
}
