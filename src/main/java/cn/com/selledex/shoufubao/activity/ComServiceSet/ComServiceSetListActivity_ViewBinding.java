/*
 * Binds ComServiceSetListActivity's total label, RecyclerView, empty-state label, an operation bar
 * and two batch TextViews. unbind clears them in the same set. No listeners are attached here, so
 * taps on the batch controls must be wired elsewhere. Every id is required at construction.
 */
package cn.com.selledex.shoufubao.activity.ComServiceSet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ComServiceSetListActivity_ViewBinding<T extends ComServiceSetListActivity> implements Unbinder {
  protected T target;

  public ComServiceSetListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComServiceSetListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The field and id are both spelled rl_operrate, so a rename must keep them matched, and the
    // view must be a RelativeLayout.
    target.rl_operrate = Utils.findRequiredViewAsType(source, R.id.rl_operrate, "field 'rl_operrate'", RelativeLayout.class);
    // Both batch controls are typed as TextView, which any TextView subclass in the layout
    // satisfies.
    target.btn_batch_set = Utils.findRequiredViewAsType(source, R.id.btn_batch_set, "field 'btn_batch_set'", TextView.class);
    target.btn_batch_set_right = Utils.findRequiredViewAsType(source, R.id.btn_batch_set_right, "field 'btn_batch_set_right'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_total = null;
    target.rv = null;
    target.tvEmpty = null;
    target.rl_operrate = null;
    target.btn_batch_set = null;
    target.btn_batch_set_right = null;

    this.target = null;
  }
}
