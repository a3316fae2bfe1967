/*
 * Binds the activity's two TextViews and the btn_next Button to views found under a root view.
 * unbind clears them again, so the binding cannot be used twice.
 */
package cn.com.selledex.shoufubao.activity.permission;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PrimCotrolDetailActivity_ViewBinding<T extends PrimCotrolDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Uses the window's decor view as the root. It must therefore run after setContentView, or the
   * required lookups fail.
   */
  public PrimCotrolDetailActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrimCotrolDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_per_name = Utils.findRequiredViewAsType(source, R.id.tv_per_name, "field 'tv_per_name'", TextView.class);
    target.tv_per_content = Utils.findRequiredViewAsType(source, R.id.tv_per_content, "field 'tv_per_content'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_per_name = null;
    target.tv_per_content = null;
    target.btn_next = null;

    this.target = null;
  }
}
