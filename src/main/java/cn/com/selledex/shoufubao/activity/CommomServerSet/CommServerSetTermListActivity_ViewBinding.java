/*
 * Binds the empty-state TextView and the RecyclerView of CommServerSetTermListActivity to its
 * fields through ButterKnife's Utils lookups, and nulls them again in unbind; a binder can be
 * unbound only once, since a second call throws.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CommServerSetTermListActivity_ViewBinding<T extends CommServerSetTermListActivity> implements Unbinder {
  protected T target;

  public CommServerSetTermListActivity_ViewBinding(T target) {
    // Uses the window's decor view as the root, so both ids must already be somewhere in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommServerSetTermListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_empty = null;
    target.rcv_list = null;

    this.target = null;
  }
}
