/*
 * Binds MerchantIntoActivity's annotated fields to views found under the given source view and
 * routes clicks on btn_next to next() through a debouncing listener. unbind() clears those fields
 * and the click listener and may run only once per binding.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantIntoActivity_ViewBinding<T extends MerchantIntoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view2131296391;

  public MerchantIntoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the view is missing or of the wrong type.
    target.rbAgent = Utils.findRequiredViewAsType(source, R.id.rb_agent, "field 'rbAgent'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rgMerchantType = Utils.findRequiredViewAsType(source, R.id.rg_merchant_type, "field 'rgMerchantType'", RadioGroup.class);
    target.cbT1 = Utils.findRequiredViewAsType(source, R.id.cb_t1, "field 'cbT1'", CheckBox.class);
    target.cbD0 = Utils.findRequiredViewAsType(source, R.id.cb_d0, "field 'cbD0'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296391 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbAgent = null;
    target.rbCompany = null;
    target.rgMerchantType = null;
    target.cbT1 = null;
    target.cbD0 = null;
    target.btnNext = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    this.target = null;
  }
}
