/*
 * Looks up each view the terminal-rate detail screen uses inside a source View and stores it in
 * the matching field of the target activity, then sets those same fields back to null on unbind.
 * The constructor fills the fields and records the target, and unbind reverses that exactly once.
 * A field added to one list needs a matching line in the other.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Implements ButterKnife's Unbinder so whoever holds this object can release the view references
 * later.
 */
public class TerminalRateDetailNewActivity_ViewBinding<T extends TerminalRateDetailNewActivity> implements Unbinder {
  /**
   * Points to the activity whose fields were filled, and is set to null by unbind so that a second
   * call can be detected.
   */
  protected T target;

  public TerminalRateDetailNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class, and the quoted
    // description appears only in the error raised when the id is absent or the view has another
    // type, so construction can stop part-way with earlier fields already set.
    target.tv_brandname = Utils.findRequiredViewAsType(source, R.id.tv_brandname, "field 'tv_brandname'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    // Three blocks share one shape, a layout, its title row and four TextViews: first the plain
    // names, then those ending in _L, then those ending in _zh.
    target.ll_highLayout = Utils.findRequiredViewAsType(source, R.id.ll_highLayout, "field 'll_highLayout'", LinearLayout.class);
    target.ll_highTitle = Utils.findRequiredViewAsType(source, R.id.ll_highTitle, "field 'll_highTitle'", LinearLayout.class);
    target.tv_t1_jieji = Utils.findRequiredViewAsType(source, R.id.tv_t1_jieji, "field 'tv_t1_jieji'", TextView.class);
    target.tv_t1_daiji = Utils.findRequiredViewAsType(source, R.id.tv_t1_daiji, "field 'tv_t1_daiji'", TextView.class);
    target.tv_t0_jiejie = Utils.findRequiredViewAsType(source, R.id.tv_t0_jiejie, "field 'tv_t0_jiejie'", TextView.class);
    target.tv_t0_daiji = Utils.findRequiredViewAsType(source, R.id.tv_t0_daiji, "field 'tv_t0_daiji'", TextView.class);
    target.ll_commLayout = Utils.findRequiredViewAsType(source, R.id.ll_commLayout, "field 'll_commLayout'", LinearLayout.class);
    target.ll_commTitle = Utils.findRequiredViewAsType(source, R.id.ll_commTitle, "field 'll_commTitle'", LinearLayout.class);
    target.tv_t1_jieji_L = Utils.findRequiredViewAsType(source, R.id.tv_t1_jieji_L, "field 'tv_t1_jieji_L'", TextView.class);
    target.tv_t1_daiji_L = Utils.findRequiredViewAsType(source, R.id.tv_t1_daiji_L, "field 'tv_t1_daiji_L'", TextView.class);
    target.tv_t0_jiejie_L = Utils.findRequiredViewAsType(source, R.id.tv_t0_jiejie_L, "field 'tv_t0_jiejie_L'", TextView.class);
    target.tv_t0_daiji_L = Utils.findRequiredViewAsType(source, R.id.tv_t0_daiji_L, "field 'tv_t0_daiji_L'", TextView.class);
    target.ll_zhLayout = Utils.findRequiredViewAsType(source, R.id.ll_zhLayout, "field 'll_zhLayout'", LinearLayout.class);
    target.ll_zhTitle = Utils.findRequiredViewAsType(source, R.id.ll_zhTitle, "field 'll_zhTitle'", LinearLayout.class);
    target.tv_t1_jieji_zh = Utils.findRequiredViewAsType(source, R.id.tv_t1_jieji_zh, "field 'tv_t1_jieji_zh'", TextView.class);
    target.tv_t1_daiji_zh = Utils.findRequiredViewAsType(source, R.id.tv_t1_daiji_zh, "field 'tv_t1_daiji_zh'", TextView.class);
    target.tv_t0_jiejie_zh = Utils.findRequiredViewAsType(source, R.id.tv_t0_jiejie_zh, "field 'tv_t0_jiejie_zh'", TextView.class);
    target.tv_t0_daiji_zh = Utils.findRequiredViewAsType(source, R.id.tv_t0_daiji_zh, "field 'tv_t0_daiji_zh'", TextView.class);
    // Most remaining rows pair a RelativeLayout with the TextView showing its value, such as
    // rl_limitFlag with tv_limitFlag, while text_policyType, rl_terminalType and tv_lockrate stand
    // alone.
    target.text_policyType = Utils.findRequiredViewAsType(source, R.id.text_policyType, "field 'text_policyType'", TextView.class);
    target.rl_terminalType = Utils.findRequiredViewAsType(source, R.id.rl_terminalType, "field 'rl_terminalType'", RelativeLayout.class);
    target.rl_secendto = Utils.findRequiredViewAsType(source, R.id.rl_secendto, "field 'rl_secendto'", RelativeLayout.class);
    target.text_secendtovalue = Utils.findRequiredViewAsType(source, R.id.text_secendtovalue, "field 'text_secendtovalue'", TextView.class);
    target.rl_limitBizFeeFlag = Utils.findRequiredViewAsType(source, R.id.rl_limitBizFeeFlag, "field 'rl_limitBizFeeFlag'", RelativeLayout.class);
    target.tv_limitBizFeeFlag = Utils.findRequiredViewAsType(source, R.id.tv_limitBizFeeFlag, "field 'tv_limitBizFeeFlag'", TextView.class);
    target.rl_limitFlag = Utils.findRequiredViewAsType(source, R.id.rl_limitFlag, "field 'rl_limitFlag'", RelativeLayout.class);
    target.tv_limitFlag = Utils.findRequiredViewAsType(source, R.id.tv_limitFlag, "field 'tv_limitFlag'", TextView.class);
    target.tv_lockrate = Utils.findRequiredViewAsType(source, R.id.tv_lockrate, "field 'tv_lockrate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the target has been set to null below, any further call fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the views be garbage-collected while the activity object is still
    // reachable, and the activity must not use these fields afterwards.
    target.tv_brandname = null;
    target.tv_sn = null;
    target.ll_highLayout = null;
    target.ll_highTitle = null;
    target.tv_t1_jieji = null;
    target.tv_t1_daiji = null;
    target.tv_t0_jiejie = null;
    target.tv_t0_daiji = null;
    target.ll_commLayout = null;
    target.ll_commTitle = null;
    target.tv_t1_jieji_L = null;
    target.tv_t1_daiji_L = null;
    target.tv_t0_jiejie_L = null;
    target.tv_t0_daiji_L = null;
    target.ll_zhLayout = null;
    target.ll_zhTitle = null;
    target.tv_t1_jieji_zh = null;
    target.tv_t1_daiji_zh = null;
    target.tv_t0_jiejie_zh = null;
    target.tv_t0_daiji_zh = null;
    target.text_policyType = null;
    target.rl_terminalType = null;
    target.rl_secendto = null;
    target.text_secendtovalue = null;
    target.rl_limitBizFeeFlag = null;
    target.tv_limitBizFeeFlag = null;
    target.rl_limitFlag = null;
    target.tv_limitFlag = null;
    target.tv_lockrate = null;

    // Clearing the target last releases the activity and makes the check above reject any later
    // call.
    this.target = null;
  }
}
