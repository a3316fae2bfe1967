/*
 * Assigns the four RelativeLayout fields of a MerActivePolicyQueryActivity from the inflated view
 * tree and clears them again on unbind. The constructor looks each view up by id and casts it. A
 * missing id or a wrong view type makes Utils.findRequiredViewAsType throw, with the field named
 * in the message.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerActivePolicyQueryActivity_ViewBinding<T extends MerActivePolicyQueryActivity> implements Unbinder {
  protected T target;

  public MerActivePolicyQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.rl_mer_active = Utils.findRequiredViewAsType(source, R.id.rl_mer_active, "field 'rl_mer_active'", RelativeLayout.class);
    target.rl_mer_db = Utils.findRequiredViewAsType(source, R.id.rl_mer_db, "field 'rl_mer_db'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_nodata = null;
    target.rl_data = null;
    target.rl_mer_active = null;
    target.rl_mer_db = null;

    this.target = null;
  }
}
