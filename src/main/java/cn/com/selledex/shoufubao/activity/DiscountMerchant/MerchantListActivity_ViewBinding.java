/*
 * Binds five views of MerchantListActivity from a root view the caller supplies: the
 * LoadMoreListView discount list, its EditText, the search ImageView, the empty-state text and a
 * FrameLayout. unbind nulls all five.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

public class MerchantListActivity_ViewBinding<T extends MerchantListActivity> implements Unbinder {
  protected T target;

  /**
   * Only the two-argument form exists, so the caller must pass the root view that contains all
   * five ids.
   */
  public MerchantListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // lv_merchant_discount_list must be a LoadMoreListView in the layout; if it is another class,
    // the typed lookup throws IllegalStateException while the binder is being built.
    target.lvMerchantDiscountList = Utils.findRequiredViewAsType(source, R.id.lv_merchant_discount_list, "field 'lvMerchantDiscountList'", LoadMoreListView.class);
    target.etMerchantDiscountList = Utils.findRequiredViewAsType(source, R.id.et_merchant_discount_list, "field 'etMerchantDiscountList'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMerchantDiscountList = null;
    target.etMerchantDiscountList = null;
    target.btnSearch = null;
    target.tvEmpty = null;
    target.frameLayout = null;

    this.target = null;
  }
}
