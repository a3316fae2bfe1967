/*
 * Binds the email input and commit button of a BindEmailActivity to its layout. unbind clears them
 * and can run only once.
 */
package cn.com.selledex.shoufubao.activity.Runmerchar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class BindEmailActivity_ViewBinding<T extends BindEmailActivity> implements Unbinder {
  protected T target;

  public BindEmailActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindEmailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the view tree passed as source; if either is missing, the lookup
    // throws with the quoted field name.
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_email = null;
    target.btn_commit = null;

    this.target = null;
  }
}
