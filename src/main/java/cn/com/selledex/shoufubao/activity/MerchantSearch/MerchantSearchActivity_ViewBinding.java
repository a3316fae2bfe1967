/*
 * Connects MerchantSearchActivity to its layout. It finds the four text inputs, the two date rows
 * with their date labels and the search button, stores most of them in the activity's fields, and
 * routes clicks on the date rows and the button to the activity's click method. unbind clears the
 * fields and detaches those three click listeners.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantSearchActivity_ViewBinding<T extends MerchantSearchActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can remove their click listeners; the search button has no
   * field in the activity, so this is its only reference here.
   */
  private View view2131298341;
  private View view2131298225;
  private View view2131296407;

  public MerchantSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchant_no, "field 'etMerchantNo'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etTerminalNo = Utils.findRequiredViewAsType(source, R.id.et_terminal_no, "field 'etTerminalNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is looked up once, then cast for the field and also given the listener, so one
    // object serves both purposes.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time' and method 'click'");
    target.rl_start_time = Utils.castView(view, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
    view2131298341 = view;
    // The debouncing listener drops further clicks that arrive in quick succession, then passes
    // the clicked view on so click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'click'");
    target.rl_end_time = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
    view2131298225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'click'");
    view2131296407 = view;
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
    target.rl_start_time = null;
    target.tv_start_date = null;
    target.rl_end_time = null;
    target.tv_end_date = null;

    // Removing the listeners means the views no longer reach the activity through them.
    view2131298341.setOnClickListener(null);
    view2131298341 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;

    this.target = null;
  }
}
