/*
 * Binds seven views of the merge-balance record screen onto the activity and clears them again in
 * unbind; there are no click listeners, so teardown is only nulling fields.
 */
package cn.com.selledex.shoufubao.activity.mergeBalance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentMergeBalanceRecordActivity_ViewBinding<T extends AgentMergeBalanceRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs, or the first lookup throws.
   */
  public AgentMergeBalanceRecordActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent or the view is
   * not of the requested type, so a layout missing any of these ids fails here rather than later.
   */
  public AgentMergeBalanceRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.rl_date_end = Utils.findRequiredViewAsType(source, R.id.rl_date_end, "field 'rl_date_end'", RelativeLayout.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_date_start = Utils.findRequiredViewAsType(source, R.id.rl_date_start, "field 'rl_date_start'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_start_date = null;
    target.rl_date_end = null;
    target.tv_end_date = null;
    target.rv = null;
    target.rl_date_start = null;
    target.tvEmpty = null;
    target.et_search = null;

    this.target = null;
  }
}
