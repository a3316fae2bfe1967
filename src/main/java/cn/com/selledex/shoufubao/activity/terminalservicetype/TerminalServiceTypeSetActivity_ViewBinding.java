/*
 * Links TerminalServiceTypeSetActivity's eight view fields to their views, using ButterKnife's
 * binding helpers. The constructor looks up each view by id in the given root view and writes it
 * straight into the package-private fields of the target activity; ButterKnife raises an error if
 * a required view is missing or has the wrong type. unbind sets every field back to null and
 * forgets the target, so it can run only once.
 */
package cn.com.selledex.shoufubao.activity.terminalservicetype;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalServiceTypeSetActivity_ViewBinding<T extends TerminalServiceTypeSetActivity> implements Unbinder {
  protected T target;

  public TerminalServiceTypeSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    target.rl_service_type = Utils.findRequiredViewAsType(source, R.id.rl_service_type, "field 'rl_service_type'", RelativeLayout.class);
    target.rl_terminal_policy = Utils.findRequiredViewAsType(source, R.id.rl_terminal_policy, "field 'rl_terminal_policy'", RelativeLayout.class);
    target.tv_terminal_policy = Utils.findRequiredViewAsType(source, R.id.tv_terminal_policy, "field 'tv_terminal_policy'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_parent = null;
    target.et_merchant_sn_start = null;
    target.et_merchant_sn_end = null;
    target.rl_service_type = null;
    target.rl_terminal_policy = null;
    target.tv_terminal_policy = null;
    target.tv_next = null;
    target.tv_service_type = null;

    // Dropping the target keeps the activity from being held and marks the binding as done.
    this.target = null;
  }
}
