/*
 * Finds the four TextViews of a MerchantAuthActivity, for merchant number, merchant name, phone
 * and status, under a root view and stores them in its fields. unbind() nulls them and the target.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantAuthActivity_ViewBinding<T extends MerchantAuthActivity> implements Unbinder {
  protected T target;

  public MerchantAuthActivity_ViewBinding(T target) {
    // Needs setContentView done first, since the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are camelCase while the ids use underscores, as in tv_merchantNo. Renaming either
    // side alone breaks the lookup or the build.
    target.tvMerchantNo = Utils.findRequiredViewAsType(source, R.id.tv_merchantNo, "field 'tvMerchantNo'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMerchantNo = null;
    target.tvMerchantName = null;
    target.tvPhone = null;
    target.tvStatus = null;

    this.target = null;
  }
}
