/*
 * Connects the activity's view fields and taps to the inflated layout. The constructor looks up
 * each required view by id, casts it and assigns it into the activity's fields. For five views it
 * also installs a debouncing listener that forwards the tap to the activity's click method. Views
 * that got listeners are kept in fields so unbind can detach them, and unbind clears everything
 * and may run only once per instance.
 */
package cn.com.selledex.shoufubao.activity.voiceboxrecall;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Generic over T so a subclass of the activity can reuse these bindings; target becomes null after
 * unbind.
 */
public class VoiceBoxRecallChooseActivity_ViewBinding<T extends VoiceBoxRecallChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131299767;

  private View view2131299164;

  private View view2131298874;

  private View view2131298872;

  private View view2131296391;

  public VoiceBoxRecallChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name when the id is missing or the view has
    // another type, so the layout must contain every one of these ids.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_accountNo = Utils.findRequiredViewAsType(source, R.id.tv_accountNo, "field 'tv_accountNo'", TextView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    // Views with both a field and the click method are found untyped first and then cast, so the
    // same View also receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_terminal_type, "field 'tv_terminal_type' and method 'click'");
    target.tv_terminal_type = Utils.castView(view, R.id.tv_terminal_type, "field 'tv_terminal_type'", TextView.class);
    view2131299767 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick. Every tap ends
    // in the single click method, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inputcode, "field 'tv_inputcode' and method 'click'");
    target.tv_inputcode = Utils.castView(view, R.id.tv_inputcode, "field 'tv_inputcode'", TextView.class);
    view2131299164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_inputcode = Utils.findRequiredViewAsType(source, R.id.ll_inputcode, "field 'll_inputcode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choosecode, "field 'tv_choosecode' and method 'click'");
    target.tv_choosecode = Utils.castView(view, R.id.tv_choosecode, "field 'tv_choosecode'", TextView.class);
    view2131298874 = view;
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
    view2131298872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_next has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    view2131296391 = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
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

    // Listeners are removed so these views no longer reach the activity through click.
    view2131299767.setOnClickListener(null);
    view2131299767 = null;
    view2131299164.setOnClickListener(null);
    view2131299164 = null;
    view2131298874.setOnClickListener(null);
    view2131298874 = null;
    view2131298872.setOnClickListener(null);
    view2131298872 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    this.target = null;
  }
}
