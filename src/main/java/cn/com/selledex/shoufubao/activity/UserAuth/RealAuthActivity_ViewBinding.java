package cn.com.selledex.shoufubao.activity.UserAuth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

public class RealAuthActivity_ViewBinding<T extends RealAuthActivity> implements Unbinder {
  protected T target;

  public RealAuthActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llDls = Utils.findRequiredViewAsType(source, R.id.ll_dls, "field 'llDls'", LinearLayout.class);
    target.btnCountdown = Utils.findRequiredViewAsType(source, R.id.btnCountdown, "field 'btnCountdown'", CountDownButton.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    target.tv_mcc = Utils.findRequiredViewAsType(source, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    target.ib_shopFrontImgId = Utils.findRequiredViewAsType(source, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId'", ImageView.class);
    target.ib_shopIndoorImgId = Utils.findRequiredViewAsType(source, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId'", ImageView.class);
    target.ib_shopCashierImgId = Utils.findRequiredViewAsType(source, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId'", ImageView.class);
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

    this.target = null;
  }
}
