/*
 * Binds the transaction list screen's list, empty-state text, totals row and its money and count
 * texts into the activity, and nulls them on unbind. Without a view argument, lookups start at the
 * window's decor view.
 */
package cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MergeReceiptTransListActivity_ViewBinding<T extends MergeReceiptTransListActivity> implements Unbinder {
  protected T target;

  public MergeReceiptTransListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MergeReceiptTransListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw; the message names the field.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_total_stroke = Utils.findRequiredViewAsType(source, R.id.tv_total_stroke, "field 'tv_total_stroke'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmpty = null;
    target.ll_total = null;
    target.rv = null;
    target.tv_total_money = null;
    target.tv_total_stroke = null;

    // A later unbind finds target null and throws.
    this.target = null;
  }
}
