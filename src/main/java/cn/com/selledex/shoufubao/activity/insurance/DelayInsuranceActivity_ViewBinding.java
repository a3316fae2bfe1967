/*
 * Binds DelayInsuranceActivity's agreement checkbox, submit button, protocol text, last-operation
 * time and container layout from the decor view. Only the submit button gets a listener, and it
 * calls the activity's click(View). That button is both stored on the activity and kept in a
 * handle here, so unbind can detach its listener. unbind nulls the five fields, unhooks the button
 * and clears the target, and a second call throws.
 */
package cn.com.selledex.shoufubao.activity.insurance;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class DelayInsuranceActivity_ViewBinding<T extends DelayInsuranceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the submit listener after the activity's btSubmit field is
   * nulled.
   */
  private View viewBtSubmit;

  public DelayInsuranceActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listener below captures it.
   */
  public DelayInsuranceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // Found once and used twice: cast into btSubmit and given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'click'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing wrapper lets one click through per burst of taps, so a double tap does
        // not submit twice.
        target.click(p0);
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    // The field lastOperationTime does not follow the id's tv_ prefix; the layout id and the field
    // name must each stay as they are.
    target.lastOperationTime = Utils.findRequiredViewAsType(source, R.id.tv_last_operation_time, "field 'lastOperationTime'", TextView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a repeat call fail fast instead of unhooking views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbAgree = null;
    target.btSubmit = null;
    target.tvProtocol = null;
    target.lastOperationTime = null;
    target.clContainer = null;

    // Removing the listener drops the button's hold on the activity through the captured target.
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;

    this.target = null;
  }
}
