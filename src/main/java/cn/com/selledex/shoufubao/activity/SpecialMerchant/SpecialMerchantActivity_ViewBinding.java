/*
 * Binds the views of the SpecialMerchantActivity form into that activity's fields and routes taps
 * on twelve of them to the activity's single click method. The constructor looks up every view
 * under a root view. For each clickable view it casts the view into the activity field, keeps a
 * private reference to it and attaches a debouncing listener. unbind reverses all of this: it
 * nulls the activity fields, removes each stored listener and finally drops the activity. The
 * constructor must complete before unbind, and unbind works only once.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;

/**
 * The generic bound lets any subclass of SpecialMerchantActivity reuse this binding with its own
 * inherited fields.
 */
public class SpecialMerchantActivity_ViewBinding<T extends SpecialMerchantActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as already cleared.
   */
  protected T target;

  /**
   * This field and the eleven view fields below it track only views that received a click
   * listener, so unbind can detach them after the activity fields are gone.
   */
  private View viewBtnCountdown;

  private View viewLlZhuangjiArea;

  private View viewLlTerminalChangquan;

  private View viewRbJiesuanPublic;

  private View viewRbJiesuanPrivate;

  private View viewRbPersonalMerchant;

  private View viewRbBussinessMerchant;

  private View viewLlCardType;

  private View viewBtnNext;

  private View viewRbSmallAmountOpen;

  private View viewRbSmallAmountClose;

  private View viewLlMerBelongto;

  /**
   * Defaults the root to the window decor view, which holds the layout only after setContentView
   * has run; before that, the first required lookup throws.
   */
  public SpecialMerchantActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public SpecialMerchantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if btn_countdown is not under source; the text
    // names the field and method only for that message.
    view = Utils.findRequiredView(source, R.id.btn_countdown, "field 'btnCountdown' and method 'click'");
    // castView throws if the view found is not a CountDownButton, so a layout that changes this
    // widget's type fails here rather than at first use.
    target.btnCountdown = Utils.castView(view, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
    viewBtnCountdown = view;
    // Each listener is debounced, so one tap that lands during a previous click's handling is
    // ignored rather than running click again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same click method with the tapped view, so
        // click must branch on that view, typically by its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuangji_area, "field 'llZhuangjiArea' and method 'click'");
    target.llZhuangjiArea = Utils.castView(view, R.id.ll_zhuangji_area, "field 'llZhuangjiArea'", LinearLayout.class);
    viewLlZhuangjiArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that only display or collect text are bound with a combined find-and-cast and get no
    // listener, so no private reference is kept for them.
    target.tvZhuangjiArea = Utils.findRequiredViewAsType(source, R.id.tv_zhuangji_area, "field 'tvZhuangjiArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_terminal_changquan, "field 'llTerminalChangquan' and method 'click'");
    target.llTerminalChangquan = Utils.castView(view, R.id.ll_terminal_changquan, "field 'llTerminalChangquan'", LinearLayout.class);
    viewLlTerminalChangquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTerminalChangquan = Utils.findRequiredViewAsType(source, R.id.tv_terminal_changquan, "field 'tvTerminalChangquan'", TextView.class);
    // A click listener on a RadioButton fires on every tap, including one on a button that is
    // already checked; a checked-change listener would not.
    view = Utils.findRequiredView(source, R.id.rb_jiesuan_public, "field 'rbJiesuanPublic' and method 'click'");
    target.rbJiesuanPublic = Utils.castView(view, R.id.rb_jiesuan_public, "field 'rbJiesuanPublic'", RadioButton.class);
    viewRbJiesuanPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jiesuan_private, "field 'rbJiesuanPrivate' and method 'click'");
    target.rbJiesuanPrivate = Utils.castView(view, R.id.rb_jiesuan_private, "field 'rbJiesuanPrivate'", RadioButton.class);
    viewRbJiesuanPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_personal_merchant, "field 'rbPersonalMerchant' and method 'click'");
    target.rbPersonalMerchant = Utils.castView(view, R.id.rb_personal_merchant, "field 'rbPersonalMerchant'", RadioButton.class);
    viewRbPersonalMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bussiness_merchant, "field 'rbBussinessMerchant' and method 'click'");
    target.rbBussinessMerchant = Utils.castView(view, R.id.rb_bussiness_merchant, "field 'rbBussinessMerchant'", RadioButton.class);
    viewRbBussinessMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_type, "field 'llCardType' and method 'click'");
    target.llCardType = Utils.castView(view, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    viewLlCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    // The next button goes through the same click method as the other eleven views; the binding
    // sets no order between taps.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, views without listeners are bound in one step each; a missing id or mismatched
    // type throws IllegalStateException naming the field.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etXiaopiaoName = Utils.findRequiredViewAsType(source, R.id.et_xiaopiao_name, "field 'etXiaopiaoName'", EditText.class);
    target.etMerchantContacter = Utils.findRequiredViewAsType(source, R.id.et_merchant_contacter, "field 'etMerchantContacter'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etTuozhanren = Utils.findRequiredViewAsType(source, R.id.et_tuozhanren, "field 'etTuozhanren'", EditText.class);
    target.etZhuangjiDizhi = Utils.findRequiredViewAsType(source, R.id.et_zhuangji_dizhi, "field 'etZhuangjiDizhi'", EditText.class);
    target.et_busiMain = Utils.findRequiredViewAsType(source, R.id.et_busiMain, "field 'et_busiMain'", EditText.class);
    // The two small-amount radio buttons are bound under underscore-style field names; the field
    // names in the quoted strings match the activity fields exactly.
    view = Utils.findRequiredView(source, R.id.rb_small_amount_open, "field 'rb_small_amount_open' and method 'click'");
    target.rb_small_amount_open = Utils.castView(view, R.id.rb_small_amount_open, "field 'rb_small_amount_open'", RadioButton.class);
    viewRbSmallAmountOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_small_amount_close, "field 'rb_small_amount_close' and method 'click'");
    target.rb_small_amount_close = Utils.castView(view, R.id.rb_small_amount_close, "field 'rb_small_amount_close'", RadioButton.class);
    viewRbSmallAmountClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llIsJianlianZhiying = Utils.findRequiredViewAsType(source, R.id.ll_is_jianlian_zhiying, "field 'llIsJianlianZhiying'", LinearLayout.class);
    // The last clickable view bound; the constructor then binds one more text view,
    // tv_mer_belongto, before it returns.
    view = Utils.findRequiredView(source, R.id.ll_mer_belongto, "field 'll_mer_belongto' and method 'click'");
    target.ll_mer_belongto = Utils.castView(view, R.id.ll_mer_belongto, "field 'll_mer_belongto'", LinearLayout.class);
    viewLlMerBelongto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_mer_belongto = Utils.findRequiredViewAsType(source, R.id.tv_mer_belongto, "field 'tv_mer_belongto'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind with an explicit IllegalStateException before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all twenty-five activity fields lets the views be collected even if the activity
    // lives on.
    target.btnCountdown = null;
    target.llZhuangjiArea = null;
    target.tvZhuangjiArea = null;
    target.llTerminalChangquan = null;
    target.tvTerminalChangquan = null;
    target.rbJiesuanPublic = null;
    target.rbJiesuanPrivate = null;
    target.rbPersonalMerchant = null;
    target.rbBussinessMerchant = null;
    target.llCardType = null;
    target.tvCardType = null;
    target.btnNext = null;
    target.llTop = null;
    target.etXiaopiaoName = null;
    target.etMerchantContacter = null;
    target.etPhone = null;
    target.etCode = null;
    target.etTuozhanren = null;
    target.etZhuangjiDizhi = null;
    target.et_busiMain = null;
    target.rb_small_amount_open = null;
    target.rb_small_amount_close = null;
    target.llIsJianlianZhiying = null;
    target.ll_mer_belongto = null;
    target.tv_mer_belongto = null;

    // The listeners capture target, so each must be removed or the views would keep a path back to
    // the activity.
    viewBtnCountdown.setOnClickListener(null);
    viewBtnCountdown = null;
    viewLlZhuangjiArea.setOnClickListener(null);
    viewLlZhuangjiArea = null;
    viewLlTerminalChangquan.setOnClickListener(null);
    viewLlTerminalChangquan = null;
    viewRbJiesuanPublic.setOnClickListener(null);
    viewRbJiesuanPublic = null;
    viewRbJiesuanPrivate.setOnClickListener(null);
    viewRbJiesuanPrivate = null;
    viewRbPersonalMerchant.setOnClickListener(null);
    viewRbPersonalMerchant = null;
    viewRbBussinessMerchant.setOnClickListener(null);
    viewRbBussinessMerchant = null;
    viewLlCardType.setOnClickListener(null);
    viewLlCardType = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewRbSmallAmountOpen.setOnClickListener(null);
    viewRbSmallAmountOpen = null;
    viewRbSmallAmountClose.setOnClickListener(null);
    viewRbSmallAmountClose = null;
    viewLlMerBelongto.setOnClickListener(null);
    viewLlMerBelongto = null;

    // Set last so that a repeat call is caught by the check above.
    this.target = null;
  }
}
