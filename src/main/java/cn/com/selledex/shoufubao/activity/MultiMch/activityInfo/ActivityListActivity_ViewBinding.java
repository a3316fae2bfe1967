/*
 * Binds the rv_list RecyclerView and the tv_empty TextView of an ActivityListActivity layout to
 * its fields and attaches no click handlers. unbind nulls both fields and then drops the target.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.activityInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ActivityListActivity_ViewBinding<T extends ActivityListActivity> implements Unbinder {
  protected T target;

  /**
   * Both lookups throw if their id is missing or the view is of another class, so the layout must
   * contain rv_list and tv_empty.
   */
  public ActivityListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_list = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
