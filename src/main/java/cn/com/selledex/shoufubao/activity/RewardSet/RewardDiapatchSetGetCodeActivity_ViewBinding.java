/*
 * Binds the code-entry box and two phone-related text views of a RewardDiapatchSetGetCodeActivity
 * to its layout, and unbind releases them. unbind works only once.
 */
package cn.com.selledex.shoufubao.activity.RewardSet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CodeEditText;

public class RewardDiapatchSetGetCodeActivity_ViewBinding<T extends RewardDiapatchSetGetCodeActivity> implements Unbinder {
  protected T target;

  public RewardDiapatchSetGetCodeActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardDiapatchSetGetCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // codeEditText is found under R.id.et_code and must be a CodeEditText; a plain EditText at
    // that id makes the lookup throw.
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEditText'", CodeEditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_againget_phone = Utils.findRequiredViewAsType(source, R.id.tv_againget_phone, "field 'tv_againget_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codeEditText = null;
    target.tv_phone = null;
    target.tv_againget_phone = null;

    this.target = null;
  }
}
