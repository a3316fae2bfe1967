/*
 * Binds the task-progress list, its two status texts and its empty-state text into the activity,
 * with no listeners, and nulls them on unbind. Lookups start at the window's decor view when only
 * the activity is given.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipTaskProgressActivity_ViewBinding<T extends VipTaskProgressActivity> implements Unbinder {
  protected T target;

  public VipTaskProgressActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipTaskProgressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the type differs.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_handle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tv_handle'", TextView.class);
    target.tv_nohandle = Utils.findRequiredViewAsType(source, R.id.tv_nohandle, "field 'tv_nohandle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tv_handle = null;
    target.tv_nohandle = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
