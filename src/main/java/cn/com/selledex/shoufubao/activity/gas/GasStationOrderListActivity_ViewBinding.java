/*
 * Binds GasStationOrderListActivity's views: the empty label, the order list, and three summary
 * labels for total amount, order count and savings. All five come from the decor view, with no
 * listeners attached. unbind nulls them in the same order and then the target, and is good for one
 * call only.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class GasStationOrderListActivity_ViewBinding<T extends GasStationOrderListActivity> implements Unbinder {
  protected T target;

  /**
   * Delegates with the decor view, so setContentView must have run first.
   */
  public GasStationOrderListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws from findRequiredViewAsType, with the quoted
   * field name in the message.
   */
  public GasStationOrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    // These three labels pair with the totals of the order reply: total amount, order count and
    // saved amount.
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_save_amount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'tv_save_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_empty = null;
    target.rcv_list = null;
    target.tv_total_amount = null;
    target.tv_order_num = null;
    target.tv_save_amount = null;

    // Nulling the target last is what later calls test against.
    this.target = null;
  }
}
