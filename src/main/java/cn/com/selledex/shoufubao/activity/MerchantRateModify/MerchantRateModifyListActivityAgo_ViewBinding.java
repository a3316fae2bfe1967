/*
 * Binds the list, the empty-state text, the search input and the search text view of
 * MerchantRateModifyListActivityAgo. All four are plain field lookups, and unbind nulls them and
 * the target so the binding cannot be reused.
 */
package cn.com.selledex.shoufubao.activity.MerchantRateModify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantRateModifyListActivityAgo_ViewBinding<T extends MerchantRateModifyListActivityAgo> implements Unbinder {
  protected T target;

  public MerchantRateModifyListActivityAgo_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Only stored: this binding attaches no click listener to tv_search, although it is named for
    // search.
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is null only after a first unbind, so this check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.et_search = null;
    target.tv_search = null;

    this.target = null;
  }
}
