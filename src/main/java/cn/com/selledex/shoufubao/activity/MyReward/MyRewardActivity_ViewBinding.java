/*
 * Binds MyRewardActivity's two date TextViews, the search Button and the info text to their ids,
 * either under an explicit source view or under the activity's decor view, and unbinds them by
 * nulling each field. The search button gets no listener here.
 */
package cn.com.selledex.shoufubao.activity.MyReward;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyRewardActivity_ViewBinding<T extends MyRewardActivity> implements Unbinder {
  protected T target;

  public MyRewardActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRewardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, so all four
    // views must exist in the layout.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnSearch = null;
    target.tvInfo = null;

    this.target = null;
  }
}
