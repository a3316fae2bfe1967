/*
 * Binds the six views that InOrOutDetailAc uses when ButterKnife.bind runs, and clears them in
 * unbind. Each lookup throws if the layout lacks the id or holds a view of another class. A second
 * unbind throws because target is already null.
 */
package cn.com.selledex.shoufubao.activity.sy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class InOrOutDetailAc_ViewBinding<T extends InOrOutDetailAc> implements Unbinder {
  protected T target;

  public InOrOutDetailAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_bc_type = Utils.findRequiredViewAsType(source, R.id.tv_bc_type, "field 'tv_bc_type'", TextView.class);
    target.tv_bc_money = Utils.findRequiredViewAsType(source, R.id.tv_bc_money, "field 'tv_bc_money'", TextView.class);
    target.tv_bc_account = Utils.findRequiredViewAsType(source, R.id.tv_bc_account, "field 'tv_bc_account'", TextView.class);
    target.tv_bc_time = Utils.findRequiredViewAsType(source, R.id.tv_bc_time, "field 'tv_bc_time'", TextView.class);
    // rl_termsn is the row that onCreate shows or hides by inOrOut, and tv_termsn receives
    // serialNum.
    target.rl_termsn = Utils.findRequiredViewAsType(source, R.id.rl_termsn, "field 'rl_termsn'", RelativeLayout.class);
    target.tv_termsn = Utils.findRequiredViewAsType(source, R.id.tv_termsn, "field 'tv_termsn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bc_type = null;
    target.tv_bc_money = null;
    target.tv_bc_account = null;
    target.tv_bc_time = null;
    target.rl_termsn = null;
    target.tv_termsn = null;

    // Nulling target last lets the guard above reject a repeated unbind.
    this.target = null;
  }
}
