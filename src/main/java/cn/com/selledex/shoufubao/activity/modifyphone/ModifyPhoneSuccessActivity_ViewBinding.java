/*
 * Binds one text view of the success screen onto the activity and nulls it in unbind; a second
 * unbind throws.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ModifyPhoneSuccessActivity_ViewBinding<T extends ModifyPhoneSuccessActivity> implements Unbinder {
  protected T target;

  public ModifyPhoneSuccessActivity_ViewBinding(T target) {
    // Looks up from the window's decor view, so the activity's layout must be set beforehand or
    // the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_back_home = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back_home = null;

    this.target = null;
  }
}
