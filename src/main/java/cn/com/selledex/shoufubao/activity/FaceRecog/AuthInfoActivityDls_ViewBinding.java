/*
 * Binds three TextViews of AuthInfoActivityDls (name, idcard and tvPhone) from the decor view, and
 * clears them in unbind.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AuthInfoActivityDls_ViewBinding<T extends AuthInfoActivityDls> implements Unbinder {
  protected T target;

  public AuthInfoActivityDls_ViewBinding(T target) {
    // The content view must already be set when this runs, because each required lookup happens at
    // once and throws if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public AuthInfoActivityDls_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.idcard = null;
    target.tvPhone = null;

    this.target = null;
  }
}
