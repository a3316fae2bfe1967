/*
 * Binds a RewardDistributionSetListActivity's list, empty text, parent layout, search box and two
 * text views to its layout. unbind later clears each field and the stored target. Once cleared, a
 * second unbind throws instead of doing nothing.
 */
package cn.com.selledex.shoufubao.activity.RewardSet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class RewardDistributionSetListActivity_ViewBinding<T extends RewardDistributionSetListActivity> implements Unbinder {
  protected T target;

  public RewardDistributionSetListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardDistributionSetListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // rv must be a RecyclerView and tvEmpty a TextView; a view of any other class at either id
    // makes the lookup throw with the quoted field name.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the null check and the clearing act on the same value;
    // the check makes a second unbind throw instead of passing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.ll_parent = null;
    target.et_search = null;
    target.tv1 = null;
    target.tv2 = null;

    this.target = null;
  }
}
