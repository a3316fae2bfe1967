/*
 * Connects SmallMicroMerchantActivity's sixteen view fields to their layout views by id. It also
 * routes taps on ten views to the activity's single click method: the four image views, submit,
 * address selection, both ID-card dates, the long-term checkbox and tv_know. Each lookup is
 * required, so a missing id throws during construction. unbind nulls every field, detaches every
 * listener and can run only once.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class SmallMicroMerchantActivity_ViewBinding<T extends SmallMicroMerchantActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these ten views keeps a listener set in the constructor; they are stored so unbind can
   * remove those listeners.
   */
  private View ivShopFrontImgView;
  private View ivShopIndoorImgView;
  private View ivRentalAgreeImgView;
  private View ivProveImgView;
  private View btnSubmitView;
  private View tvSelectAddressView;
  private View tvIdCardStartTimeView;
  private View tvIdCardEndTimeView;
  private View cbIdCardIsLongView;
  private View tvKnowView;

  public SmallMicroMerchantActivity_ViewBinding(final T target, View source) {
    // The target is stored before any lookup, so the anonymous listeners and unbind share the same
    // instance.
    this.target = target;

    // The cast type must match both the layout element and the field type; here llTop is bound as
    // a FrameLayout.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", FrameLayout.class);
    View view;
    // Each image view gets both a field and a listener; click must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_shopFrontImg, "field 'iv_shopFrontImg' and method 'click'");
    target.iv_shopFrontImg = Utils.castView(view, R.id.iv_shopFrontImg, "field 'iv_shopFrontImg'", ImageView.class);
    ivShopFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopIndoorImg, "field 'iv_shopIndoorImg' and method 'click'");
    target.iv_shopIndoorImg = Utils.castView(view, R.id.iv_shopIndoorImg, "field 'iv_shopIndoorImg'", ImageView.class);
    ivShopIndoorImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rentalAgreeImg, "field 'iv_rentalAgreeImg' and method 'click'");
    target.iv_rentalAgreeImg = Utils.castView(view, R.id.iv_rentalAgreeImg, "field 'iv_rentalAgreeImg'", ImageView.class);
    ivRentalAgreeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_proveImg, "field 'iv_proveImg' and method 'click'");
    target.iv_proveImg = Utils.castView(view, R.id.iv_proveImg, "field 'iv_proveImg'", ImageView.class);
    ivProveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_checking and the views below without a listener are bound as fields only and do not
    // respond through click.
    target.rl_checking = Utils.findRequiredViewAsType(source, R.id.rl_checking, "field 'rl_checking'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'click'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // The submit button shares the same click method, so its handling is also chosen by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.nc_view = Utils.findRequiredViewAsType(source, R.id.nc_view, "field 'nc_view'", ScrollView.class);
    // et_mchtName is bound as a TextView, so the field's declared type must accept a TextView even
    // though the name suggests an editable field.
    target.et_mchtName = Utils.findRequiredViewAsType(source, R.id.et_mchtName, "field 'et_mchtName'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    target.et_shopAddress = Utils.findRequiredViewAsType(source, R.id.et_shopAddress, "field 'et_shopAddress'", EditText.class);
    // The address selector is both a field and a click source, so its text can be set by the
    // activity after a pick.
    view = Utils.findRequiredView(source, R.id.tv_selectaddress, "field 'tv_selectaddress' and method 'click'");
    target.tv_selectaddress = Utils.castView(view, R.id.tv_selectaddress, "field 'tv_selectaddress'", TextView.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
    // Both ID-card date views route to click, which can tell start from end only by view id.
    view = Utils.findRequiredView(source, R.id.tv_idCardStartTime, "field 'tv_idCardStartTime' and method 'click'");
    target.tv_idCardStartTime = Utils.castView(view, R.id.tv_idCardStartTime, "field 'tv_idCardStartTime'", TextView.class);
    tvIdCardStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idCardEndTime, "field 'tv_idCardEndTime' and method 'click'");
    target.tv_idCardEndTime = Utils.castView(view, R.id.tv_idCardEndTime, "field 'tv_idCardEndTime'", TextView.class);
    tvIdCardEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The checkbox also routes to click; the CheckBox toggles its own checked state as part of
    // handling the tap.
    view = Utils.findRequiredView(source, R.id.cb_idCardIsLong, "field 'cb_idCardIsLong' and method 'click'");
    target.cb_idCardIsLong = Utils.castView(view, R.id.cb_idCardIsLong, "field 'cb_idCardIsLong'", CheckBox.class);
    cbIdCardIsLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_know has a listener but no field, so only the click argument gives access to it.
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'click'");
    tvKnowView = view;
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
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity no longer holds the views.
    target.llTop = null;
    target.iv_shopFrontImg = null;
    target.iv_shopIndoorImg = null;
    target.iv_rentalAgreeImg = null;
    target.iv_proveImg = null;
    target.rl_checking = null;
    target.btn_submit = null;
    target.nc_view = null;
    target.et_mchtName = null;
    target.et_shopName = null;
    target.et_shopAddress = null;
    target.tv_selectaddress = null;
    target.tv_cardNo = null;
    target.tv_idCardStartTime = null;
    target.tv_idCardEndTime = null;
    target.cb_idCardIsLong = null;

    // Listeners are detached one view at a time, in the order they were stored.
    ivShopFrontImgView.setOnClickListener(null);
    ivShopFrontImgView = null;
    ivShopIndoorImgView.setOnClickListener(null);
    ivShopIndoorImgView = null;
    ivRentalAgreeImgView.setOnClickListener(null);
    ivRentalAgreeImgView = null;
    ivProveImgView.setOnClickListener(null);
    ivProveImgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    tvIdCardStartTimeView.setOnClickListener(null);
    tvIdCardStartTimeView = null;
    tvIdCardEndTimeView.setOnClickListener(null);
    tvIdCardEndTimeView = null;
    cbIdCardIsLongView.setOnClickListener(null);
    cbIdCardIsLongView = null;
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;

    // Setting target to null last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
