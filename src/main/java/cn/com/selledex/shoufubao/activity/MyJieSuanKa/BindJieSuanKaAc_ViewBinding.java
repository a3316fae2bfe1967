/*
 * Binds the text inputs, labels, images, buttons and check box of a BindJieSuanKaAc screen into
 * fields of that activity, and sends clicks on ten of them to its single click method. The
 * constructor resolves each view by id from the source view, in the order written, and assigns it
 * to the matching target field. Each clickable view is also kept in a private field of this class.
 * unbind uses those fields to detach the listeners after it nulls every target field, and it then
 * drops the target so that the binding cannot be released twice.
 */
package cn.com.selledex.shoufubao.activity.MyJieSuanKa;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

/**
 * T lets this binding serve BindJieSuanKaAc or a subclass, since it touches only the target's
 * fields and its click method.
 */
public class BindJieSuanKaAc_ViewBinding<T extends BindJieSuanKaAc> implements Unbinder {
  protected T target;

  /**
   * Each of the ten private View fields points to the same object as a target field. It lets
   * unbind reach the view after the target fields are nulled.
   */
  private View llProvinceView;

  private View llKaihuhangView;

  private View llKaihuZhihangView;

  private View btnNextView;

  private View llCardTypeView;

  private View ibIdentiyFrontView;

  private View ibIdentiySideView;

  private View tvVercodeView;

  private View btnCountdownView;

  private View tvBindCardProtocolView;

  /**
   * A missing id or a view of the wrong class makes the ButterKnife helpers throw
   * IllegalStateException at once. Fields assigned before that point stay set, later ones stay
   * null, and the constructor returns no binding to unbind.
   */
  public BindJieSuanKaAc_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without a click handler take a single typed lookup and need no private copy.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.etJiesuanCard = Utils.findRequiredViewAsType(source, R.id.et_jiesuan_card, "field 'etJiesuanCard'", EditText.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    // Clickable views use two steps. findRequiredView returns the plain View that receives the
    // listener and is stored privately. castView then checks that this view is the declared type
    // before it is assigned to the target.
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'll_province' and method 'click'");
    target.ll_province = Utils.castView(view, R.id.ll_province, "field 'll_province'", LinearLayout.class);
    llProvinceView = view;
    // All ten listeners call the same target.click, so the activity has to tell the views apart by
    // the one passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ll_tv_city = Utils.findRequiredViewAsType(source, R.id.ll_tv_city, "field 'll_tv_city'", LinearLayout.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kaihuhang, "field 'llKaihuhang' and method 'click'");
    target.llKaihuhang = Utils.castView(view, R.id.ll_kaihuhang, "field 'llKaihuhang'", LinearLayout.class);
    llKaihuhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvKaihuZhihang = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_zhihang, "field 'tvKaihuZhihang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kaihu_zhihang, "field 'llKaihuZhihang' and method 'click'");
    target.llKaihuZhihang = Utils.castView(view, R.id.ll_kaihu_zhihang, "field 'llKaihuZhihang'", LinearLayout.class);
    llKaihuZhihangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener instances share one gate. A quick second tap on this button, or on
    // any other bound view, is dropped until the main thread resets the gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cardType, "field 'll_cardType' and method 'click'");
    target.ll_cardType = Utils.castView(view, R.id.ll_cardType, "field 'll_cardType'", LinearLayout.class);
    llCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tv_cardType'", TextView.class);
    target.ll_frIdcard = Utils.findRequiredViewAsType(source, R.id.ll_frIdcard, "field 'll_frIdcard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_identiy_front, "field 'ib_identiy_front' and method 'click'");
    target.ib_identiy_front = Utils.castView(view, R.id.ib_identiy_front, "field 'ib_identiy_front'", ImageView.class);
    ibIdentiyFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_identiy_side, "field 'ib_identiy_side' and method 'click'");
    target.ib_identiy_side = Utils.castView(view, R.id.ib_identiy_side, "field 'ib_identiy_side'", ImageView.class);
    ibIdentiySideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_conttact_phone = Utils.findRequiredViewAsType(source, R.id.rl_conttact_phone, "field 'rl_conttact_phone'", RelativeLayout.class);
    target.tv_conttact_phone = Utils.findRequiredViewAsType(source, R.id.tv_conttact_phone, "field 'tv_conttact_phone'", TextView.class);
    target.rl_getvercode = Utils.findRequiredViewAsType(source, R.id.rl_getvercode, "field 'rl_getvercode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vercode, "field 'tv_vercode' and method 'click'");
    target.tv_vercode = Utils.castView(view, R.id.tv_vercode, "field 'tv_vercode'", TextView.class);
    tvVercodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_vercode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'et_vercode'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_countdown, "field 'btnCountdown' and method 'click'");
    // If the layout declares btn_countdown with a class other than CountDownButton, this cast
    // fails when the binding is created.
    target.btnCountdown = Utils.castView(view, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
    btnCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_card_protocol, "field 'tvBindCardProtocol' and method 'click'");
    target.tvBindCardProtocol = Utils.castView(view, R.id.tv_bind_card_protocol, "field 'tvBindCardProtocol'", TextView.class);
    tvBindCardProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // checkProtocol gets no listener here, so changes to it never reach click through this
    // binding.
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled as the final step, so a repeated unbind throws here instead of calling
    // setOnClickListener on the already-cleared private views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 27 target fields are nulled, including the ten clickable ones, so after unbind the
    // activity holds no reference to any bound view.
    target.et_name = null;
    target.et_idcard = null;
    target.etJiesuanCard = null;
    target.tv_province = null;
    target.ll_province = null;
    target.tv_city = null;
    target.ll_tv_city = null;
    target.tvKaihuhang = null;
    target.llKaihuhang = null;
    target.tvKaihuZhihang = null;
    target.llKaihuZhihang = null;
    target.etPhone = null;
    target.btnNext = null;
    target.ll_cardType = null;
    target.tv_cardType = null;
    target.ll_frIdcard = null;
    target.ib_identiy_front = null;
    target.ib_identiy_side = null;
    target.rl_conttact_phone = null;
    target.tv_conttact_phone = null;
    target.rl_getvercode = null;
    target.tv_vercode = null;
    target.et_vercode = null;
    target.et_code = null;
    target.btnCountdown = null;
    target.tvBindCardProtocol = null;
    target.checkProtocol = null;

    // Each listener is an anonymous class that captures target. Detaching the listener and
    // dropping the private reference keeps the activity from staying reachable through a view that
    // is still alive.
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
    llKaihuhangView.setOnClickListener(null);
    llKaihuhangView = null;
    llKaihuZhihangView.setOnClickListener(null);
    llKaihuZhihangView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llCardTypeView.setOnClickListener(null);
    llCardTypeView = null;
    ibIdentiyFrontView.setOnClickListener(null);
    ibIdentiyFrontView = null;
    ibIdentiySideView.setOnClickListener(null);
    ibIdentiySideView = null;
    tvVercodeView.setOnClickListener(null);
    tvVercodeView = null;
    btnCountdownView.setOnClickListener(null);
    btnCountdownView = null;
    tvBindCardProtocolView.setOnClickListener(null);
    tvBindCardProtocolView = null;

    this.target = null;
  }
}
