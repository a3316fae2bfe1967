/*
 * Binds the RecyclerView and empty-state label of CommServerSetTermCloseListFragment from a
 * fragment-supplied root, and clears both in unbind.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CommServerSetTermCloseListFragment_ViewBinding<T extends CommServerSetTermCloseListFragment> implements Unbinder {
  protected T target;

  /**
   * The source must be the fragment's own inflated view, because there is no window-based
   * constructor.
   */
  public CommServerSetTermCloseListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv_list = null;
    target.tv_empty = null;

    this.target = null;
  }
}
