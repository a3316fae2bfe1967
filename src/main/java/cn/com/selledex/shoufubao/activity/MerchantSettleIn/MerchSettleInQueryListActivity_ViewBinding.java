/*
 * Binds MerchSettleInQueryListActivity's list, merchant-name input, search image, empty-state text
 * and status text. No listeners are attached, and unbind clears all five fields and the target.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchSettleInQueryListActivity_ViewBinding<T extends MerchSettleInQueryListActivity> implements Unbinder {
  protected T target;

  public MerchSettleInQueryListActivity_ViewBinding(T target) {
    // Uses the decor view as root, so this constructor must run after the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MerchSettleInQueryListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    // iv_search is only stored as an ImageView; this binding gives it no click listener.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv_mchtStatus = Utils.findRequiredViewAsType(source, R.id.tv_mchtStatus, "field 'tv_mchtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.etMerchantName = null;
    target.iv_search = null;
    target.tvEmpty = null;
    target.tv_mchtStatus = null;

    this.target = null;
  }
}
