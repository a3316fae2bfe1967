/*
 * Binds the activity's et_sn EditText and tv_policy TextView under a root view and clears both on
 * unbind. No click handlers are attached here.
 */
package cn.com.selledex.shoufubao.activity.policyswitch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PolicySwitchActivity_ViewBinding<T extends PolicySwitchActivity> implements Unbinder {
  protected T target;

  /**
   * The root is the window decor view, so call this after setContentView.
   */
  public PolicySwitchActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicySwitchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_sn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'et_sn'", EditText.class);
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_sn = null;
    target.tv_policy = null;

    this.target = null;
  }
}
