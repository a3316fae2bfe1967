/*
 * Binds the service-charge form's RecyclerView into the activity and routes taps on the next
 * button to click. unbind undoes both, and may run once.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyChangeServiceChargeActivity_ViewBinding<T extends ApplyChangeServiceChargeActivity> implements Unbinder {
  protected T target;

  private View viewBtnNext;

  /**
   * The caller passes the root view. The list and button ids must both exist under it, or
   * construction throws.
   */
  public ApplyChangeServiceChargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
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

    target.rv = null;

    // Detaching the listener drops the button's hold on the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
