/*
 * Binds MerchantSearchDetailActivity's TabLayout, ViewPager and back button, and sends back-button
 * clicks to onViewClicked. Unbind nulls the fields, removes the click listener and forgets the
 * target.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantSearchDetailActivity_ViewBinding<T extends MerchantSearchDetailActivity> implements Unbinder {
  protected T target;

  private View viewBtnGoBack;

  public MerchantSearchDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'onViewClicked'");
    target.btnGoBack = Utils.castView(view, R.id.btn_go_back, "field 'btnGoBack'", Button.class);
    viewBtnGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is dropped; only this one button
        // routes to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.viewpager = null;
    target.btnGoBack = null;

    // Clearing the listener before dropping the reference stops the anonymous listener, which
    // holds target, from keeping the activity reachable through the button.
    viewBtnGoBack.setOnClickListener(null);
    viewBtnGoBack = null;

    this.target = null;
  }
}
