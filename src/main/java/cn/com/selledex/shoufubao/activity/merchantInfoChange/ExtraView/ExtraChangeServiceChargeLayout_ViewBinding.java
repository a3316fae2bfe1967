/*
 * Binds a custom layout's RelativeLayout and RecyclerView into its fields. No clicks are bound, so
 * unbind just nulls both fields, and it may run once.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ExtraChangeServiceChargeLayout_ViewBinding<T extends ExtraChangeServiceChargeLayout> implements Unbinder {
  protected T target;

  /**
   * Source is the root that is searched. Both ids must exist under it, or construction throws.
   */
  public ExtraChangeServiceChargeLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_layout = null;
    target.rv = null;

    this.target = null;
  }
}
