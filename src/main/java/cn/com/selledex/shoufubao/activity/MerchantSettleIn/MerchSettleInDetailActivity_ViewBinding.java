/*
 * Binds the detail screen's thirteen views from the inflated layout to the target activity's
 * fields, and clears them again on unbind. No view gets a listener, so there is nothing to detach;
 * unbind only nulls the fields and drops the target.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchSettleInDetailActivity_ViewBinding<T extends MerchSettleInDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view is not of the stated class, so a layout
   * that lacks one of these ids makes screen creation fail.
   */
  public MerchSettleInDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_joinType = Utils.findRequiredViewAsType(source, R.id.tv_joinType, "field 'tv_joinType'", TextView.class);
    target.tv_consumeRatio = Utils.findRequiredViewAsType(source, R.id.tv_consumeRatio, "field 'tv_consumeRatio'", TextView.class);
    target.tv_storeName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tv_storeName'", TextView.class);
    target.tv_manageAddress = Utils.findRequiredViewAsType(source, R.id.tv_manageAddress, "field 'tv_manageAddress'", TextView.class);
    target.tv_detailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailedAddress, "field 'tv_detailedAddress'", TextView.class);
    target.tv_tradeType = Utils.findRequiredViewAsType(source, R.id.tv_tradeType, "field 'tv_tradeType'", TextView.class);
    target.tv_linkMan = Utils.findRequiredViewAsType(source, R.id.tv_linkMan, "field 'tv_linkMan'", TextView.class);
    target.tv_linkPhone = Utils.findRequiredViewAsType(source, R.id.tv_linkPhone, "field 'tv_linkPhone'", TextView.class);
    target.tv_linkEmail = Utils.findRequiredViewAsType(source, R.id.tv_linkEmail, "field 'tv_linkEmail'", TextView.class);
    target.tv_openTime = Utils.findRequiredViewAsType(source, R.id.tv_openTime, "field 'tv_openTime'", TextView.class);
    target.tv_storeOpenState = Utils.findRequiredViewAsType(source, R.id.tv_storeOpenState, "field 'tv_storeOpenState'", TextView.class);
    target.rc_enclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rc_enclosure'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; a second call throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_joinType = null;
    target.tv_consumeRatio = null;
    target.tv_storeName = null;
    target.tv_manageAddress = null;
    target.tv_detailedAddress = null;
    target.tv_tradeType = null;
    target.tv_linkMan = null;
    target.tv_linkPhone = null;
    target.tv_linkEmail = null;
    target.tv_openTime = null;
    target.tv_storeOpenState = null;
    target.rc_enclosure = null;
    target.llTop = null;

    // Nulling the target last is what makes the guard above reject later calls.
    this.target = null;
  }
}
