/*
 * Fills the activity's non-private view fields from the inflated layout by id and clears them
 * again on unbind. ButterKnife.bind(this) in the activity finds this class by its name. The three
 * private views (btn_search, tv_start_date, tv_end_date) are not bound here, which is why the
 * activity's initView looks them up itself. Each lookup is required: a missing id or a view of
 * another type fails at bind time, naming the field in the message.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.transInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipHisSearchActivity_ViewBinding<T extends VipHisSearchActivity> implements Unbinder {
  /**
   * Null after unbind; that null is also how a second unbind is detected.
   */
  protected T target;

  public VipHisSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string such as "field 'etMerchantNo'" only appears in the error thrown when
    // this id is absent or the wrong type.
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchant_no, "field 'etMerchantNo'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etTerminalNo = Utils.findRequiredViewAsType(source, R.id.et_terminal_no, "field 'etTerminalNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llTiaojian = Utils.findRequiredViewAsType(source, R.id.ll_tiaojian, "field 'llTiaojian'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tv_transtype = Utils.findRequiredViewAsType(source, R.id.tv_transtype, "field 'tv_transtype'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.ll_mch = Utils.findRequiredViewAsType(source, R.id.ll_mch, "field 'll_mch'", LinearLayout.class);
    target.tv_mch = Utils.findRequiredViewAsType(source, R.id.tv_mch, "field 'tv_mch'", TextView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    target.rl_vipHis = Utils.findRequiredViewAsType(source, R.id.rl_vipHis, "field 'rl_vipHis'", RelativeLayout.class);
    target.ll_transtype = Utils.findRequiredViewAsType(source, R.id.ll_transtype, "field 'll_transtype'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree, and any later use of
    // them in the activity will fail.
    target.etMerchantNo = null;
    target.etMerchantName = null;
    target.etTerminalNo = null;
    target.etPhone = null;
    target.llTiaojian = null;
    target.textView2 = null;
    target.tv_transtype = null;
    target.iv_arrow = null;
    target.ll_mch = null;
    target.tv_mch = null;
    target.iv_arrow2 = null;
    target.rl_vipHis = null;
    target.ll_transtype = null;

    this.target = null;
  }
}
