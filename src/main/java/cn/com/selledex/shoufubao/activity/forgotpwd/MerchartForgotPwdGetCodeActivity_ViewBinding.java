/*
 * Connects the SMS code screen to its layout. The constructor looks up five views by id, including
 * the code box under et_sms_code, and assigns them to the activity's fields; unbind sets them back
 * to null.
 */
package cn.com.selledex.shoufubao.activity.forgotpwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CodeEditText;

public class MerchartForgotPwdGetCodeActivity_ViewBinding<T extends MerchartForgotPwdGetCodeActivity> implements Unbinder {
  protected T target;

  public MerchartForgotPwdGetCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    // The field name and view id differ here. If et_sms_code is missing or is not a CodeEditText,
    // the error message names the field codeEditText.
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'codeEditText'", CodeEditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_againget_phone = Utils.findRequiredViewAsType(source, R.id.tv_againget_phone, "field 'tv_againget_phone'", TextView.class);
    target.tv_nogetcode = Utils.findRequiredViewAsType(source, R.id.tv_nogetcode, "field 'tv_nogetcode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds. this.target is cleared before the fields, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_finish = null;
    target.codeEditText = null;
    target.tv_phone = null;
    target.tv_againget_phone = null;
    target.tv_nogetcode = null;
  }
}
