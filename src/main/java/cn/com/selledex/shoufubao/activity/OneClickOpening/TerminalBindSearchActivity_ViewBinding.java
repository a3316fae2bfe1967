/*
 * Binds a TerminalBindSearchActivity's single clickable search button and four text inputs. The
 * button is kept here with a debouncing listener that forwards to the activity's click. The inputs
 * are only found, cast to EditText and stored. unbind nulls all five fields, detaches the button's
 * listener and clears the target.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalBindSearchActivity_ViewBinding<T extends TerminalBindSearchActivity> implements Unbinder {
  protected T target;

  private View viewBtnSearch;

  public TerminalBindSearchActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalBindSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if btn_search is missing, and castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'click'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    // A tap arriving while another is still being handled is dropped, so a double tap runs click
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchant_no, "field 'etMerchantNo'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSearch = null;
    target.etMerchantNo = null;
    target.etMerchantName = null;
    target.etPhone = null;
    target.etIdcard = null;

    // Detaching the listener drops its captured reference to the activity.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    this.target = null;
  }
}
