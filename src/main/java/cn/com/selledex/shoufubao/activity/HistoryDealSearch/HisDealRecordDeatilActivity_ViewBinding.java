/*
 * Connects HisDealRecordDeatilActivity's annotated fields to their views. The constructor looks up
 * each id inside the given source view and assigns the typed result straight into the target's
 * field. unbind later clears those same fields and the target reference. The quoted field names
 * serve only as the message text when a lookup fails.
 */
package cn.com.selledex.shoufubao.activity.HistoryDealSearch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class HisDealRecordDeatilActivity_ViewBinding<T extends HisDealRecordDeatilActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is absent from source or the view has another class.
   * A layout change that drops or retypes one of these views therefore fails here at bind time,
   * not later as a null.
   */
  public HisDealRecordDeatilActivity_ViewBinding(T target, View source) {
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
    // The remark container is the only binding typed RelativeLayout; every other entry is a
    // TextView.
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call clears the target reference at its end, so
    // unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here, so the two lists must stay in step when a
    // binding is added or removed.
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
    target.rl_remark = null;
    target.tv_remark = null;

    // Clearing the target last marks the binding as used and drops its reference to the activity.
    this.target = null;
  }
}
