/*
 * Stores four views of a MerTransStandQueryDirectAgentActivity, the search EditText, the
 * RecyclerView rv, the tvEmpty text and the ll_parent layout, in its fields. unbind() nulls all
 * four and then the target.
 */
package cn.com.selledex.shoufubao.activity.MerTransStandQuery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerTransStandQueryDirectAgentActivity_ViewBinding<T extends MerTransStandQueryDirectAgentActivity> implements Unbinder {
  protected T target;

  public MerTransStandQueryDirectAgentActivity_ViewBinding(T target) {
    // Lookups start at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MerTransStandQueryDirectAgentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view is of another class.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.rv = null;
    target.tvEmpty = null;
    target.ll_parent = null;

    this.target = null;
  }
}
