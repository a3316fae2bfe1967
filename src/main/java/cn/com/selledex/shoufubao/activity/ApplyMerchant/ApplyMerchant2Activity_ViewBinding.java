/*
 * Connects ApplyMerchant2Activity's fields to the views of its layout and later releases them. The
 * constructor finds each view by resource id under one root view, checks its class and stores it
 * in the activity's matching field. unbind sets every one of those fields, and the stored target,
 * back to null. Binding must happen after the layout is inflated, because every lookup is
 * required.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

public class ApplyMerchant2Activity_ViewBinding<T extends ApplyMerchant2Activity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and null afterwards,
   * which marks the binding as used up.
   */
  protected T target;

  /**
   * Searches from the window's decor view, so the content view must already be set, or every
   * required lookup below throws.
   */
  public ApplyMerchant2Activity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyMerchant2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not the given class. The lookups do not depend on each other's order.
    target.rb_private_account = Utils.findRequiredViewAsType(source, R.id.rb_private_account, "field 'rb_private_account'", RadioButton.class);
    target.rb_enterprise_account = Utils.findRequiredViewAsType(source, R.id.rb_enterprise_account, "field 'rb_enterprise_account'", RadioButton.class);
    target.rb_Legalsettle_yes = Utils.findRequiredViewAsType(source, R.id.rb_Legalsettle_yes, "field 'rb_Legalsettle_yes'", RadioButton.class);
    target.rb_Legalsettle_no = Utils.findRequiredViewAsType(source, R.id.rb_Legalsettle_no, "field 'rb_Legalsettle_no'", RadioButton.class);
    target.et_accountName = Utils.findRequiredViewAsType(source, R.id.et_accountName, "field 'et_accountName'", EditText.class);
    target.et_accountCardNo = Utils.findRequiredViewAsType(source, R.id.et_accountCardNo, "field 'et_accountCardNo'", EditText.class);
    target.tv_openingBank = Utils.findRequiredViewAsType(source, R.id.tv_openingBank, "field 'tv_openingBank'", TextView.class);
    target.tv_openingBankName = Utils.findRequiredViewAsType(source, R.id.tv_openingBankName, "field 'tv_openingBankName'", TextView.class);
    target.et_merchantsContactsName = Utils.findRequiredViewAsType(source, R.id.et_merchantsContactsName, "field 'et_merchantsContactsName'", EditText.class);
    target.et_merchantsContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_merchantsContactsPhone, "field 'et_merchantsContactsPhone'", EditText.class);
    target.et_noPersonCertificateNo = Utils.findRequiredViewAsType(source, R.id.et_noPersonCertificateNo, "field 'et_noPersonCertificateNo'", EditText.class);
    target.ivnofrzm = Utils.findRequiredViewAsType(source, R.id.ivnofrzm, "field 'ivnofrzm'", ImageView.class);
    target.ivnofrfm = Utils.findRequiredViewAsType(source, R.id.ivnofrfm, "field 'ivnofrfm'", ImageView.class);
    target.iv_settleBankCardImg = Utils.findRequiredViewAsType(source, R.id.iv_settleBankCardImg, "field 'iv_settleBankCardImg'", ImageView.class);
    target.ll_nolegal_info = Utils.findRequiredViewAsType(source, R.id.ll_nolegal_info, "field 'll_nolegal_info'", LinearLayout.class);
    target.ll_self = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'll_self'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    // The field llTop is bound from the id lltop. Renaming either one must keep this pairing, and
    // the layout view must be a RelativeLayout.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.lltop, "field 'llTop'", RelativeLayout.class);
    target.et_messageCode = Utils.findRequiredViewAsType(source, R.id.et_messageCode, "field 'et_messageCode'", EditText.class);
    // The layout element must be CountDownButton or a subclass for this cast to pass.
    target.btnCountdown = Utils.findRequiredViewAsType(source, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rb_private_account = null;
    target.rb_enterprise_account = null;
    target.rb_Legalsettle_yes = null;
    target.rb_Legalsettle_no = null;
    target.et_accountName = null;
    target.et_accountCardNo = null;
    target.tv_openingBank = null;
    target.tv_openingBankName = null;
    target.et_merchantsContactsName = null;
    target.et_merchantsContactsPhone = null;
    target.et_noPersonCertificateNo = null;
    target.ivnofrzm = null;
    target.ivnofrfm = null;
    target.iv_settleBankCardImg = null;
    target.ll_nolegal_info = null;
    target.ll_self = null;
    target.ll_code = null;
    target.llTop = null;
    target.et_messageCode = null;
    target.btnCountdown = null;

    // Cleared last, so the guard above catches repeated calls and the binding no longer refers to
    // the activity.
    this.target = null;
  }
}
