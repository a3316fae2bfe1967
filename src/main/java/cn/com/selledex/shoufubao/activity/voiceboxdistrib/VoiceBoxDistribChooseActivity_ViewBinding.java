/*
 * Wires VoiceBoxDistribChooseActivity's layout to its view fields and click handler, and undoes
 * that wiring on unbind. The constructor looks up each required view in the source view and
 * assigns it to the matching package-visible field on the target. For the five clickable views it
 * also keeps a private reference so unbind can detach their listeners later. Every click goes
 * through the same target.click, passing the tapped view. unbind may run only once: a second call
 * finds target null and throws.
 */
package cn.com.selledex.shoufubao.activity.voiceboxdistrib;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VoiceBoxDistribChooseActivity_ViewBinding<T extends VoiceBoxDistribChooseActivity> implements Unbinder {
  protected T target;

  private View viewChooseCode;

  private View viewTerminalType;

  private View viewInputCode;

  private View viewChoose;

  private View viewNext;

  public VoiceBoxDistribChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. A layout edit that drops or retypes one of these views therefore fails at bind
    // time, not at first use.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_accountNo = Utils.findRequiredViewAsType(source, R.id.tv_accountNo, "field 'tv_accountNo'", TextView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    // Clickable views are fetched untyped first, so the same View can both receive the listener
    // and, after castView, fill the typed field.
    view = Utils.findRequiredView(source, R.id.tv_terminal_type, "field 'tv_terminal_type' and method 'click'");
    target.tv_terminal_type = Utils.castView(view, R.id.tv_terminal_type, "field 'tv_terminal_type'", TextView.class);
    viewTerminalType = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps on any debouncing listener
    // until a runnable posted after the first tap has run. A fast double tap therefore calls click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inputcode, "field 'tv_inputcode' and method 'click'");
    target.tv_inputcode = Utils.castView(view, R.id.tv_inputcode, "field 'tv_inputcode'", TextView.class);
    viewInputCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_inputcode = Utils.findRequiredViewAsType(source, R.id.ll_inputcode, "field 'll_inputcode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choosecode, "field 'tv_choosecode' and method 'click'");
    target.tv_choosecode = Utils.castView(view, R.id.tv_choosecode, "field 'tv_choosecode'", TextView.class);
    viewChooseCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_choosecode = Utils.findRequiredViewAsType(source, R.id.rl_choosecode, "field 'rl_choosecode'", RelativeLayout.class);
    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
    target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'click'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    viewChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_next has no field on the activity. Only its listener is kept, through viewNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_parent = null;
    target.tv_accountNo = null;
    target.tv_realName = null;
    target.et_merchant_sn_start = null;
    target.et_merchant_sn_end = null;
    target.tv_terminal_type = null;
    target.tv_inputcode = null;
    target.ll_inputcode = null;
    target.tv_choosecode = null;
    target.rl_choosecode = null;
    target.tv_list = null;
    target.tv_waring = null;
    target.tv_choose = null;

    // Listeners are removed before the references are dropped, so these views stop holding
    // listeners that call into the activity.
    viewTerminalType.setOnClickListener(null);
    viewTerminalType = null;
    viewInputCode.setOnClickListener(null);
    viewInputCode = null;
    viewChooseCode.setOnClickListener(null);
    viewChooseCode = null;
    viewChoose.setOnClickListener(null);
    viewChoose = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    // Clearing target last makes any later unbind call throw at the null check above.
    this.target = null;
  }
}
