/*
 * Binds the status text, empty-state text, list and time row of AccountArrivalListActivity to its
 * fields, and sends taps on the status selector to the activity's click method. The selector is
 * looked up only to receive the listener and is never stored on the activity. unbind clears the
 * four fields, detaches the listener and may be called only once.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeRealTimeArrival;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AccountArrivalListActivity_ViewBinding<T extends AccountArrivalListActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the status selector, kept so that unbind can remove its listener.
   */
  private View viewLlSelectStatus;

  public AccountArrivalListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountArrivalListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    // Looked up as a plain View with no type check, because no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.ll_selectStatus, "method 'click'");
    viewLlSelectStatus = view;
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

    target.tv_status = null;
    target.tvEmpty = null;
    target.rv = null;
    target.rl_time = null;

    viewLlSelectStatus.setOnClickListener(null);
    viewLlSelectStatus = null;

    this.target = null;
  }
}
