/*
 * Connects the view fields of TerminalRateSetActivity to a layout and routes the commit button's
 * clicks to the activity's click method. The constructor looks up each required id under source
 * and stores the view in the matching target field. It keeps the button view so that unbind can
 * remove the listener it attached. unbind then clears every field and its own target.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalRateSetActivity_ViewBinding<T extends TerminalRateSetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener. Without it, the button would still
   * reference the activity after unbind.
   */
  private View btnCommitView;

  @UiThread
  public TerminalRateSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes the library throw with the given field name
    // in its message.
    target.tvFirst0 = Utils.findRequiredViewAsType(source, R.id.tv_first_0, "field 'tvFirst0'", TextView.class);
    target.ll_locked = Utils.findRequiredViewAsType(source, R.id.ll_locked, "field 'll_locked'", LinearLayout.class);
    target.tv_lock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    target.etFirst1 = Utils.findRequiredViewAsType(source, R.id.et_first_1, "field 'etFirst1'", EditText.class);
    target.etFirst2 = Utils.findRequiredViewAsType(source, R.id.et_first_2, "field 'etFirst2'", EditText.class);
    target.tvFirst3 = Utils.findRequiredViewAsType(source, R.id.tv_first_3, "field 'tvFirst3'", TextView.class);
    target.tvSecond0 = Utils.findRequiredViewAsType(source, R.id.tv_second_0, "field 'tvSecond0'", TextView.class);
    target.etSecond1 = Utils.findRequiredViewAsType(source, R.id.et_second_1, "field 'etSecond1'", EditText.class);
    target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second_2, "field 'tvSecond2'", TextView.class);
    target.tvThird0 = Utils.findRequiredViewAsType(source, R.id.tv_third_0, "field 'tvThird0'", TextView.class);
    target.etThird1 = Utils.findRequiredViewAsType(source, R.id.et_third_1, "field 'etThird1'", EditText.class);
    target.tvThird2 = Utils.findRequiredViewAsType(source, R.id.tv_third_2, "field 'tvThird2'", TextView.class);
    target.tvFourth0 = Utils.findRequiredViewAsType(source, R.id.tv_fourth_0, "field 'tvFourth0'", TextView.class);
    target.etFourth1 = Utils.findRequiredViewAsType(source, R.id.et_fourth_1, "field 'etFourth1'", EditText.class);
    target.tvFourth2 = Utils.findRequiredViewAsType(source, R.id.tv_fourth_2, "field 'tvFourth2'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks that the found
    // view is a Button before it is stored.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Clicks pass through the library's debouncing listener before reaching click, which runs its
    // own AntiShake check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFirst0 = null;
    target.ll_locked = null;
    target.tv_lock = null;
    target.etFirst1 = null;
    target.etFirst2 = null;
    target.tvFirst3 = null;
    target.tvSecond0 = null;
    target.etSecond1 = null;
    target.tvSecond2 = null;
    target.tvThird0 = null;
    target.etThird1 = null;
    target.tvThird2 = null;
    target.tvFourth0 = null;
    target.etFourth1 = null;
    target.tvFourth2 = null;
    target.btnCommit = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity after unbind.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
