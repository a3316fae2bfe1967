/*
 * Binds VipBindCardActivity's card-number and password fields and sends bind-button clicks to the
 * activity's onClickView. The button is not stored on the activity: it is kept only in a handle
 * here, so unbind can detach its listener. unbind nulls the fields, unhooks the button and clears
 * the target, once only.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipBindCardActivity_ViewBinding<T extends VipBindCardActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the bind button; the activity has no field for it.
   */
  private View viewBtnBind;

  public VipBindCardActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipBindCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_cardno = Utils.findRequiredViewAsType(source, R.id.et_cardno, "field 'et_cardno'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // Looked up by id for the listener alone, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClickView'");
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing wrapper lets only one of several quick taps through, which keeps a double
        // tap from sending two bind requests.
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_cardno = null;
    target.et_pwd = null;

    // Unhooking the listener drops the anonymous class's reference to the activity held by the
    // button.
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;

    this.target = null;
  }
}
