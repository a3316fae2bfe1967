/*
 * Stores the RecyclerView rv and the TextView from id tv_empty1 of a WxBusinessCategoryActivity in
 * its fields. unbind() nulls both and the target, and a second unbind() throws.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class WxBusinessCategoryActivity_ViewBinding<T extends WxBusinessCategoryActivity> implements Unbinder {
  protected T target;

  public WxBusinessCategoryActivity_ViewBinding(T target) {
    // setContentView must run first, as the lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxBusinessCategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty1, "field 'tvEmpty1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty1 = null;

    this.target = null;
  }
}
