/*
 * ButterKnife binding for HistoryDealSearchActivity. The constructor looks up nine views in source
 * by id and assigns them to the activity's fields, and unbind sets the same fields back to null.
 * unbind is valid once after construction.
 */
package cn.com.selledex.shoufubao.activity.HistoryDealSearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * 历史交易
 */
public class HistoryDealSearchActivity_ViewBinding<T extends HistoryDealSearchActivity> implements Unbinder {
  protected T target;

  public HistoryDealSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // the message.
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchant_no, "field 'etMerchantNo'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etTerminalNo = Utils.findRequiredViewAsType(source, R.id.et_terminal_no, "field 'etTerminalNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llTiaojian = Utils.findRequiredViewAsType(source, R.id.ll_tiaojian, "field 'llTiaojian'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tv_transtype = Utils.findRequiredViewAsType(source, R.id.tv_transtype, "field 'tv_transtype'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.ll_transtype = Utils.findRequiredViewAsType(source, R.id.ll_transtype, "field 'll_transtype'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMerchantNo = null;
    target.etMerchantName = null;
    target.etTerminalNo = null;
    target.etPhone = null;
    target.llTiaojian = null;
    target.textView2 = null;
    target.tv_transtype = null;
    target.iv_arrow = null;
    target.ll_transtype = null;

    this.target = null;
  }
}
