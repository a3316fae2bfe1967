/*
 * Puts the view with id tv from the given root into TxNeedAc's tv field, and unbind() clears that
 * field again, following Butter Knife's Unbinder pattern.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TxNeedAc_ViewBinding<T extends TxNeedAc> implements Unbinder {
  protected T target;

  public TxNeedAc_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxNeedAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    this.target = null;
  }
}
