/*
 * Binds the policy-detail screen's ten TextViews into fields of the activity, then clears them
 * again. The constructor looks up each view by id under a root view and writes it into the
 * matching field of target. unbind later nulls those same fields and drops target. Binding must
 * come after the layout is set, or a required lookup fails, and unbind may run just once.
 */
package cn.com.selledex.shoufubao.activity.insurance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PolicyDetailsActivity_ViewBinding<T extends PolicyDetailsActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  public PolicyDetailsActivity_ViewBinding(T target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view is not a TextView. The
    // quoted text names the field in that error.
    target.tvAcceptCompany = Utils.findRequiredViewAsType(source, R.id.tv_accept_company, "field 'tvAcceptCompany'", TextView.class);
    target.tvPolicyNO = Utils.findRequiredViewAsType(source, R.id.tv_policy_NO, "field 'tvPolicyNO'", TextView.class);
    target.tvInsured = Utils.findRequiredViewAsType(source, R.id.tv_insured, "field 'tvInsured'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionType'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'", TextView.class);
    target.tvInsuranceExpiration = Utils.findRequiredViewAsType(source, R.id.tv_insurance_expiration, "field 'tvInsuranceExpiration'", TextView.class);
    target.tvInsuranceExplain = Utils.findRequiredViewAsType(source, R.id.tv_insurance_explain, "field 'tvInsuranceExplain'", TextView.class);
    target.tvInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.tv_insurance_amount, "field 'tvInsuranceAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAcceptCompany = null;
    target.tvPolicyNO = null;
    target.tvInsured = null;
    target.tvTitle = null;
    target.tvTransactionDate = null;
    target.tvTransactionType = null;
    target.tvTransactionAmount = null;
    target.tvInsuranceExpiration = null;
    target.tvInsuranceExplain = null;
    target.tvInsuranceAmount = null;

    this.target = null;
  }
}
