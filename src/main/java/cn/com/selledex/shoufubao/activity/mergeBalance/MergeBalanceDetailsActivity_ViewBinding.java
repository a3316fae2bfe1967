/*
 * Attaches four views of the merge-balance details screen to the activity from a root view and
 * detaches them in unbind.
 */
package cn.com.selledex.shoufubao.activity.mergeBalance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MergeBalanceDetailsActivity_ViewBinding<T extends MergeBalanceDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Convenience form that searches the whole window from its decor view; the content view has to
   * be in place first.
   */
  public MergeBalanceDetailsActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MergeBalanceDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.tv_batch_no = Utils.findRequiredViewAsType(source, R.id.tv_batch_no, "field 'tv_batch_no'", TextView.class);
    target.tv_mchCd = Utils.findRequiredViewAsType(source, R.id.tv_mchCd, "field 'tv_mchCd'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call fails
    // fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_data = null;
    target.tv_batch_no = null;
    target.tv_mchCd = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
