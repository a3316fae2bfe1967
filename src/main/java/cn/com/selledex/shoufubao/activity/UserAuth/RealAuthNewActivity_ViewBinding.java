/*
 * Binds the real-name authentication screen's views to the activity and routes taps on four of
 * them to the activity's click method. For those four it keeps its own reference to each view.
 * This lets unbind remove the listeners after it has already nulled the activity's fields. The
 * constructor must have run before unbind, and unbind throws if it is called a second time.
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

public class RealAuthNewActivity_ViewBinding<T extends RealAuthNewActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this view's listener. The activity's field is nulled first, so
   * that field cannot be used for this.
   */
  private View viewShopFront;

  private View viewShopIndoor;

  private View viewShopCashier;

  private View viewMcc;

  public RealAuthNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_vipPlugImg = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugImg, "field 'll_vipPlugImg'", LinearLayout.class);
    target.ll_vipPlugInfo = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugInfo, "field 'll_vipPlugInfo'", LinearLayout.class);
    // The view is fetched untyped and then cast, so one instance serves as both the field value
    // and the listener host. The message names both the field and the method, so a missing id is
    // reported against both.
    View view = Utils.findRequiredView(source, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId' and method 'click'");
    target.ib_shopFrontImgId = Utils.castView(view, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId'", ImageView.class);
    viewShopFront = view;
    // The debouncing listener passes a tap on to doClick and suppresses repeat taps that arrive in
    // quick succession, so a double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this one handler, so click receives the tapped view and must tell
        // them apart itself.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId' and method 'click'");
    target.ib_shopIndoorImgId = Utils.castView(view, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId'", ImageView.class);
    viewShopIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId' and method 'click'");
    target.ib_shopCashierImgId = Utils.castView(view, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId'", ImageView.class);
    viewShopCashier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_shopNameSample = Utils.findRequiredViewAsType(source, R.id.tv_shopNameSample, "field 'tv_shopNameSample'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    // Unlike the three image views, this text view is also clickable and feeds the same click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_mcc, "field 'tv_mcc' and method 'click'");
    target.tv_mcc = Utils.castView(view, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    viewMcc = view;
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

    target.ll_vipPlugImg = null;
    target.ll_vipPlugInfo = null;
    target.ib_shopFrontImgId = null;
    target.ib_shopIndoorImgId = null;
    target.ib_shopCashierImgId = null;
    target.tv_shopNameSample = null;
    target.et_shopName = null;
    target.tv_mcc = null;

    // The listeners are removed because each anonymous listener captured the target activity.
    // Removing them stops these views from holding on to it.
    viewShopFront.setOnClickListener(null);
    viewShopFront = null;
    viewShopIndoor.setOnClickListener(null);
    viewShopIndoor = null;
    viewShopCashier.setOnClickListener(null);
    viewShopCashier = null;
    viewMcc.setOnClickListener(null);
    viewMcc = null;

    this.target = null;
  }
}
