/*
 * Wires the query activity's views from a root view. Five fields are looked up and type-checked,
 * and one layout also gets a debounced click listener that calls the activity's click method.
 * unbind reverses this by nulling each field and detaching the listener, and it may run only once.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantInfoChangeQueryActivity_ViewBinding<T extends MerchantInfoChangeQueryActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable layout apart from the activity field so unbind can still reach it to
   * detach the listener.
   */
  private View viewLlTypeMerchant;

  public MerchantInfoChangeQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'etMerchantName'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.tvTypeMerchant = Utils.findRequiredViewAsType(source, R.id.tv_type_merchant, "field 'tvTypeMerchant'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast for the field and also given
    // the listener; the message names both uses and appears in the exception thrown when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.ll_type_merchant, "field 'llTypeMerchant' and method 'click'");
    target.llTypeMerchant = Utils.castView(view, R.id.ll_type_merchant, "field 'llTypeMerchant'", LinearLayout.class);
    viewLlTypeMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmpty = null;
    target.rv = null;
    target.etMerchantName = null;
    target.iv_search = null;
    target.tvTypeMerchant = null;
    target.llTypeMerchant = null;

    viewLlTypeMerchant.setOnClickListener(null);
    viewLlTypeMerchant = null;

    this.target = null;
  }
}
