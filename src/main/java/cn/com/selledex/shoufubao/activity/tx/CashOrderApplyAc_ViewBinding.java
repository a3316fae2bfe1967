/*
 * Binds a cash-order application screen: account, phone and bank text views, a code field, an
 * order-name field, a countdown button, a next button and an amount view, all looked up by id. The
 * countdown button, next button and an update view send clicks through debouncing listeners to one
 * click method; unbind clears the fields and removes those listeners.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

public class CashOrderApplyAc_ViewBinding<T extends CashOrderApplyAc> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can take the listener off the same view; the update view has no field on the
   * target, so this is its only reference.
   */
  private View viewBtnCountdown;

  private View viewBtnNext;

  private View viewTvUpdate;

  public CashOrderApplyAc_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashOrderApplyAc_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the type differs, so the whole layout must match
    // before the screen works.
    target.tv_accout = Utils.findRequiredViewAsType(source, R.id.tv_accout, "field 'tv_accout'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_provCityCode = Utils.findRequiredViewAsType(source, R.id.tv_provCityCode, "field 'tv_provCityCode'", TextView.class);
    target.tv_bankBranchName = Utils.findRequiredViewAsType(source, R.id.tv_bankBranchName, "field 'tv_bankBranchName'", TextView.class);
    target.tv_bankAcctName = Utils.findRequiredViewAsType(source, R.id.tv_bankAcctName, "field 'tv_bankAcctName'", TextView.class);
    target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Cast to EditText even though the other tv_ fields are TextViews, so the view with this id
    // must be an EditText or binding throws.
    target.tv_ordername = Utils.findRequiredViewAsType(source, R.id.tv_ordername, "field 'tv_ordername'", EditText.class);
    // Typed as CountDownButton, a view of this app, so the layout must use that class at this id.
    view = Utils.findRequiredView(source, R.id.btn_countdown, "field 'btnCountdown' and method 'click'");
    target.btnCountdown = Utils.castView(view, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
    viewBtnCountdown = view;
    // All three clickable views call the same click method, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Debounced like the others: a tap before the previous click is re-enabled on the next frame
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A plain field bound between the click setups; the order of lookups has no effect on the
    // result.
    target.tv_tkmoney = Utils.findRequiredViewAsType(source, R.id.tv_tkmoney, "field 'tv_tkmoney'", TextView.class);
    // Looked up only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'click'");
    viewTvUpdate = view;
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

    target.tv_accout = null;
    target.tvPhone = null;
    target.tv_bankName = null;
    target.tv_provCityCode = null;
    target.tv_bankBranchName = null;
    target.tv_bankAcctName = null;
    target.tv_cardNo = null;
    target.etCode = null;
    target.tv_ordername = null;
    target.btnCountdown = null;
    target.btnNext = null;
    target.tv_tkmoney = null;

    // Each listener is removed before its field is nulled, so no anonymous class keeps target
    // reachable from the views.
    viewBtnCountdown.setOnClickListener(null);
    viewBtnCountdown = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;

    // Cleared last, so a second unbind fails on the null check.
    this.target = null;
  }
}
