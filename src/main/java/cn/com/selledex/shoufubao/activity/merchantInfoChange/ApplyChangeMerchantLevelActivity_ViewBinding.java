/*
 * Binds the three input fields of ApplyChangeMerchantLevelActivity and routes debounced btn_next
 * clicks to its click method. unbind() nulls the fields, removes the listener and clears the
 * target, throwing IllegalStateException if the bindings were already cleared.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyChangeMerchantLevelActivity_ViewBinding<T extends ApplyChangeMerchantLevelActivity> implements Unbinder {
  protected T target;

  private View nextView;

  public ApplyChangeMerchantLevelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time, with the quoted field name in the
    // message.
    target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'et_cardNo'", EditText.class);
    target.et_pid = Utils.findRequiredViewAsType(source, R.id.et_pid, "field 'et_pid'", EditText.class);
    target.et_reserveMobile = Utils.findRequiredViewAsType(source, R.id.et_reserveMobile, "field 'et_reserveMobile'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_cardNo = null;
    target.et_pid = null;
    target.et_reserveMobile = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // activity reachable.
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
