/*
 * Binds InsurancePolicyRecordActivity's policy list and empty label from the decor view, with no
 * listeners. unbind nulls both fields and then the target, and throws if called a second time.
 */
package cn.com.selledex.shoufubao.activity.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class InsurancePolicyRecordActivity_ViewBinding<T extends InsurancePolicyRecordActivity> implements Unbinder {
  protected T target;

  public InsurancePolicyRecordActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required: a layout lacking either id throws at bind time instead of leaving a
   * null field.
   */
  public InsurancePolicyRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvInsurancePolicyRecord = Utils.findRequiredViewAsType(source, R.id.rv_insurance_policy_record, "field 'rvInsurancePolicyRecord'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves this.target null, so this line throws on any call after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvInsurancePolicyRecord = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
