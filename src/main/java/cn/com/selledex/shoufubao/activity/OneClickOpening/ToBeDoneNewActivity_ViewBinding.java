/*
 * Finds four views in a ToBeDoneNewActivity's layout, casts each to its declared type and stores
 * it in the activity. No click listeners are set, so unbind only nulls those fields and the
 * target.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ToBeDoneNewActivity_ViewBinding<T extends ToBeDoneNewActivity> implements Unbinder {
  protected T target;

  public ToBeDoneNewActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToBeDoneNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The id is spelled et_merchantName, so the layout must use that exact id or the constructor
    // throws.
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchantName, "field 'etMerchantName'", EditText.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMerchantName = null;
    target.rl_search = null;
    target.rv = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
