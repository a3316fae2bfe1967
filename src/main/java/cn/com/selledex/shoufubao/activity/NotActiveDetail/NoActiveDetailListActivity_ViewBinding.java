/*
 * Connects NoActiveDetailListActivity to two tab selectors and a ViewPager: the tab labels, their
 * indicator views and the pager go into target fields, while the rl_fzs and rl_zs rows only get
 * click listeners that forward to target.click. unbind nulls the fields, detaches both listeners
 * and clears the target.
 */
package cn.com.selledex.shoufubao.activity.NotActiveDetail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class NoActiveDetailListActivity_ViewBinding<T extends NoActiveDetailListActivity> implements Unbinder {
  protected T target;

  private View viewRlFzs;

  private View viewRlZs;

  public NoActiveDetailListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoActiveDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_select_zs = Utils.findRequiredViewAsType(source, R.id.tv_select_zs, "field 'tv_select_zs'", TextView.class);
    target.tv_select_fzs = Utils.findRequiredViewAsType(source, R.id.tv_select_fzs, "field 'tv_select_fzs'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The indicators are bound as plain View, so any view class with these ids is accepted.
    target.view_zs = Utils.findRequiredView(source, R.id.view_zs, "field 'view_zs'");
    target.view_fzs = Utils.findRequiredView(source, R.id.view_fzs, "field 'view_fzs'");
    // No target field receives this row; the view is kept only in viewRlFzs so its listener can be
    // removed later, and the message names just the method for the error case.
    view = Utils.findRequiredView(source, R.id.rl_fzs, "method 'click'");
    viewRlFzs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zs, "method 'click'");
    viewRlZs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_select_zs = null;
    target.tv_select_fzs = null;
    target.viewpager = null;
    target.view_zs = null;
    target.view_fzs = null;

    viewRlFzs.setOnClickListener(null);
    viewRlFzs = null;
    viewRlZs.setOnClickListener(null);
    viewRlZs = null;

    this.target = null;
  }
}
