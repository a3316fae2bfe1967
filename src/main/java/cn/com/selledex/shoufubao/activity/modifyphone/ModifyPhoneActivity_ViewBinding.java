/*
 * Binds the new-phone input, a commit button and a text view onto the activity from a root view,
 * and nulls all three in unbind.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ModifyPhoneActivity_ViewBinding<T extends ModifyPhoneActivity> implements Unbinder {
  protected T target;

  public ModifyPhoneActivity_ViewBinding(T target) {
    // Searches the whole window from its decor view, so it must run after the activity's content
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_new_phone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'et_new_phone'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.tv_oring_phone = Utils.findRequiredViewAsType(source, R.id.tv_oring_phone, "field 'tv_oring_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once cleared, target stays null, so calling unbind again throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_new_phone = null;
    target.btn_commit = null;
    target.tv_oring_phone = null;

    this.target = null;
  }
}
