/*
 * Binds CommServerSetCloseFragment's button and three EditTexts from the given root view. It
 * routes button clicks through a debouncing listener to onClickView, and unbind clears the fields
 * and detaches the listener.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CommServerSetCloseFragment_ViewBinding<T extends CommServerSetCloseFragment> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so unbind can remove the click listener it set.
   */
  private View btnNextView;

  @UiThread
  public CommServerSetCloseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickView'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap leads to
    // a single onClickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    // Each required lookup throws, naming the field, if its id is missing from source or the view
    // has the wrong type.
    target.et_select_merchant_mumber = Utils.findRequiredViewAsType(source, R.id.et_select_merchant_mumber, "field 'et_select_merchant_mumber'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next = null;
    target.et_merchant_sn_start = null;
    target.et_merchant_sn_end = null;
    target.et_select_merchant_mumber = null;

    // Clearing the listener releases the anonymous class, which captured target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
