/*
 * Binds BecameAgentDl's back icon, a type label, a RecyclerView and a no-data TextView. It also
 * hooks the icon's clicks to the activity's click method. unbind nulls the fields, detaches the
 * listener and drops the target.
 */
package cn.com.selledex.shoufubao.activity.BecameAgent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class BecameAgentDl_ViewBinding<T extends BecameAgentDl> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener even after the activity's own field has been nulled.
   */
  private View viewIvLeft;

  public BecameAgentDl_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public BecameAgentDl_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message points at either
    // use of iv_left.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'click'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvType = null;
    target.rv = null;
    target.tvNothing = null;

    // Removing the listener stops the anonymous class from holding a reference to the activity
    // through the view.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

    this.target = null;
  }
}
