/*
 * Connects the card-authentication screen's views to fields of the activity passed in, and later
 * clears them. The constructor finds each view by id inside the given root view and stores it on
 * the target. unbind sets each of those fields back to null and then drops the target, so a
 * binding can be released only once.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;
import cn.com.selledex.shoufubao.views.LineView;

public class CardVipAuthActivity_ViewBinding<T extends CardVipAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses the required form, so a view missing from the layout, or of another class,
   * makes the library throw here instead of leaving the field null. The quoted text names the
   * field in that error.
   */
  public CardVipAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lineUserName = Utils.findRequiredViewAsType(source, R.id.line_card_auth_vip_name, "field 'lineUserName'", LineView.class);
    target.lineCardNo = Utils.findRequiredViewAsType(source, R.id.line_card_auth_vip_cardNo, "field 'lineCardNo'", LineView.class);
    target.lineBankNo = Utils.findRequiredViewAsType(source, R.id.line_card_auth_vip_BankNo, "field 'lineBankNo'", LineView.class);
    target.lineBankPhone = Utils.findRequiredViewAsType(source, R.id.line_card_auth_vip_bankPhone, "field 'lineBankPhone'", LineView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btnCountdown = Utils.findRequiredViewAsType(source, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
    target.ll_xieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    target.tvBindCardProtocol = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_protocol, "field 'tvBindCardProtocol'", TextView.class);
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or a call after the target was cleared, reaches this check and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineUserName = null;
    target.lineCardNo = null;
    target.lineBankNo = null;
    target.lineBankPhone = null;
    target.btnConfirm = null;
    target.ll_code = null;
    target.et_code = null;
    target.btnCountdown = null;
    target.ll_xieyi = null;
    target.tvBindCardProtocol = null;
    target.checkProtocol = null;

    // Clearing the target last is what makes the check above fail on any later call.
    this.target = null;
  }
}
