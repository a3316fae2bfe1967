/*
 * Wires the three views rl_1 to rl_3 of a MerTransStandQueryHomeActivity to its single
 * onClickView, which is passed the tapped view. No view is stored on the activity. The views are
 * kept in this binding only so that unbind() can detach their listeners.
 */
package cn.com.selledex.shoufubao.activity.MerTransStandQuery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerTransStandQueryHomeActivity_ViewBinding<T extends MerTransStandQueryHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can reach the view whose listener it removes.
   */
  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  public MerTransStandQueryHomeActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerTransStandQueryHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onClickView'");
    viewRl1 = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onClickView'");
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClickView'");
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listener cuts the link from the view to the anonymous listener, which holds the
    // final target.
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;

    this.target = null;
  }
}
