/*
 * Binds the views of an inflated layout into the activity's fields and sends clicks from five
 * views to the activity's single click(View) method. The constructor looks up each id in source,
 * casts it to the field's type, and wraps every click in a debouncing listener that calls
 * click(View). The three shop images, the MCC label and the next button all share that one
 * handler, so the activity must tell them apart by view id. unbind() undoes the work in reverse:
 * it nulls the fields, detaches every listener, and drops the target. It may run only once.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipSuppleAuthInfoActivity_ViewBinding<T extends VipSuppleAuthInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The binding keeps the clickable views in its own fields so unbind() can remove their listeners
   * after the activity's fields have been nulled.
   */
  private View viewShopFrontImg;

  private View viewShopIndoorImg;

  private View viewShopCashierImg;

  private View viewMcc;

  private View viewNext;

  public VipSuppleAuthInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source, and the quoted description
    // names the field in that error, so a layout without one of these ids fails here.
    target.ll_baseInfo = Utils.findRequiredViewAsType(source, R.id.ll_baseInfo, "field 'll_baseInfo'", LinearLayout.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.tv_IdCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_IdCardDesc, "field 'tv_IdCardDesc'", TextView.class);
    target.tv_phoneDesc = Utils.findRequiredViewAsType(source, R.id.tv_phoneDesc, "field 'tv_phoneDesc'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    target.tv_shopNameSample = Utils.findRequiredViewAsType(source, R.id.tv_shopNameSample, "field 'tv_shopNameSample'", TextView.class);
    // The lookup and the cast are separate steps because this view is both stored in a field and
    // given a listener; the description mentions both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_shopFrontImgId, "field 'iv_shopFrontImgId' and method 'click'");
    target.iv_shopFrontImgId = Utils.castView(view, R.id.iv_shopFrontImgId, "field 'iv_shopFrontImgId'", ImageView.class);
    viewShopFrontImg = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so
    // a double tap on an image calls click(View) only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopIndoorImgId, "field 'iv_shopIndoorImgId' and method 'click'");
    target.iv_shopIndoorImgId = Utils.castView(view, R.id.iv_shopIndoorImgId, "field 'iv_shopIndoorImgId'", ImageView.class);
    viewShopIndoorImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopCashierImgId, "field 'iv_shopCashierImgId' and method 'click'");
    target.iv_shopCashierImgId = Utils.castView(view, R.id.iv_shopCashierImgId, "field 'iv_shopCashierImgId'", ImageView.class);
    viewShopCashierImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mcc, "field 'tv_mcc' and method 'click'");
    target.tv_mcc = Utils.castView(view, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    viewMcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_next has no field on the target; only the listener is attached, and viewNext is the only
    // reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    viewNext = view;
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
    // A second call to unbind() throws, because the first call cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_baseInfo = null;
    target.tv_realName = null;
    target.tv_IdCardDesc = null;
    target.tv_phoneDesc = null;
    target.et_shopName = null;
    target.tv_shopNameSample = null;
    target.iv_shopFrontImgId = null;
    target.iv_shopIndoorImgId = null;
    target.iv_shopCashierImgId = null;
    target.tv_mcc = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbinding.
    viewShopFrontImg.setOnClickListener(null);
    viewShopFrontImg = null;
    viewShopIndoorImg.setOnClickListener(null);
    viewShopIndoorImg = null;
    viewShopCashierImg.setOnClickListener(null);
    viewShopCashierImg = null;
    viewMcc.setOnClickListener(null);
    viewMcc = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
