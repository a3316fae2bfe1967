/*
 * Binds the TabLayout and ViewPager of ApplyMerchantSearchActivity into its fields when
 * constructed and clears them in unbind. Both lookups are required, so the layout must contain
 * both ids.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyMerchantSearchActivity_ViewBinding<T extends ApplyMerchantSearchActivity> implements Unbinder {
  protected T target;

  public ApplyMerchantSearchActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyMerchantSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Either view missing or of another class throws during construction, before any tab setup can
    // use it.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
