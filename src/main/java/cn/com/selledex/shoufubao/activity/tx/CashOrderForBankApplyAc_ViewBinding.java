/*
 * Wires the views of a bank-account form layout into the activity's fields and sends taps on four
 * of them to the activity's click method. The constructor looks up each view by id and casts and
 * stores it. For the four clickable views it also keeps the view in a private field, so unbind can
 * remove the listener later. unbind clears every field it set on the target and every listener,
 * then drops the target, so it can succeed only once.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CashOrderForBankApplyAc_ViewBinding<T extends CashOrderForBankApplyAc> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a clickable view so unbind can detach its listener; they are
   * non-null from the end of the constructor until unbind runs.
   */
  private View view2131299436;

  private View view2131298776;

  private View view2131298777;

  private View view2131299401;

  public CashOrderForBankApplyAc_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_openingProvince, "field 'tv_openingProvince' and method 'click'");
    target.tv_openingProvince = Utils.castView(view, R.id.tv_openingProvince, "field 'tv_openingProvince'", TextView.class);
    view2131299436 = view;
    // The debouncing listener drops repeat taps that arrive before the current one is handled,
    // then passes the tapped view to target.click, which has to tell the four views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankBranch, "field 'tv_bankBranch' and method 'click'");
    target.tv_bankBranch = Utils.castView(view, R.id.tv_bankBranch, "field 'tv_bankBranch'", TextView.class);
    view2131298776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankBranchId, "field 'tv_bankBranchId' and method 'click'");
    target.tv_bankBranchId = Utils.castView(view, R.id.tv_bankBranchId, "field 'tv_bankBranchId'", TextView.class);
    view2131298777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two edit fields get no listener, so no view field is kept for them and unbind only nulls
    // them on the target.
    target.et_bankAcctName = Utils.findRequiredViewAsType(source, R.id.et_bankAcctName, "field 'et_bankAcctName'", EditText.class);
    target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'et_cardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'click'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131299401 = view;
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
    // A null target means unbind already ran, so a second call throws instead of dereferencing the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_openingProvince = null;
    target.tv_bankBranch = null;
    target.tv_bankBranchId = null;
    target.et_bankAcctName = null;
    target.et_cardNo = null;
    target.tv_next = null;

    // Removing the listeners drops the anonymous instances, which keep a reference to target, from
    // views that may outlive this binding.
    view2131299436.setOnClickListener(null);
    view2131299436 = null;
    view2131298776.setOnClickListener(null);
    view2131298776 = null;
    view2131298777.setOnClickListener(null);
    view2131298777 = null;
    view2131299401.setOnClickListener(null);
    view2131299401 = null;

    this.target = null;
  }
}
