/*
 * Binds the activity's view fields to views found by ID under the given root view, and clears them
 * again on unbind. The constructor fills each field in turn. unbind nulls the same fields, then
 * drops its own target so a second call is detected.
 */
package cn.com.selledex.shoufubao.activity.terminalservicetype;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalServiceTypeSetOpenActivity_ViewBinding<T extends TerminalServiceTypeSetOpenActivity> implements Unbinder {
  protected T target;

  public TerminalServiceTypeSetOpenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the ID is missing from the layout or the
    // view is not of the given class. The quoted field name appears in that exception's message.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_select_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_select_merchant_name, "field 'tv_select_merchant_name'", TextView.class);
    target.tv_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.tv_merchant_sn_start, "field 'tv_merchant_sn_start'", TextView.class);
    target.tv_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.tv_merchant_sn_end, "field 'tv_merchant_sn_end'", TextView.class);
    target.tv_termial_mumber = Utils.findRequiredViewAsType(source, R.id.tv_termial_mumber, "field 'tv_termial_mumber'", TextView.class);
    target.ll_showterminal = Utils.findRequiredViewAsType(source, R.id.ll_showterminal, "field 'll_showterminal'", LinearLayout.class);
    target.btn_open = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btn_open'", Button.class);
    target.ll_change_servicetype = Utils.findRequiredViewAsType(source, R.id.ll_change_servicetype, "field 'll_change_servicetype'", LinearLayout.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was set to null below, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ll_parent = null;
    target.tv_select_merchant_name = null;
    target.tv_merchant_sn_start = null;
    target.tv_merchant_sn_end = null;
    target.tv_termial_mumber = null;
    target.ll_showterminal = null;
    target.btn_open = null;
    target.ll_change_servicetype = null;
    target.tv_service_type = null;

    // Clearing the target is what marks these bindings as released.
    this.target = null;
  }
}
