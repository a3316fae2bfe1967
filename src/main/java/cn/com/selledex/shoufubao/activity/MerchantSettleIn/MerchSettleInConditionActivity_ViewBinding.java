/*
 * Binds the two EditText inputs of MerchSettleInConditionActivity, et_mchtCd and et_name. Unbind
 * nulls both and the target, after which a further unbind throws.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchSettleInConditionActivity_ViewBinding<T extends MerchSettleInConditionActivity> implements Unbinder {
  protected T target;

  public MerchSettleInConditionActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchSettleInConditionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires an EditText at that id; a missing or different view throws
    // IllegalStateException naming the field.
    target.et_mchtCd = Utils.findRequiredViewAsType(source, R.id.et_mchtCd, "field 'et_mchtCd'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_mchtCd = null;
    target.et_name = null;

    this.target = null;
  }
}
