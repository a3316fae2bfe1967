/*
 * Binds the TextView with id tv_content of a XieyiAc into its tvContent field. unbind() nulls it
 * and the target, and a second call throws.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class XieyiAc_ViewBinding<T extends XieyiAc> implements Unbinder {
  protected T target;

  public XieyiAc_ViewBinding(T target) {
    // Requires the content view to be set, since the lookup starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public XieyiAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    this.target = null;
  }
}
