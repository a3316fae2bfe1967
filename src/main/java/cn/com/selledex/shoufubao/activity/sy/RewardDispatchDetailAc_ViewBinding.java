/*
 * Binds the five views that RewardDispatchDetailAc uses, assigning its package-private fields from
 * the inflated layout and nulling them in unbind. Each lookup throws when its id is absent or the
 * view has another class. unbind throws if it is called after the bindings were cleared.
 */
package cn.com.selledex.shoufubao.activity.sy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class RewardDispatchDetailAc_ViewBinding<T extends RewardDispatchDetailAc> implements Unbinder {
  protected T target;

  public RewardDispatchDetailAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_bc_type = Utils.findRequiredViewAsType(source, R.id.tv_bc_type, "field 'tv_bc_type'", TextView.class);
    target.tv_bc_money = Utils.findRequiredViewAsType(source, R.id.tv_bc_money, "field 'tv_bc_money'", TextView.class);
    target.tv_bc_account = Utils.findRequiredViewAsType(source, R.id.tv_bc_account, "field 'tv_bc_account'", TextView.class);
    // rl_account is the row that onCreate shows or hides depending on inOrOut.
    target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    target.tv_bc_time = Utils.findRequiredViewAsType(source, R.id.tv_bc_time, "field 'tv_bc_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bc_type = null;
    target.tv_bc_money = null;
    target.tv_bc_account = null;
    target.rl_account = null;
    target.tv_bc_time = null;

    // Clearing target makes a later unbind fail at the guard instead of writing to a released
    // activity.
    this.target = null;
  }
}
