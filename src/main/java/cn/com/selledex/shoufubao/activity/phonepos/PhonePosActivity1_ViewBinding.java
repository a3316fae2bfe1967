/*
 * Fills the five annotated view fields of a PhonePosActivity1 from the given root view and clears
 * them again on unbind. The constructor must run before the activity touches those fields.
 */
package cn.com.selledex.shoufubao.activity.phonepos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PhonePosActivity1_ViewBinding<T extends PhonePosActivity1> implements Unbinder {
  protected T target;

  @UiThread
  public PhonePosActivity1_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name appears in that error message.
    target.et_activecode = Utils.findRequiredViewAsType(source, R.id.et_activecode, "field 'et_activecode'", EditText.class);
    target.iv_activecode_scan = Utils.findRequiredViewAsType(source, R.id.iv_activecode_scan, "field 'iv_activecode_scan'", ImageView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.iv_code_scan = Utils.findRequiredViewAsType(source, R.id.iv_code_scan, "field 'iv_code_scan'", ImageView.class);
    target.btn_active = Utils.findRequiredViewAsType(source, R.id.btn_active, "field 'btn_active'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_activecode = null;
    target.iv_activecode_scan = null;
    target.et_code = null;
    target.iv_code_scan = null;
    target.btn_active = null;

    this.target = null;
  }
}
