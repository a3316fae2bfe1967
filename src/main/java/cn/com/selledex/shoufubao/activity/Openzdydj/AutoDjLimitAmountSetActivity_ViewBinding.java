/*
 * Finds three text inputs and the tv_next view in an AutoDjLimitAmountSetActivity's layout, casts
 * them and stores them in the activity. unbind nulls them and then the target. Nothing here
 * attaches listeners.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AutoDjLimitAmountSetActivity_ViewBinding<T extends AutoDjLimitAmountSetActivity> implements Unbinder {
  protected T target;

  public AutoDjLimitAmountSetActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoDjLimitAmountSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is not an EditText, leaving any earlier
    // fields already set.
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_merchant_sn_start = null;
    target.et_merchant_sn_end = null;
    target.et_money = null;
    target.tv_next = null;

    this.target = null;
  }
}
