/*
 * Binds a ScanCodeApplyListActivity's list, apply button, empty text and list container to its
 * layout, and sends apply-button clicks to the activity's onViewClick. The button's view is kept
 * so that unbind can remove its listener after clearing the fields.
 */
package cn.com.selledex.shoufubao.activity.ScanCodeApply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ScanCodeApplyListActivity_ViewBinding<T extends ScanCodeApplyListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener, which holds a reference to target.
   */
  private View viewBtnApply;

  public ScanCodeApplyListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeApplyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so if R.id.btn_apply is missing the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'onViewClick'");
    target.btn_apply = Utils.castView(view, R.id.btn_apply, "field 'btn_apply'", Button.class);
    viewBtnApply = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after each click, so quick repeated taps don't each reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv_list = null;
    target.btn_apply = null;
    target.tv_empty = null;
    target.ll_list = null;

    // Detaching the listener drops the anonymous class's hold on target before the target
    // reference itself is cleared.
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;

    this.target = null;
  }
}
