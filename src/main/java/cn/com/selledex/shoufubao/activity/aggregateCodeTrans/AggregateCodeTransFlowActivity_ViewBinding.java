/*
 * Binds the empty-state text, a container and the list of AggregateCodeTransFlowActivity to its
 * fields, with no listeners. The one-argument form searches the window's decor view, so the layout
 * must be set before it runs, and any missing id or wrong view type throws. unbind sets the three
 * fields to null and may be called only once.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeTrans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AggregateCodeTransFlowActivity_ViewBinding<T extends AggregateCodeTransFlowActivity> implements Unbinder {
  protected T target;

  public AggregateCodeTransFlowActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AggregateCodeTransFlowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmpty = null;
    target.ll_show = null;
    target.rv = null;

    this.target = null;
  }
}
