/*
 * Binds an input field and a commit button onto the activity, with no click handling, and clears
 * both in unbind.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ModifyMoreAuthActivity_ViewBinding<T extends ModifyMoreAuthActivity> implements Unbinder {
  protected T target;

  public ModifyMoreAuthActivity_ViewBinding(T target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMoreAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_person_id = Utils.findRequiredViewAsType(source, R.id.et_person_id, "field 'et_person_id'", EditText.class);
    // The button is only stored on the activity; no listener is set here, so this binding adds no
    // click handling for it.
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_person_id = null;
    target.btn_commit = null;

    this.target = null;
  }
}
