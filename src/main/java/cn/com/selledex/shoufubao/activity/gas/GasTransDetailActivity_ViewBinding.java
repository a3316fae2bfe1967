/*
 * Binds GasTransDetailActivity's two tab labels and its ViewPager from the decor view. The labels
 * get no listener here, so any tab switching between bind-card and discount pages is wired by the
 * activity. unbind nulls the three fields and the target, and throws if called again.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class GasTransDetailActivity_ViewBinding<T extends GasTransDetailActivity> implements Unbinder {
  protected T target;

  public GasTransDetailActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public GasTransDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_bindcard = Utils.findRequiredViewAsType(source, R.id.tv_bindcard, "field 'tv_bindcard'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    // Typed as the support-library ViewPager, so the layout must use that class or the cast check
    // throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The first unbind ends with this.target null, so any second call throws here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bindcard = null;
    target.tv_discount = null;
    target.viewpager = null;

    this.target = null;
  }
}
