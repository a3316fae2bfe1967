/*
 * Binds TerminalFenpeiSingleActivity's empty label and RecyclerView with ButterKnife and wires
 * btn_fenpei, which has no field in the activity, to its click(View) through a debounced listener.
 * unbind() nulls the two fields, clears that listener and releases the target; a second call
 * throws.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalFenpeiSingleActivity_ViewBinding<T extends TerminalFenpeiSingleActivity> implements Unbinder {
  protected T target;

  /**
   * The only holder of btn_fenpei, kept so unbind() can detach its listener.
   */
  private View viewBtnFenpei;

  public TerminalFenpeiSingleActivity_ViewBinding(T target) {
    // Needs the activity's content view already set, since the decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalFenpeiSingleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_fenpei, "method 'click'");
    viewBtnFenpei = view;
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

    target.tvEmpty = null;
    target.rv = null;

    viewBtnFenpei.setOnClickListener(null);
    viewBtnFenpei = null;

    this.target = null;
  }
}
