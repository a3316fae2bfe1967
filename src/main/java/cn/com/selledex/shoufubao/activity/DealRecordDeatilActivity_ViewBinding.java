/*
 * Connects the detail screen's fourteen text fields to their views and releases them again. The
 * constructor looks each view up by id in the given root view and casts it to TextView. unbind
 * reverses this by nulling the same fields. A binding can be released once; a second call throws.
 */
package cn.com.selledex.shoufubao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class DealRecordDeatilActivity_ViewBinding<T extends DealRecordDeatilActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. findRequiredViewAsType fails when an id is missing from source or is
   * not a TextView, and the quoted field name goes into that error message.
   */
  @UiThread
  public DealRecordDeatilActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvMerchantNum = Utils.findRequiredViewAsType(source, R.id.tv_merchant_num, "field 'mTvMerchantNum'", TextView.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mTvTerminalNo = Utils.findRequiredViewAsType(source, R.id.tv_terminal_no, "field 'mTvTerminalNo'", TextView.class);
    target.mTvTransAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_trans_account_no, "field 'mTvTransAccountNo'", TextView.class);
    target.mTvTransAmt = Utils.findRequiredViewAsType(source, R.id.tv_trans_amt, "field 'mTvTransAmt'", TextView.class);
    target.mTvTransType = Utils.findRequiredViewAsType(source, R.id.tv_trans_type, "field 'mTvTransType'", TextView.class);
    target.mTvTransResp = Utils.findRequiredViewAsType(source, R.id.tv_trans_resp, "field 'mTvTransResp'", TextView.class);
    target.mTvTransStatus = Utils.findRequiredViewAsType(source, R.id.tv_trans_status, "field 'mTvTransStatus'", TextView.class);
    target.mTvTransDate = Utils.findRequiredViewAsType(source, R.id.tv_trans_date, "field 'mTvTransDate'", TextView.class);
    target.mTvTransDateTime = Utils.findRequiredViewAsType(source, R.id.tv_trans_date_time, "field 'mTvTransDateTime'", TextView.class);
    target.mTvTransCardType = Utils.findRequiredViewAsType(source, R.id.tv_trans_card_type, "field 'mTvTransCardType'", TextView.class);
    target.mTvTouchType = Utils.findRequiredViewAsType(source, R.id.tv_touch_type, "field 'mTvTouchType'", TextView.class);
    target.mTvTransLogNo = Utils.findRequiredViewAsType(source, R.id.tv_trans_log_no, "field 'mTvTransLogNo'", TextView.class);
    target.mTvSysLogNo = Utils.findRequiredViewAsType(source, R.id.tv_sys_log_no, "field 'mTvSysLogNo'", TextView.class);
  }

  /**
   * Subclasses that override this must call it. Nulling the fields means the activity no longer
   * holds its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMerchantNum = null;
    target.mTvMerchantName = null;
    target.mTvTerminalNo = null;
    target.mTvTransAccountNo = null;
    target.mTvTransAmt = null;
    target.mTvTransType = null;
    target.mTvTransResp = null;
    target.mTvTransStatus = null;
    target.mTvTransDate = null;
    target.mTvTransDateTime = null;
    target.mTvTransCardType = null;
    target.mTvTouchType = null;
    target.mTvTransLogNo = null;
    target.mTvSysLogNo = null;

    // Cleared last so the fields are nulled through it first, and any later call hits the check
    // above.
    this.target = null;
  }
}
