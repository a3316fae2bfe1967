/*
 * Wires the eight view fields of SmallMicroMerchantWxAuthorActivity to views found under a root
 * view and clears them again on unbind. The constructor must run after the layout holding those
 * ids is in place, and unbind may run only once per binding.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class SmallMicroMerchantWxAuthorActivity_ViewBinding<T extends SmallMicroMerchantWxAuthorActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing under source or the view is of another type. The
   * quoted text names the field in that error.
   */
  public SmallMicroMerchantWxAuthorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_fixedCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_fixedCodeImg, "field 'iv_fixedCodeImg'", ImageView.class);
    target.iv_dynamicCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_dynamicCodeImg, "field 'iv_dynamicCodeImg'", ImageView.class);
    target.ll_wxMchtCd = Utils.findRequiredViewAsType(source, R.id.ll_wxMchtCd, "field 'll_wxMchtCd'", LinearLayout.class);
    target.tv_wxMchtCd = Utils.findRequiredViewAsType(source, R.id.tv_wxMchtCd, "field 'tv_wxMchtCd'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_fixedCodeImg = Utils.findRequiredViewAsType(source, R.id.ll_fixedCodeImg, "field 'll_fixedCodeImg'", LinearLayout.class);
    target.ll_dynamicCodeImg = Utils.findRequiredViewAsType(source, R.id.ll_dynamicCodeImg, "field 'll_dynamicCodeImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_fixedCodeImg = null;
    target.iv_dynamicCodeImg = null;
    target.ll_wxMchtCd = null;
    target.tv_wxMchtCd = null;
    target.tv_empty = null;
    target.ll_info = null;
    target.ll_fixedCodeImg = null;
    target.ll_dynamicCodeImg = null;

    // Dropping the reference releases this binding's hold on the activity and marks the binding as
    // spent.
    this.target = null;
  }
}
