/*
 * Binds ZhiziInfoFragment's annotated view fields to views in an inflated layout and later clears
 * them. The constructor looks up each id in the source view and assigns the result to the matching
 * field; unbind sets every field back to null and drops the target, so a second unbind call fails.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * The type parameter lets this binding serve subclasses of the fragment too.
 */
public class ZhiziInfoFragment_ViewBinding<T extends ZhiziInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ZhiziInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.tvYyzzh = Utils.findRequiredViewAsType(source, R.id.tv_yyzzh, "field 'tvYyzzh'", TextView.class);
    target.tvYyzzYxq = Utils.findRequiredViewAsType(source, R.id.tv_yyzz_yxq, "field 'tvYyzzYxq'", TextView.class);
    target.llYyzzYxq = Utils.findRequiredViewAsType(source, R.id.ll_yyzz_yxq, "field 'llYyzzYxq'", LinearLayout.class);
    target.tvJingYingDiZhi = Utils.findRequiredViewAsType(source, R.id.tv_jingyingdizhi, "field 'tvJingYingDiZhi'", TextView.class);
    target.tvFarenName = Utils.findRequiredViewAsType(source, R.id.tv_faren_name, "field 'tvFarenName'", TextView.class);
    target.tvFarenPhone = Utils.findRequiredViewAsType(source, R.id.tv_faren_phone, "field 'tvFarenPhone'", TextView.class);
    target.tvFarenIdcard = Utils.findRequiredViewAsType(source, R.id.tv_faren_idcard, "field 'tvFarenIdcard'", TextView.class);
    target.tvSfzYxq = Utils.findRequiredViewAsType(source, R.id.tv_sfz_yxq, "field 'tvSfzYxq'", TextView.class);
    target.llSfzYxq = Utils.findRequiredViewAsType(source, R.id.ll_sfz_yxq, "field 'llSfzYxq'", LinearLayout.class);
    target.tvRegArea = Utils.findRequiredViewAsType(source, R.id.tv_reg_area, "field 'tvRegArea'", TextView.class);
    target.tvRegDizhi = Utils.findRequiredViewAsType(source, R.id.tv_reg_dizhi, "field 'tvRegDizhi'", TextView.class);
    target.tvJiesuanFangshi = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_fangshi, "field 'tvJiesuanFangshi'", TextView.class);
    target.tvQymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tvQymc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error; ZhiziInfoFragment.onDestroyView avoids it by nulling its
    // Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYyzzh = null;
    target.tvYyzzYxq = null;
    target.llYyzzYxq = null;
    target.tvJingYingDiZhi = null;
    target.tvFarenName = null;
    target.tvFarenPhone = null;
    target.tvFarenIdcard = null;
    target.tvSfzYxq = null;
    target.llSfzYxq = null;
    target.tvRegArea = null;
    target.tvRegDizhi = null;
    target.tvJiesuanFangshi = null;
    target.tvQymc = null;

    // A null target marks this binding as used up for the check above.
    this.target = null;
  }
}
