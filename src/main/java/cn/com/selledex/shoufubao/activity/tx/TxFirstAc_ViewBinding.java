/*
 * Binds the eleven views of the withdrawal entry screen into TxFirstAc's fields and clears them on
 * unbind. Each lookup goes through ButterKnife's Utils, which throws IllegalStateException with
 * the field name if the id is absent or the view type differs. unbind() works once per binding: it
 * nulls each field and then its own target, so a second call hits the guard.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TxFirstAc_ViewBinding<T extends TxFirstAc> implements Unbinder {
  protected T target;

  public TxFirstAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    target.tvShoukuanCard = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_card, "field 'tvShoukuanCard'", TextView.class);
    target.tvWihtdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_wihtdraw_money, "field 'tvWihtdrawMoney'", TextView.class);
    target.etWihtdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_wihtdraw_money, "field 'etWihtdrawMoney'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.rb_fanxian = Utils.findRequiredViewAsType(source, R.id.rb_fanxian, "field 'rb_fanxian'", RadioButton.class);
    target.rb_fenrun = Utils.findRequiredViewAsType(source, R.id.rb_fenrun, "field 'rb_fenrun'", RadioButton.class);
    target.check_protocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'check_protocol'", CheckBox.class);
    // tv_protocol is bound from R.id.tv_auth_protocol, an id that differs from the field name, so
    // renaming either one must keep this mapping.
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_auth_protocol, "field 'tv_protocol'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The check comes before any field is cleared, so a repeated unbind() changes nothing on the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvKaihuhang = null;
    target.tvShoukuanCard = null;
    target.tvWihtdrawMoney = null;
    target.etWihtdrawMoney = null;
    target.btnNext = null;
    target.rb_fanxian = null;
    target.rb_fenrun = null;
    target.check_protocol = null;
    target.tv_protocol = null;
    target.ll = null;

    this.target = null;
  }
}
