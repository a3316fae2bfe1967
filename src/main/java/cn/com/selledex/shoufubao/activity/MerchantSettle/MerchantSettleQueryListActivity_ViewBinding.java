/*
 * Binds the merchant-name input, list, empty-state text and merchant-type text of
 * MerchantSettleQueryListActivity. It sets no listeners, and unbind nulls the four fields and the
 * target.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantSettleQueryListActivity_ViewBinding<T extends MerchantSettleQueryListActivity> implements Unbinder {
  protected T target;

  public MerchantSettleQueryListActivity_ViewBinding(T target) {
    // Roots the lookups at the decor view, so it works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSettleQueryListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // tvTypeMerchant is bound as a plain TextView; this binding adds no click handling.
    target.tvTypeMerchant = Utils.findRequiredViewAsType(source, R.id.tv_type_merchant, "field 'tvTypeMerchant'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMerchantName = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tvTypeMerchant = null;

    this.target = null;
  }
}
