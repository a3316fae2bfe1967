/*
 * Binds the old-phone verification step: a phone text view, a code input, a countdown button and a
 * next button. Both buttons are routed through debounced listeners to the activity's click method.
 * unbind clears the fields before detaching the listeners through the saved views, and it may run
 * once.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

public class ModifyPhoneOldActivity_ViewBinding<T extends ModifyPhoneOldActivity> implements Unbinder {
  protected T target;

  private View viewBtnCountdown;

  /**
   * Kept only so unbind can remove the next button's listener.
   */
  private View viewBtnNext;

  public ModifyPhoneOldActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneOldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names both the field and the click method, since this one view serves both,
    // and the description appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_countdown, "field 'btnCountdown' and method 'click'");
    target.btnCountdown = Utils.castView(view, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
    viewBtnCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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

    target.tvPhone = null;
    target.btnCountdown = null;
    target.etCode = null;
    target.btnNext = null;

    // Clearing the listeners releases the anonymous listeners, each of which captures the
    // activity.
    viewBtnCountdown.setOnClickListener(null);
    viewBtnCountdown = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
