/*
 * Binds the nine views of the advanced authentication screen into SuperAuthActivity's fields
 * through ButterKnife and clears them again on unbind. No listener is installed here;
 * SuperAuthActivity wires its own clicks after binding.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView2;
import cn.com.selledex.shoufubao.views.CountDownButton;

public class SuperAuthActivity_ViewBinding<T extends SuperAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing or the view has
   * another class, so the layout must contain all nine views.
   */
  public SuperAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.comm_account_name = Utils.findRequiredViewAsType(source, R.id.comm_account_name, "field 'comm_account_name'", CommondItemView2.class);
    target.comm_account_cardno = Utils.findRequiredViewAsType(source, R.id.comm_account_cardno, "field 'comm_account_cardno'", CommondItemView2.class);
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
    target.et_card_no_phone = Utils.findRequiredViewAsType(source, R.id.et_card_no_phone, "field 'et_card_no_phone'", EditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btnCountdown = Utils.findRequiredViewAsType(source, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
    target.tvBindCardProtocol = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_protocol, "field 'tvBindCardProtocol'", TextView.class);
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the last step nulls this.target; the fields are cleared
    // so the activity stops referencing its old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comm_account_name = null;
    target.comm_account_cardno = null;
    target.et_card_no = null;
    target.et_card_no_phone = null;
    target.mBtnConfirm = null;
    target.et_code = null;
    target.btnCountdown = null;
    target.tvBindCardProtocol = null;
    target.checkProtocol = null;

    this.target = null;
  }
}
