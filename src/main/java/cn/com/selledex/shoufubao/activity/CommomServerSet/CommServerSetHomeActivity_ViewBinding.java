/*
 * Binds CommServerSetHomeActivity's ViewPager, two selector labels, two plain marker views and a
 * search input. It also wires the rows rl_zs and rl_fzs to the activity's click method through
 * debounced listeners. Those two rows have no fields, so the saved references viewRlZs and
 * viewRlFzs are the only way unbind can remove their listeners. unbind clears fields, listeners
 * and target in that order.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CommServerSetHomeActivity_ViewBinding<T extends CommServerSetHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the rl_zs row solely for detaching its listener.
   */
  private View viewRlZs;

  private View viewRlFzs;

  public CommServerSetHomeActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommServerSetHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_select_zs = Utils.findRequiredViewAsType(source, R.id.tv_select_zs, "field 'tv_select_zs'", TextView.class);
    target.tv_select_fzs = Utils.findRequiredViewAsType(source, R.id.tv_select_fzs, "field 'tv_select_fzs'", TextView.class);
    // Looked up with no cast, so any View class satisfies view_zs and view_fzs.
    target.view_zs = Utils.findRequiredView(source, R.id.view_zs, "field 'view_zs'");
    target.view_fzs = Utils.findRequiredView(source, R.id.view_fzs, "field 'view_fzs'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Bound for clicks only. The description string names just the method.
    view = Utils.findRequiredView(source, R.id.rl_zs, "method 'click'");
    viewRlZs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fzs, "method 'click'");
    viewRlFzs = view;
    // Both rows share the same click method, which receives the tapped row.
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

    target.viewpager = null;
    target.tv_select_zs = null;
    target.tv_select_fzs = null;
    target.view_zs = null;
    target.view_fzs = null;
    target.et_search = null;

    // Each listener is detached before its reference is nulled. The order matters, because calling
    // it on null would throw.
    viewRlZs.setOnClickListener(null);
    viewRlZs = null;
    viewRlFzs.setOnClickListener(null);
    viewRlFzs = null;

    this.target = null;
  }
}
