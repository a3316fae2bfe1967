/*
 * Binds the views of VipBindDebitCardActivity to its fields: the settlement-number input, the
 * account-name label, the province and bank-branch selectors, the protocol checkbox and link, and
 * the commit button. Taps on six views go to one click method. Five of those tap targets also
 * become activity fields, while the scan icon is only a click source. Every view that gets a
 * listener is also kept in a binding field, so unbind can detach it after clearing the activity's
 * eight fields. Construction needs every id present with the expected type, and the binding
 * supports only one unbind.
 */
package cn.com.selledex.shoufubao.activity.debitCard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipBindDebitCardActivity_ViewBinding<T extends VipBindDebitCardActivity> implements Unbinder {
  protected T target;

  private View viewTvProvinceId;

  private View viewTvBankBranch;

  private View viewTvBankBranchId;

  private View viewTvBindCardProtocol;

  /**
   * Refers to the same view as the activity's btn_commit field. unbind sets that activity field to
   * null first, so this reference is what lets it detach the listener afterward.
   */
  private View viewBtnCommit;

  private View viewIvScan;

  public VipBindDebitCardActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipBindDebitCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_settleNo = Utils.findRequiredViewAsType(source, R.id.et_settleNo, "field 'et_settleNo'", EditText.class);
    target.tv_accountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'tv_accountName'", TextView.class);
    // findRequiredView followed by castView means one lookup serves both the field and the
    // listener, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_provinceId, "field 'tv_provinceId' and method 'click'");
    target.tv_provinceId = Utils.castView(view, R.id.tv_provinceId, "field 'tv_provinceId'", TextView.class);
    viewTvProvinceId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankBranch, "field 'tv_bankBranch' and method 'click'");
    target.tv_bankBranch = Utils.castView(view, R.id.tv_bankBranch, "field 'tv_bankBranch'", TextView.class);
    viewTvBankBranch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankBranchId, "field 'tv_bankBranchId' and method 'click'");
    target.tv_bankBranchId = Utils.castView(view, R.id.tv_bankBranchId, "field 'tv_bankBranchId'", TextView.class);
    viewTvBankBranchId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This binding gives the checkbox no listener, so checking it does not reach click.
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.checkProtocol, "field 'checkProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_card_protocol, "field 'tvBindCardProtocol' and method 'click'");
    target.tvBindCardProtocol = Utils.castView(view, R.id.tv_bind_card_protocol, "field 'tvBindCardProtocol'", TextView.class);
    viewTvBindCardProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Commit shares the click method with the selectors. The debounce is shared across all
    // debounced views, so a tap on commit right after another debounced tap is dropped until the
    // main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'click'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The scan icon has no matching activity field, so it is looked up without a type check and
    // stored only here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_settleNo = null;
    target.tv_accountName = null;
    target.tv_provinceId = null;
    target.tv_bankBranch = null;
    target.tv_bankBranchId = null;
    target.checkProtocol = null;
    target.tvBindCardProtocol = null;
    target.btn_commit = null;

    // The listeners are removed after the fields are set to null. This order causes no problem,
    // because these calls use this binding's own view references, not the activity's fields.
    viewTvProvinceId.setOnClickListener(null);
    viewTvProvinceId = null;
    viewTvBankBranch.setOnClickListener(null);
    viewTvBankBranch = null;
    viewTvBankBranchId.setOnClickListener(null);
    viewTvBankBranchId = null;
    viewTvBindCardProtocol.setOnClickListener(null);
    viewTvBindCardProtocol = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;

    this.target = null;
  }
}
