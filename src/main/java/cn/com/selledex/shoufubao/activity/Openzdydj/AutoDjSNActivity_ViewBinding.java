/*
 * Wires the seven views of AutoDjSNActivity: the constructor looks each one up by id in the given
 * root view and assigns it to the matching field, and unbind sets all seven back to null. The
 * target reference is kept only between those two calls, which makes a second unbind fail.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AutoDjSNActivity_ViewBinding<T extends AutoDjSNActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once if the id is missing or the view has another type, naming the field
   * in the error.
   */
  public AutoDjSNActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    target.rl_terminal_policy = Utils.findRequiredViewAsType(source, R.id.rl_terminal_policy, "field 'rl_terminal_policy'", RelativeLayout.class);
    target.tv_terminal_policy = Utils.findRequiredViewAsType(source, R.id.tv_terminal_policy, "field 'tv_terminal_policy'", TextView.class);
    target.rl_terminal_brand = Utils.findRequiredViewAsType(source, R.id.rl_terminal_brand, "field 'rl_terminal_brand'", RelativeLayout.class);
    target.tv_terminal_brand = Utils.findRequiredViewAsType(source, R.id.tv_terminal_brand, "field 'tv_terminal_brand'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_merchant_sn_start = null;
    target.et_merchant_sn_end = null;
    target.rl_terminal_policy = null;
    target.tv_terminal_policy = null;
    target.rl_terminal_brand = null;
    target.tv_terminal_brand = null;
    target.tv_next = null;

    // Dropping the reference lets the activity be collected and marks the binding as cleared.
    this.target = null;
  }
}
