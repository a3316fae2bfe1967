/*
 * Binds five views of MerchantHistoryActivity from a root view the caller supplies: the search
 * EditText, the search ImageView, the LoadMoreListView history list, the empty-state text and a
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

public class MerchantHistoryActivity_ViewBinding<T extends MerchantHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Only the two-argument form exists, so the caller passes the root view explicitly instead of
   * relying on the window's decor view.
   */
  public MerchantHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etHistory = Utils.findRequiredViewAsType(source, R.id.et_history, "field 'etHistory'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", LoadMoreListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The id is framLayout while the field is frameLayout; the lookup works only while both keep
    // exactly these names.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etHistory = null;
    target.btnSearch = null;
    target.lvHistory = null;
    target.tvEmpty = null;
    target.frameLayout = null;

    this.target = null;
  }
}
