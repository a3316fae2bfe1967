/*
 * Fills the view fields of a ZjTxFirstAc target from a source view, and later clears them. The
 * constructor looks up each field by its layout id through ButterKnife's
 * Utils.findRequiredViewAsType and casts it to the declared widget class. unbind() sets each of
 * those fields back to null and then drops the target. Binding has to happen before unbind(), and
 * unbind() works only once.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ZjTxFirstAc_ViewBinding<T extends ZjTxFirstAc> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view is of another class. The quoted
   * field text is used only in that error message, so a layout missing any of these seventeen ids
   * fails here at bind time.
   */
  public ZjTxFirstAc_ViewBinding(T target, View source) {
    this.target = target;

    target.rg_top = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rg_top'", RadioGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    target.tvShoukuanCard = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_card, "field 'tvShoukuanCard'", TextView.class);
    target.etWihtdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_wihtdraw_money, "field 'etWihtdrawMoney'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tv_detailRecord = Utils.findRequiredViewAsType(source, R.id.tv_detailRecord, "field 'tv_detailRecord'", TextView.class);
    target.rb_fenrun = Utils.findRequiredViewAsType(source, R.id.rb_fenrun, "field 'rb_fenrun'", RadioButton.class);
    target.tv_fenrunkt = Utils.findRequiredViewAsType(source, R.id.tv_fenrunkt, "field 'tv_fenrunkt'", TextView.class);
    target.rb_fanxian = Utils.findRequiredViewAsType(source, R.id.rb_fanxian, "field 'rb_fanxian'", RadioButton.class);
    target.tv_fanxiankt = Utils.findRequiredViewAsType(source, R.id.tv_fanxiankt, "field 'tv_fanxiankt'", TextView.class);
    target.check_protocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'check_protocol'", CheckBox.class);
    // The field name and the id differ here: tv_protocol is bound to R.id.tv_auth_protocol, not
    // R.id.tv_protocol.
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_auth_protocol, "field 'tv_protocol'", TextView.class);
    // The view under R.id.ll_cardinfo must be a RelativeLayout in the layout, or the cast check
    // fails.
    target.ll_cardinfo = Utils.findRequiredViewAsType(source, R.id.ll_cardinfo, "field 'll_cardinfo'", RelativeLayout.class);
    target.tv_tipmoney = Utils.findRequiredViewAsType(source, R.id.tv_tipmoney, "field 'tv_tipmoney'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_discountSum = Utils.findRequiredViewAsType(source, R.id.tv_discountSum, "field 'tv_discountSum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before checking it, so the null check and the clearing below act
    // on the same reference.
    T target = this.target;
    // The target is set to null at the end of the first unbind(), so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the activity's references to its views. Any field left
    // out here would keep its view reachable through the target.
    target.rg_top = null;
    target.tvName = null;
    target.tvKaihuhang = null;
    target.tvShoukuanCard = null;
    target.etWihtdrawMoney = null;
    target.btnNext = null;
    target.tv_detailRecord = null;
    target.rb_fenrun = null;
    target.tv_fenrunkt = null;
    target.rb_fanxian = null;
    target.tv_fanxiankt = null;
    target.check_protocol = null;
    target.tv_protocol = null;
    target.ll_cardinfo = null;
    target.tv_tipmoney = null;
    target.ll_parent = null;
    target.tv_discountSum = null;

    // Dropping the target is what arms the guard above against repeated unbinding.
    this.target = null;
  }
}
