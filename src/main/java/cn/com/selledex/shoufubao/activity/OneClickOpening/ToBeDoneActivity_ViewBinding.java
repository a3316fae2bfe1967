/*
 * Binds a ToBeDoneActivity's type label, clickable type row, name input, rv and tvEmpty. Only
 * llTypeMerchant gets a listener, which forwards debounced clicks to the activity's click. That
 * view is kept in viewLlTypeMerchant so unbind can detach the listener after nulling the
 * activity's fields.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ToBeDoneActivity_ViewBinding<T extends ToBeDoneActivity> implements Unbinder {
  protected T target;

  private View viewLlTypeMerchant;

  public ToBeDoneActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listener captures it.
   */
  public ToBeDoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTypeMerchant = Utils.findRequiredViewAsType(source, R.id.tv_type_merchant, "field 'tvTypeMerchant'", TextView.class);
    // One lookup serves both the field and the listener. If the id is missing or the view is not a
    // LinearLayout, the constructor throws.
    view = Utils.findRequiredView(source, R.id.ll_type_merchant, "field 'llTypeMerchant' and method 'click'");
    target.llTypeMerchant = Utils.castView(view, R.id.ll_type_merchant, "field 'llTypeMerchant'", LinearLayout.class);
    viewLlTypeMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeMerchant = null;
    target.llTypeMerchant = null;
    target.etMerchantName = null;
    target.rv = null;
    target.tvEmpty = null;

    viewLlTypeMerchant.setOnClickListener(null);
    viewLlTypeMerchant = null;

    this.target = null;
  }
}
