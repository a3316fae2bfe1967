/*
 * Binds the query form's four EditTexts (merchant name, merchant number, terminal number and
 * phone) into the activity and nulls them on unbind. The form's text is read by the activity
 * through these fields.
 */
package cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MergeReceiptQueryActivity_ViewBinding<T extends MergeReceiptQueryActivity> implements Unbinder {
  protected T target;

  public MergeReceiptQueryActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MergeReceiptQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is not an EditText.
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchant_no, "field 'etMerchantNo'", EditText.class);
    target.etTerminalNo = Utils.findRequiredViewAsType(source, R.id.et_terminal_no, "field 'etTerminalNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMerchantName = null;
    target.etMerchantNo = null;
    target.etTerminalNo = null;
    target.etPhone = null;

    this.target = null;
  }
}
