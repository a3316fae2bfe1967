/*
 * Binds four EditText inputs and a search button of MerchantRateModifyActivity, and forwards
 * button clicks to the activity's click method. Unbind nulls the fields, detaches the listener and
 * drops the target.
 */
package cn.com.selledex.shoufubao.activity.MerchantRateModify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantRateModifyActivity_ViewBinding<T extends MerchantRateModifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnSearch so unbind can still detach the listener after the activity's
   * field is nulled.
   */
  private View viewBtnSearch;

  public MerchantRateModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchant_no, "field 'etMerchantNo'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etTerminalNo = Utils.findRequiredViewAsType(source, R.id.et_terminal_no, "field 'etTerminalNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Looked up once as a plain View, so the same reference serves the field cast, the listener
    // and later cleanup.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'click'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run a pass, so a
    // fast double tap reaches click once.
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

    target.etMerchantNo = null;
    target.etMerchantName = null;
    target.etTerminalNo = null;
    target.etPhone = null;
    target.btnSearch = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    this.target = null;
  }
}
