/*
 * Stores nine views of a MerTransStandQueryListActivity in its fields: the list, its empty text
 * and search box, four TextViews for the sums, and the ll_parent and ll_header layouts. unbind()
 * nulls all nine in the same order and then the target.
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

public class MerTransStandQueryListActivity_ViewBinding<T extends MerTransStandQueryListActivity> implements Unbinder {
  protected T target;

  public MerTransStandQueryListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerTransStandQueryListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // These four views share their names with ZsDlsQueryEntry.DataBean's counts (sumNum, dbSumNum,
    // wdbSumNum, zwdbSumNum). Nothing here sets their text.
    target.tv_sumNum = Utils.findRequiredViewAsType(source, R.id.tv_sumNum, "field 'tv_sumNum'", TextView.class);
    target.tv_dbSumNum = Utils.findRequiredViewAsType(source, R.id.tv_dbSumNum, "field 'tv_dbSumNum'", TextView.class);
    target.tv_wdbSumNum = Utils.findRequiredViewAsType(source, R.id.tv_wdbSumNum, "field 'tv_wdbSumNum'", TextView.class);
    target.tv_zwdbSumNum = Utils.findRequiredViewAsType(source, R.id.tv_zwdbSumNum, "field 'tv_zwdbSumNum'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind(): target is null once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.et_search = null;
    target.tv_sumNum = null;
    target.tv_dbSumNum = null;
    target.tv_wdbSumNum = null;
    target.tv_zwdbSumNum = null;
    target.ll_parent = null;
    target.ll_header = null;

    // Nulling the target last is what lets the guard above reject any later call.
    this.target = null;
  }
}
