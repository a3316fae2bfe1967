/*
 * Binds the four views of the profit-detail search form, start date, end date, search button and
 * merchant number field, into fields of the activity, and unbind clears them so the activity no
 * longer holds those views.
 */
package cn.com.selledex.shoufubao.activity.FenrunDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class FenrunDetailSearch1Activity_ViewBinding<T extends FenrunDetailSearch1Activity> implements Unbinder {
  protected T target;

  public FenrunDetailSearch1Activity_ViewBinding(T target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public FenrunDetailSearch1Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchant_no, "field 'etMerchantNo'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnSearch = null;
    target.etMerchantNo = null;

    this.target = null;
  }
}
