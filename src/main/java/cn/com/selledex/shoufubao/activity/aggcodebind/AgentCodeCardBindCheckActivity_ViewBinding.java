/*
 * Attaches AgentCodeCardBindCheckActivity to its layout: it fills the two EditText fields and
 * routes btn_submit clicks to click through a DebouncingOnClickListener. unbind undoes this by
 * nulling the fields and detaching the listener, and a second unbind throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.aggcodebind;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentCodeCardBindCheckActivity_ViewBinding<T extends AgentCodeCardBindCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View view2131296411;

  public AgentCodeCardBindCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    // The submit button has no field on the activity, so only its view is kept here for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'click'");
    view2131296411 = view;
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
    // target is set to null at the end of unbind, so this guard rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_account = null;
    target.et_idcard = null;

    view2131296411.setOnClickListener(null);
    view2131296411 = null;

    this.target = null;
  }
}
