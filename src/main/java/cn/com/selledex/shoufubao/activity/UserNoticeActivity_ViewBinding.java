/*
 * Binds the single notice text view, found under the id tv_user_notice, into the activity's
 * tvContent field, and nulls it on unbind.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class UserNoticeActivity_ViewBinding<T extends UserNoticeActivity> implements Unbinder {
  protected T target;

  public UserNoticeActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field name and the id differ; the lookup goes by id, and the quoted string is used only
    // in the error text.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_user_notice, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    this.target = null;
  }
}
