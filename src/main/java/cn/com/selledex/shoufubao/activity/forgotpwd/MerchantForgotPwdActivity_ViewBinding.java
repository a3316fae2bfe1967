/*
 * Connects the forgotten-password account screen to its layout. The constructor finds each of four
 * views by id and assigns it to the activity's matching field, and unbind clears those fields
 * again.
 */
package cn.com.selledex.shoufubao.activity.forgotpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantForgotPwdActivity_ViewBinding<T extends MerchantForgotPwdActivity> implements Unbinder {
  protected T target;

  public MerchantForgotPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and names the field in the message.
    target.tv_otherway = Utils.findRequiredViewAsType(source, R.id.tv_otherway, "field 'tv_otherway'", TextView.class);
    target.et_merchart_accout = Utils.findRequiredViewAsType(source, R.id.et_merchart_accout, "field 'et_merchart_accout'", EditText.class);
    target.btn_verification = Utils.findRequiredViewAsType(source, R.id.btn_verification, "field 'btn_verification'", Button.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_otherway = null;
    target.et_merchart_accout = null;
    target.btn_verification = null;
    target.iv_finish = null;
  }
}
