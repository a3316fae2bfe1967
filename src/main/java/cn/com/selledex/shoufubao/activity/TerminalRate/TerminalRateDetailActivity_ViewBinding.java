/*
 * Connects the view fields of TerminalRateDetailActivity to a layout. The constructor looks up
 * each id under source and stores the view in the matching field of target. unbind clears those
 * fields and then its own reference. Because every lookup is required, the binding must be created
 * after the layout holding all eight ids is in place.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalRateDetailActivity_ViewBinding<T extends TerminalRateDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TerminalRateDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing, or its view is of a different type, the library throws and names the
    // field using the given text.
    target.tv_brandname = Utils.findRequiredViewAsType(source, R.id.tv_brandname, "field 'tv_brandname'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_t1_jieji = Utils.findRequiredViewAsType(source, R.id.tv_t1_jieji, "field 'tv_t1_jieji'", TextView.class);
    target.tv_t1_daiji = Utils.findRequiredViewAsType(source, R.id.tv_t1_daiji, "field 'tv_t1_daiji'", TextView.class);
    target.tv_t0_jiejie = Utils.findRequiredViewAsType(source, R.id.tv_t0_jiejie, "field 'tv_t0_jiejie'", TextView.class);
    target.tv_t0_daiji = Utils.findRequiredViewAsType(source, R.id.tv_t0_daiji, "field 'tv_t0_daiji'", TextView.class);
    target.text_policyType = Utils.findRequiredViewAsType(source, R.id.text_policyType, "field 'text_policyType'", TextView.class);
    target.rl_terminalType = Utils.findRequiredViewAsType(source, R.id.rl_terminalType, "field 'rl_terminalType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_brandname = null;
    target.tv_sn = null;
    target.tv_t1_jieji = null;
    target.tv_t1_daiji = null;
    target.tv_t0_jiejie = null;
    target.tv_t0_daiji = null;
    target.text_policyType = null;
    target.rl_terminalType = null;

    // Dropping the reference lets the activity be released even if this binding object is kept.
    this.target = null;
  }
}
