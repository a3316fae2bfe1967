/*
 * Binds the three @BindView fields of DlsModifyPhoneGetCodeActivity from the given view when
 * constructed, and clears them again on unbind.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CodeEditText;

public class DlsModifyPhoneGetCodeActivity_ViewBinding<T extends DlsModifyPhoneGetCodeActivity> implements Unbinder {
  protected T target;

  public DlsModifyPhoneGetCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type; the quoted field name
    // goes into that error.
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'codeEditText'", CodeEditText.class);
    target.tv_new_phone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tv_new_phone'", TextView.class);
    target.tv_againget_phone = Utils.findRequiredViewAsType(source, R.id.tv_againget_phone, "field 'tv_againget_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codeEditText = null;
    target.tv_new_phone = null;
    target.tv_againget_phone = null;

    this.target = null;
  }
}
