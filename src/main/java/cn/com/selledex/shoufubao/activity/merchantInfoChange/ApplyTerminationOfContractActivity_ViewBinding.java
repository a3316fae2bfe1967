/*
 * Binds the contract-termination form: a merchant-status check box and a change-apply text. Taps
 * on that text and on next go to click. The check box is a field only, so no listener is bound to
 * it here. unbind nulls both fields, detaches both listeners and drops target.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyTerminationOfContractActivity_ViewBinding<T extends ApplyTerminationOfContractActivity> implements Unbinder {
  protected T target;

  private View viewBtnNext;
  private View viewTvChangeApplyId;

  public ApplyTerminationOfContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cb_mchtStatus = Utils.findRequiredViewAsType(source, R.id.cb_mchtStatus, "field 'cb_mchtStatus'", CheckBox.class);
    // The text is both a field and a click source, so one lookup feeds both castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_changeApplyId, "field 'tv_changeApplyId' and method 'click'");
    target.tv_changeApplyId = Utils.castView(view, R.id.tv_changeApplyId, "field 'tv_changeApplyId'", TextView.class);
    viewTvChangeApplyId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_mchtStatus = null;
    target.tv_changeApplyId = null;

    // Both tapped views lose their listeners, so neither keeps the activity alive after unbind.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvChangeApplyId.setOnClickListener(null);
    viewTvChangeApplyId = null;

    this.target = null;
  }
}
