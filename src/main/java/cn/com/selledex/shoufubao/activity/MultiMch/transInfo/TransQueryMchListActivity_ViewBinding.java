/*
 * Binds the tv_startDate and tv_endDate TextViews, rv_list and tv_empty of a
 * TransQueryMchListActivity layout to its fields, attaching no listeners. unbind nulls the four
 * fields and then the target.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.transInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TransQueryMchListActivity_ViewBinding<T extends TransQueryMchListActivity> implements Unbinder {
  protected T target;

  public TransQueryMchListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or on a view that is not the named class, stopping the
    // constructor with the earlier fields already set.
    target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_startDate = null;
    target.tv_endDate = null;
    target.rv_list = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
