/*
 * Attaches ModifyMerchantActivity to its views: the constructor stores the current-name TextView,
 * the new-name EditText and the commit Button on the target and routes commit clicks to
 * target.click. unbind reverses each step and can run only once.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ModifyMerchantActivity_ViewBinding<T extends ModifyMerchantActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnCommit so unbind can still detach the listener after the target's
   * fields are nulled.
   */
  private View viewBtnCommit;

  public ModifyMerchantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.etNewMerchantName = Utils.findRequiredViewAsType(source, R.id.et_new_merchant_name, "field 'etNewMerchantName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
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

    target.tvMerchantName = null;
    target.etNewMerchantName = null;
    target.btnCommit = null;

    // The anonymous listener captures the target, so leaving it on the button would keep the
    // activity reachable through the view.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    this.target = null;
  }
}
