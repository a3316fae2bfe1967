/*
 * Binds IndentiActivity's views in the Butter Knife manner. The constructor finds each view by id
 * in the source hierarchy, casts it and assigns it to the activity's field. For four of those
 * views it also installs debounced click listeners that forward to target.click. unbind reverses
 * this: it nulls the fields, detaches those listeners and drops the target. unbind may run only
 * once, since a second call throws.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

/**
 * The type parameter lets any subclass of IndentiActivity be bound with the same set of fields.
 */
public class IndentiActivity_ViewBinding<T extends IndentiActivity> implements Unbinder {
  protected T target;

  /**
   * The four click-bound views are kept here so that unbind can remove their listeners after the
   * target's fields are already null.
   */
  private View viewIbShopFrontImgId;

  private View viewIbShopIndoorImgId;

  private View viewIbShopCashierImgId;

  private View viewTvMcc;

  public IndentiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type. The
    // quoted description names the field in that error.
    target.ivzm = Utils.findRequiredViewAsType(source, R.id.ivzm, "field 'ivzm'", ImageButton.class);
    target.ivfm = Utils.findRequiredViewAsType(source, R.id.ivfm, "field 'ivfm'", ImageButton.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnCountdown = Utils.findRequiredViewAsType(source, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
    target.llDls = Utils.findRequiredViewAsType(source, R.id.ll_dls, "field 'llDls'", LinearLayout.class);
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    target.ll_provinces_city = Utils.findRequiredViewAsType(source, R.id.ll_provinces_city, "field 'll_provinces_city'", LinearLayout.class);
    target.tv_provinces_city = Utils.findRequiredViewAsType(source, R.id.tv_provinces_city, "field 'tv_provinces_city'", TextView.class);
    target.et_detail_ads = Utils.findRequiredViewAsType(source, R.id.et_detail_ads, "field 'et_detail_ads'", TextView.class);
    target.ll_vipPlugImg = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugImg, "field 'll_vipPlugImg'", LinearLayout.class);
    target.ll_vipPlugInfo = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugInfo, "field 'll_vipPlugInfo'", LinearLayout.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also receive the listener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId' and method 'click'");
    target.ib_shopFrontImgId = Utils.castView(view, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId'", ImageView.class);
    viewIbShopFrontImgId = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. All four
    // listeners call the same target.click with the clicked view.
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
    target.tv_shopNameSample = Utils.findRequiredViewAsType(source, R.id.tv_shopNameSample, "field 'tv_shopNameSample'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    // The last click binding. It must run after the earlier lookups only because every lookup
    // shares the one local view variable.
    view = Utils.findRequiredView(source, R.id.tv_mcc, "field 'tv_mcc' and method 'click'");
    target.tv_mcc = Utils.castView(view, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    viewTvMcc = view;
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
    // A second unbind fails at once instead of acting on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field keeps the activity from holding its views after unbinding.
    target.ivzm = null;
    target.ivfm = null;
    target.etName = null;
    target.etIdcard = null;
    target.tvYouxiaoqi = null;
    target.tvCheck = null;
    target.cb = null;
    target.tvXieyi = null;
    target.btnNext = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCountdown = null;
    target.llDls = null;
    target.llXieyi = null;
    target.ll_provinces_city = null;
    target.tv_provinces_city = null;
    target.et_detail_ads = null;
    target.ll_vipPlugImg = null;
    target.ll_vipPlugInfo = null;
    target.ib_shopFrontImgId = null;
    target.ib_shopIndoorImgId = null;
    target.ib_shopCashierImgId = null;
    target.tv_shopNameSample = null;
    target.et_shopName = null;
    target.tv_mcc = null;

    // Listeners are removed through the saved View references, because the target fields were
    // nulled above.
    viewIbShopFrontImgId.setOnClickListener(null);
    viewIbShopFrontImgId = null;
    viewIbShopIndoorImgId.setOnClickListener(null);
    viewIbShopIndoorImgId = null;
    viewIbShopCashierImgId.setOnClickListener(null);
    viewIbShopCashierImgId = null;
    viewTvMcc.setOnClickListener(null);
    viewTvMcc = null;

    // Dropping the target is what makes a later unbind call throw.
    this.target = null;
  }
}
