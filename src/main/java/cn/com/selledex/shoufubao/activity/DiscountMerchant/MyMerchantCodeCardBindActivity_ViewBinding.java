/*
 * Connects MyMerchantCodeCardBindActivity's view fields to their layout views by id, and sends
 * taps on submit, the city view and the scan icon to the activity's click method. Required lookups
 * throw if the layout lacks the id, so the activity's layout must contain every view named here.
 * unbind reverses all of this once.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyMerchantCodeCardBindActivity_ViewBinding<T extends MyMerchantCodeCardBindActivity> implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the listeners that were set on these views.
   */
  private View btnSubmitView;
  private View tvCityView;
  private View ivScanView;

  public MyMerchantCodeCardBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'click'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener filters rapid repeat taps alongside the AntiShake check inside
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvMchtCd = Utils.findRequiredViewAsType(source, R.id.tv_mchtCd, "field 'tvMchtCd'", TextView.class);
    target.et_sn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'et_sn'", EditText.class);
    target.et_merchantname = Utils.findRequiredViewAsType(source, R.id.et_merchantname, "field 'et_merchantname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'click'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_detailaddress = Utils.findRequiredViewAsType(source, R.id.et_detailaddress, "field 'et_detailaddress'", EditText.class);
    // The scan icon gets a listener but no field, so the activity can reach it only through the
    // view passed to click.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
    ivScanView = view;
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
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_content = null;
    target.btn_submit = null;
    target.tvShopName = null;
    target.tvMchtCd = null;
    target.et_sn = null;
    target.et_merchantname = null;
    target.tv_city = null;
    target.et_detailaddress = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;

    this.target = null;
  }
}
