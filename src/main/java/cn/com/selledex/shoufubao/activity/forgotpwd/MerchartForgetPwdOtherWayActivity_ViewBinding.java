/*
 * Binds the seven input and action views of MerchartForgetPwdOtherWayActivity to its fields
 * through ButterKnife lookups against the window's decor view. No listeners are attached here: the
 * activity wires iv_finish and btn_comit itself. unbind clears the fields once and throws on a
 * second call.
 */
package cn.com.selledex.shoufubao.activity.forgotpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchartForgetPwdOtherWayActivity_ViewBinding<T extends MerchartForgetPwdOtherWayActivity> implements Unbinder {
  protected T target;

  /**
   * Searches the decor view, so it needs the content view already set; any missing id throws at
   * once.
   */
  public MerchartForgetPwdOtherWayActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchartForgetPwdOtherWayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field name et_accout is spelled as in the layout id and in the activity's field, and all
    // three must match.
    target.et_accout = Utils.findRequiredViewAsType(source, R.id.et_accout, "field 'et_accout'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_creditcard = Utils.findRequiredViewAsType(source, R.id.et_creditcard, "field 'et_creditcard'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // Bound as fields only, so any click handling on these two is set up by the activity after
    // binding.
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.btn_comit = Utils.findRequiredViewAsType(source, R.id.btn_comit, "field 'btn_comit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind hits this check, because this.target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_accout = null;
    target.et_name = null;
    target.et_idcard = null;
    target.et_creditcard = null;
    target.et_phone = null;
    target.iv_finish = null;
    target.btn_comit = null;

    // Cleared last so that a later call sees null and throws.
    this.target = null;
  }
}
