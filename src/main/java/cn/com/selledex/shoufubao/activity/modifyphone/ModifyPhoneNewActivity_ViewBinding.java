/*
 * Binds the new-phone step: a phone input, a code input, a countdown button and a commit button.
 * Both buttons get debounced listeners that call the activity's single click method with the
 * tapped view. unbind nulls the four fields, then detaches both listeners through the saved views.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

public class ModifyPhoneNewActivity_ViewBinding<T extends ModifyPhoneNewActivity> implements Unbinder {
  protected T target;

  /**
   * Saved apart from the activity's fields so the listener can still be removed after those fields
   * are nulled.
   */
  private View viewBtnCountdown;

  private View viewBtnCommit;

  public ModifyPhoneNewActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Found as a plain View, then cast to the app's CountDownButton for the field; a view of
    // another type under this id makes the cast throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_countdown, "field 'btnCountdown' and method 'click'");
    target.btnCountdown = Utils.castView(view, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
    viewBtnCountdown = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step runs on the
    // main thread, which keeps a quick second tap from calling click again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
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

    target.etPhone = null;
    target.btnCountdown = null;
    target.etCode = null;
    target.btnCommit = null;

    viewBtnCountdown.setOnClickListener(null);
    viewBtnCountdown = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    this.target = null;
  }
}
