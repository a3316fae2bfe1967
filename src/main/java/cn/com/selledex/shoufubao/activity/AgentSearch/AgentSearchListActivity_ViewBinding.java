/*
 * Binds the agent search list and its empty-state text into the activity, and nulls both on
 * unbind. Lookups start at the decor view, so the layout must be set first.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentSearchListActivity_ViewBinding<T extends AgentSearchListActivity> implements Unbinder {
  protected T target;

  public AgentSearchListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentSearchListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
