/*
 * Binds the twelve view fields of a ProfitQueryActivity, including a search box, two date texts,
 * three images and a RecyclerView, to its layout. unbind clears the same fields. No click
 * listeners are attached here, so this binding only stores references; any handling of those views
 * lies outside it.
 */
package cn.com.selledex.shoufubao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ProfitQueryActivity_ViewBinding<T extends ProfitQueryActivity> implements Unbinder {
  protected T target;

  public ProfitQueryActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // view_zs and view_fzs use findRequiredView with no class, so any View type at those ids is
    // accepted and the fields are typed as plain View.
    target.view_zs = Utils.findRequiredView(source, R.id.view_zs, "field 'view_zs'");
    target.tv_select_zs = Utils.findRequiredViewAsType(source, R.id.tv_select_zs, "field 'tv_select_zs'", TextView.class);
    target.view_fzs = Utils.findRequiredView(source, R.id.view_fzs, "field 'view_fzs'");
    target.tv_select_fzs = Utils.findRequiredViewAsType(source, R.id.tv_select_fzs, "field 'tv_select_fzs'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    // Lookups run in the order written; the first missing id throws, and the fields before it stay
    // assigned while those after it stay unset.
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.iv_end = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'iv_end'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here. A field added above must also be cleared
    // here, or it keeps pointing at the old view after unbind.
    target.tvEmpty = null;
    target.et_search = null;
    target.view_zs = null;
    target.tv_select_zs = null;
    target.view_fzs = null;
    target.tv_select_fzs = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.iv_finish = null;
    target.iv_start = null;
    target.iv_end = null;
    target.rv = null;

    this.target = null;
  }
}
