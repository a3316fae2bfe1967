/*
 * Binds the list, the empty-state text and the tv_allConfirm text of the activity, and routes taps
 * on tv_allConfirm to the activity's onCLick through a debounced listener. unbind() clears the
 * fields and removes that listener.
 */
package cn.com.selledex.shoufubao.activity.TerminalLaidIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalLaidInListActivity_ViewBinding<T extends TerminalLaidInListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can detach the click listener from the same view it was set on.
   */
  private View viewTvAllConfirm;

  public TerminalLaidInListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalLaidInListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The view is found once and then cast, so the same instance serves both as the field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_allConfirm, "field 'tv_allConfirm' and method 'onCLick'");
    target.tv_allConfirm = Utils.castView(view, R.id.tv_allConfirm, "field 'tv_allConfirm'", TextView.class);
    viewTvAllConfirm = view;
    // DebouncingOnClickListener drops a tap that arrives before the reset from an earlier
    // debounced tap has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.tv_allConfirm = null;

    // Removing the listener first stops a late tap from reaching the activity after its fields are
    // null.
    viewTvAllConfirm.setOnClickListener(null);
    viewTvAllConfirm = null;

    this.target = null;
  }
}
