/*
 * Binds the unlock screen's code input and countdown text into the activity, and routes taps on
 * the cancel view to onClickView. The cancel view is kept in a field so unbind can detach its
 * listener, because that listener holds the activity.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CodeEditText;

public class OpenLockActivity_ViewBinding<T extends OpenLockActivity> implements Unbinder {
  protected T target;

  /**
   * Kept just so unbind can remove the click listener.
   */
  private View viewTvCancle;

  public OpenLockActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenLockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", CodeEditText.class);
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClickView'");
    viewTvCancle = view;
    // The debouncing listener drops any tap, on this or another debounced view, that arrives
    // before the main thread runs its next queued task.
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

    target.codeEditText = null;
    target.tv_countdown = null;

    // Removing the listener ends the view's reference to the activity through the anonymous class.
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;

    this.target = null;
  }
}
