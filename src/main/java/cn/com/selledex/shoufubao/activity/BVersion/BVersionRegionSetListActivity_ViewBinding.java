/*
 * Binds BVersionRegionSetListActivity's list screen: two batch-action TextViews, a RecyclerView,
 * the parent layout, a search EditText and an empty-state TextView. No click listeners are
 * attached here, so any tap handling on these views has to be set up elsewhere. unbind nulls each
 * field once.
 */
package cn.com.selledex.shoufubao.activity.BVersion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class BVersionRegionSetListActivity_ViewBinding<T extends BVersionRegionSetListActivity> implements Unbinder {
  protected T target;

  public BVersionRegionSetListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public BVersionRegionSetListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The batch-set control is declared a TextView, so the layout may use a TextView or any
    // subclass such as Button.
    target.btn_batch_set = Utils.findRequiredViewAsType(source, R.id.btn_batch_set, "field 'btn_batch_set'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The right-hand batch control is looked up separately and is also required.
    target.btn_batch_set_right = Utils.findRequiredViewAsType(source, R.id.btn_batch_set_right, "field 'btn_batch_set_right'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_batch_set = null;
    target.rv = null;
    target.ll_parent = null;
    target.et_search = null;
    target.tvEmpty = null;
    target.btn_batch_set_right = null;

    this.target = null;
  }
}
