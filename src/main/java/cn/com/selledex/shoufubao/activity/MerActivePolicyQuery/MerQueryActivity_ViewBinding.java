/*
 * Binds seven views of MerQueryActivity: rv, tvEmpty, the et_search input and four text views
 * tv_bindnum, tv_dbnum, tv_nodbnum and tv_nodbnum1. It attaches no listeners, so unbind only nulls
 * these fields and the target.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerQueryActivity_ViewBinding<T extends MerQueryActivity> implements Unbinder {
  protected T target;

  public MerQueryActivity_ViewBinding(T target) {
    // The one-argument form roots the lookup at the decor view, which finds these ids only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MerQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Each lookup throws when its id is missing or the view has a different class, so the layout
    // must contain all seven.
    target.tv_bindnum = Utils.findRequiredViewAsType(source, R.id.tv_bindnum, "field 'tv_bindnum'", TextView.class);
    target.tv_dbnum = Utils.findRequiredViewAsType(source, R.id.tv_dbnum, "field 'tv_dbnum'", TextView.class);
    target.tv_nodbnum = Utils.findRequiredViewAsType(source, R.id.tv_nodbnum, "field 'tv_nodbnum'", TextView.class);
    target.tv_nodbnum1 = Utils.findRequiredViewAsType(source, R.id.tv_nodbnum1, "field 'tv_nodbnum1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.et_search = null;
    target.tv_bindnum = null;
    target.tv_dbnum = null;
    target.tv_nodbnum = null;
    target.tv_nodbnum1 = null;

    this.target = null;
  }
}
