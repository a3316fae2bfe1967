/*
 * Binds the five view fields of PhonePosActivity from its layout and clears them again. The
 * constructor looks up each view by id and casts it. unbind sets every field to null, then drops
 * the target, so a second call throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.phonepos;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PhonePosActivity_ViewBinding<T extends PhonePosActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public PhonePosActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field given in the string.
    target.et_activecode = Utils.findRequiredViewAsType(source, R.id.et_activecode, "field 'et_activecode'", EditText.class);
    target.iv_activecode_scan = Utils.findRequiredViewAsType(source, R.id.iv_activecode_scan, "field 'iv_activecode_scan'", ImageView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.iv_code_scan = Utils.findRequiredViewAsType(source, R.id.iv_code_scan, "field 'iv_code_scan'", ImageView.class);
    target.btn_active = Utils.findRequiredViewAsType(source, R.id.btn_active, "field 'btn_active'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_activecode = null;
    target.iv_activecode_scan = null;
    target.et_code = null;
    target.iv_code_scan = null;
    target.btn_active = null;

    // Clearing the target last lets the guard above detect any later call.
    this.target = null;
  }
}
