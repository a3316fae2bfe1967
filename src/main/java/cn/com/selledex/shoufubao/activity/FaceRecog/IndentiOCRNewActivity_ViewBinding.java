/*
 * Wires IndentiOCRNewActivity to its layout with sixteen view fields. Four of them (the three shop
 * image views and tv_mcc) also send clicks to the activity's single click method. Because all four
 * share that one handler, click has to tell them apart from the View argument it receives. Each
 * clickable view is also kept in its own private field, so that unbind can detach its listener
 * after the sixteen target fields are nulled.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class IndentiOCRNewActivity_ViewBinding<T extends IndentiOCRNewActivity> implements Unbinder {
  protected T target;

  /**
   * These four private View fields, one for each clickable view, exist only for unbind; each stays
   * null until the constructor reaches its lookup.
   */
  private View viewIbShopFrontImgId;

  private View viewIbShopIndoorImgId;

  private View viewIbShopCashierImgId;

  private View viewTvMcc;

  public IndentiOCRNewActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndentiOCRNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ivzm and ivfm are typed ImageButton, while the three shop image fields below are ImageView;
    // the lookup fails if the class in the layout does not match the declared type.
    target.ivzm = Utils.findRequiredViewAsType(source, R.id.ivzm, "field 'ivzm'", ImageButton.class);
    target.ivfm = Utils.findRequiredViewAsType(source, R.id.ivfm, "field 'ivfm'", ImageButton.class);
    target.tvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tvYouxiaoqi, "field 'tvYouxiaoqi'", TextView.class);
    // etName and etIdcard are bound as TextView, so an EditText in the layout would also pass
    // because EditText extends TextView, but the field then exposes only TextView methods.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'etIdcard'", TextView.class);
    // findRequiredView followed by castView gives both the typed field and the raw view for the
    // listener from one lookup.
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
    // The plain field bindings resume here; btnNext gets no listener from this binder.
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    target.tv_shopNameSample = Utils.findRequiredViewAsType(source, R.id.tv_shopNameSample, "field 'tv_shopNameSample'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.ll_vipPlugImg = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugImg, "field 'll_vipPlugImg'", LinearLayout.class);
    target.ll_vipPlugInfo = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugInfo, "field 'll_vipPlugInfo'", LinearLayout.class);
    target.ll_provinces_city = Utils.findRequiredViewAsType(source, R.id.ll_provinces_city, "field 'll_provinces_city'", LinearLayout.class);
    target.tv_provinces_city = Utils.findRequiredViewAsType(source, R.id.tv_provinces_city, "field 'tv_provinces_city'", TextView.class);
    // tv_mcc is both a bound TextView and the fourth click source; its listener is attached last,
    // so a lookup failure before this point leaves the earlier listeners already set.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivzm = null;
    target.ivfm = null;
    target.tvYouxiaoqi = null;
    target.etName = null;
    target.etIdcard = null;
    target.ib_shopFrontImgId = null;
    target.ib_shopIndoorImgId = null;
    target.ib_shopCashierImgId = null;
    target.et_shopName = null;
    target.tv_shopNameSample = null;
    target.btnNext = null;
    target.ll_vipPlugImg = null;
    target.ll_vipPlugInfo = null;
    target.ll_provinces_city = null;
    target.tv_provinces_city = null;
    target.tv_mcc = null;

    // Each of the four listeners is cleared, because otherwise the still-attached view would keep
    // the target reachable; the order of removal has no effect.
    viewIbShopFrontImgId.setOnClickListener(null);
    viewIbShopFrontImgId = null;
    viewIbShopIndoorImgId.setOnClickListener(null);
    viewIbShopIndoorImgId = null;
    viewIbShopCashierImgId.setOnClickListener(null);
    viewIbShopCashierImgId = null;
    viewTvMcc.setOnClickListener(null);
    viewTvMcc = null;

    this.target = null;
  }
}
