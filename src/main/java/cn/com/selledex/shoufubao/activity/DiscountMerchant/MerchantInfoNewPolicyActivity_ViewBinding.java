/*
 * Connects seven view fields of MerchantInfoNewPolicyActivity to views in a source view, and
 * disconnects them later. The constructor looks up each id and casts the view to the field's type.
 * unbind nulls the same fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class MerchantInfoNewPolicyActivity_ViewBinding<T extends MerchantInfoNewPolicyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MerchantInfoNewPolicyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view has another type.
    target.mlineViewMerchno = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_merchno, "field 'mlineViewMerchno'", LineView.class);
    target.mlineViewName = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_mechName, "field 'mlineViewName'", LineView.class);
    target.mlineViewPhone = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_phone, "field 'mlineViewPhone'", LineView.class);
    target.mlineViewPersonNo = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_personNo, "field 'mlineViewPersonNo'", LineView.class);
    target.mlineViewCardno = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_cardno, "field 'mlineViewCardno'", LineView.class);
    target.line_merchant_info_snServFee = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_snServFee, "field 'line_merchant_info_snServFee'", LineView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this guard stops the bindings from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlineViewMerchno = null;
    target.mlineViewName = null;
    target.mlineViewPhone = null;
    target.mlineViewPersonNo = null;
    target.mlineViewCardno = null;
    target.line_merchant_info_snServFee = null;
    target.rv = null;

    // Dropping the target reference means this binding no longer keeps the activity alive.
    this.target = null;
  }
}
