/*
 * Wires up the real-name check screen. Twelve views are stored in the activity, and four of them
 * send taps to the activity's click method: the merchant-category text and the three shop picture
 * views. Each of those four is also kept here, because unbind has to remove its listener as well
 * as null the activity fields. The click method receives the tapped view and must tell the four
 * sources apart itself. Binding happens in the constructor, so the layout must already hold every
 * id listed, and unbind is allowed only once.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

public class RealAuthActivity_ViewBinding<T extends RealAuthActivity> implements Unbinder {
  protected T target;

  private View viewTvMcc;

  private View viewIbShopFrontImgId;

  private View viewIbShopIndoorImgId;

  private View viewIbShopCashierImgId;

  public RealAuthActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  public RealAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llDls = Utils.findRequiredViewAsType(source, R.id.ll_dls, "field 'llDls'", LinearLayout.class);
    // CountDownButton is this project's own view, so the id must map to that class or the type
    // check throws.
    target.btnCountdown = Utils.findRequiredViewAsType(source, R.id.btnCountdown, "field 'btnCountdown'", CountDownButton.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    // The quoted description is used only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_mcc, "field 'tv_mcc' and method 'click'");
    target.tv_mcc = Utils.castView(view, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    viewTvMcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three picture views follow one pattern: find once, cast for the field, keep for unbind,
    // then route taps through a debounced listener.
    view = Utils.findRequiredView(source, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId' and method 'click'");
    target.ib_shopFrontImgId = Utils.castView(view, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId'", ImageView.class);
    viewIbShopFrontImgId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId' and method 'click'");
    target.ib_shopIndoorImgId = Utils.castView(view, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId'", ImageView.class);
    viewIbShopIndoorImgId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId' and method 'click'");
    target.ib_shopCashierImgId = Utils.castView(view, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId'", ImageView.class);
    viewIbShopCashierImgId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The last three views are plain fields with no listener, so unbind needs no extra view
    // reference for them.
    target.ll_vipPlugImg = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugImg, "field 'll_vipPlugImg'", LinearLayout.class);
    target.ll_vipPlugInfo = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugInfo, "field 'll_vipPlugInfo'", LinearLayout.class);
    target.tv_shopNameSample = Utils.findRequiredViewAsType(source, R.id.tv_shopNameSample, "field 'tv_shopNameSample'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDls = null;
    target.btnCountdown = null;
    target.etPhone = null;
    target.etCode = null;
    target.et_shopName = null;
    target.tv_mcc = null;
    target.ib_shopFrontImgId = null;
    target.ib_shopIndoorImgId = null;
    target.ib_shopCashierImgId = null;
    target.ll_vipPlugImg = null;
    target.ll_vipPlugInfo = null;
    target.tv_shopNameSample = null;

    // Each removed listener held target; leaving one in place would keep the activity reachable
    // from its view.
    viewTvMcc.setOnClickListener(null);
    viewTvMcc = null;
    viewIbShopFrontImgId.setOnClickListener(null);
    viewIbShopFrontImgId = null;
    viewIbShopIndoorImgId.setOnClickListener(null);
    viewIbShopIndoorImgId = null;
    viewIbShopCashierImgId.setOnClickListener(null);
    viewIbShopCashierImgId = null;

    this.target = null;
  }
}
