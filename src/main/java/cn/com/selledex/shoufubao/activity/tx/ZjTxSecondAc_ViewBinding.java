/*
 * Binds fourteen view fields of ZjTxSecondAc the same way TxSecondAc's binding does, but without
 * tv_mode_tx or iv_showtip. The root is either the activity's window decor view or a view the
 * caller passes in. Each required lookup throws, naming the field, when its id is missing or the
 * view's type does not match. unbind() releases every field and then drops target, which makes a
 * second call throw.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

public class ZjTxSecondAc_ViewBinding<T extends ZjTxSecondAc> implements Unbinder {
  protected T target;

  public ZjTxSecondAc_ViewBinding(T target) {
    // getDecorView() contains the layout only once setContentView has run, so bind after that.
    this(target, target.getWindow().getDecorView());
  }

  public ZjTxSecondAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_txname = Utils.findRequiredViewAsType(source, R.id.tv_txname, "field 'tv_txname'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_kaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tv_kaihuhang'", TextView.class);
    target.tvShoukuanCard = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_card, "field 'tvShoukuanCard'", TextView.class);
    target.tvTxMoney = Utils.findRequiredViewAsType(source, R.id.tv_tx_money, "field 'tvTxMoney'", TextView.class);
    target.tv_bill_money = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tv_bill_money'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.iv_showfee = Utils.findRequiredViewAsType(source, R.id.iv_showfee, "field 'iv_showfee'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // btnCountdown must be a CountDownButton in the layout, or the typed lookup throws.
    target.btnCountdown = Utils.findRequiredViewAsType(source, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    target.tvWithdrawalProtocol = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_protocol, "field 'tvWithdrawalProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Set to null at the end of the first unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_txname = null;
    target.tv_name = null;
    target.tv_kaihuhang = null;
    target.tvShoukuanCard = null;
    target.tvTxMoney = null;
    target.tv_bill_money = null;
    target.tvPhone = null;
    target.tvShouxufei = null;
    target.iv_showfee = null;
    target.etCode = null;
    target.btnCountdown = null;
    target.btnNext = null;
    target.cb_agreement = null;
    target.tvWithdrawalProtocol = null;

    this.target = null;
  }
}
