/*
 * Binds four fields of the order query screen and sends clicks on tv_type_merchant to the
 * activity's click method. unbind nulls the fields, removes that one listener and drops target.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PowerBankOrderQueryActivity_ViewBinding<T extends PowerBankOrderQueryActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_type_merchant view so its listener can be removed in unbind after
   * target.tvTypeMerchant is set to null.
   */
  private View viewTvTypeMerchant;

  public PowerBankOrderQueryActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public PowerBankOrderQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_merchant, "field 'tvTypeMerchant' and method 'click'");
    target.tvTypeMerchant = Utils.castView(view, R.id.tv_type_merchant, "field 'tvTypeMerchant'", TextView.class);
    viewTvTypeMerchant = view;
    // A debounced listener: a tap that arrives before the posted reset has run is dropped, so
    // click runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.tvTypeMerchant = null;
    target.etMerchantName = null;

    // Runs after the fields are cleared. viewTvTypeMerchant is non-null here, because the
    // constructor either sets it or throws.
    viewTvTypeMerchant.setOnClickListener(null);
    viewTvTypeMerchant = null;

    this.target = null;
  }
}
