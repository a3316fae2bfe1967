/*
 * Wires ButterKnife view bindings for ComServiceSNActivity: the constructor looks up nine views by
 * id under the given root and assigns them to the activity's fields. unbind nulls those same
 * fields and drops the target, so a second unbind call throws.
 */
package cn.com.selledex.shoufubao.activity.ComServiceSet;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ComServiceSNActivity_ViewBinding<T extends ComServiceSNActivity> implements Unbinder {
  protected T target;

  public ComServiceSNActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view has another type, so a layout mismatch fails at bind time.
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    target.rl_terminal_statu = Utils.findRequiredViewAsType(source, R.id.rl_terminal_statu, "field 'rl_terminal_statu'", RelativeLayout.class);
    target.rl_terminal_policy = Utils.findRequiredViewAsType(source, R.id.rl_terminal_policy, "field 'rl_terminal_policy'", RelativeLayout.class);
    target.tv_terminal_policy = Utils.findRequiredViewAsType(source, R.id.tv_terminal_policy, "field 'tv_terminal_policy'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_terminal_statu = Utils.findRequiredViewAsType(source, R.id.tv_terminal_statu, "field 'tv_terminal_statu'", TextView.class);
    target.rl_seedirectly = Utils.findRequiredViewAsType(source, R.id.rl_seedirectly, "field 'rl_seedirectly'", RelativeLayout.class);
    target.tv_seedirectly = Utils.findRequiredViewAsType(source, R.id.tv_seedirectly, "field 'tv_seedirectly'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so any further call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_merchant_sn_start = null;
    target.et_merchant_sn_end = null;
    target.rl_terminal_statu = null;
    target.rl_terminal_policy = null;
    target.tv_terminal_policy = null;
    target.tv_next = null;
    target.tv_terminal_statu = null;
    target.rl_seedirectly = null;
    target.tv_seedirectly = null;

    // Dropping the reference marks this binding as spent and lets the activity be released.
    this.target = null;
  }
}
