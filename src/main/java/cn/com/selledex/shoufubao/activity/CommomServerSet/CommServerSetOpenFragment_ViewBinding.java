/*
 * Binds CommServerSetOpenFragment's next button and two serial-number inputs from a root view the
 * fragment supplies. The button's debounced clicks go to onClickView. unbind nulls the fields,
 * removes the listener and drops the target.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CommServerSetOpenFragment_ViewBinding<T extends CommServerSetOpenFragment> implements Unbinder {
  protected T target;

  private View viewBtnNext;

  /**
   * Only the two-argument form exists, since a fragment has no window of its own, so the caller
   * must pass the fragment's inflated root.
   */
  public CommServerSetOpenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btn_next must be a Button. Its click goes to onClickView, not to a method named click.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickView'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next = null;
    target.et_merchant_sn_end = null;
    target.et_merchant_sn_start = null;

    // Detaching here keeps the view from referencing the fragment after unbind.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
