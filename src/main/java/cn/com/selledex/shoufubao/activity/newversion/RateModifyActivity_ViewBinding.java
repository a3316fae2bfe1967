/*
 * Binds the rate-change screen: a type label, a list container and a commit control whose
 * debounced click calls the activity's click method. unbind nulls the fields and detaches the
 * listener.
 */
package cn.com.selledex.shoufubao.activity.newversion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class RateModifyActivity_ViewBinding<T extends RateModifyActivity> implements Unbinder {
  protected T target;

  /**
   * A separate handle on the commit view so its listener can be removed after the activity field
   * is nulled.
   */
  private View viewBtnCommit;

  public RateModifyActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public RateModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    // The commit control is cast to TextView, so a Button in the layout also satisfies it, since
    // Button extends TextView.
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    viewBtnCommit = view;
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

    target.tvType = null;
    target.llList = null;
    target.btnCommit = null;

    // Removing the listener drops its captured reference to the activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    this.target = null;
  }
}
