/*
 * Connects the fields and click handlers of VoiceBoxRecallSetActivity to views in the inflated
 * layout. The constructor fills eight view fields and routes clicks on btn_recall and tv_cordlist
 * to target.click. unbind clears the fields and listeners, and it may run only once.
 */
package cn.com.selledex.shoufubao.activity.voiceboxrecall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VoiceBoxRecallSetActivity_ViewBinding<T extends VoiceBoxRecallSetActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View btnRecallView;

  private View tvCordlistView;

  public VoiceBoxRecallSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string is used in
    // that error message.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_accountNo = Utils.findRequiredViewAsType(source, R.id.tv_accountNo, "field 'tv_accountNo'", TextView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.tv_startCode = Utils.findRequiredViewAsType(source, R.id.tv_startCode, "field 'tv_startCode'", TextView.class);
    target.tv_endCode = Utils.findRequiredViewAsType(source, R.id.tv_endCode, "field 'tv_endCode'", TextView.class);
    target.tv_termNum = Utils.findRequiredViewAsType(source, R.id.tv_termNum, "field 'tv_termNum'", TextView.class);
    target.tv_termNumTip = Utils.findRequiredViewAsType(source, R.id.tv_termNumTip, "field 'tv_termNumTip'", TextView.class);
    target.tv_selectTermTip = Utils.findRequiredViewAsType(source, R.id.tv_selectTermTip, "field 'tv_selectTermTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recall, "method 'click'");
    btnRecallView = view;
    // ButterKnife's debouncing listener ignores a repeat click in quick succession, so one tap
    // cannot send removeJhmByRange twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cordlist, "method 'click'");
    tvCordlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_parent = null;
    target.tv_accountNo = null;
    target.tv_realName = null;
    target.tv_startCode = null;
    target.tv_endCode = null;
    target.tv_termNum = null;
    target.tv_termNumTip = null;
    target.tv_selectTermTip = null;

    // Detaching the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    btnRecallView.setOnClickListener(null);
    btnRecallView = null;
    tvCordlistView.setOnClickListener(null);
    tvCordlistView = null;

    // Clearing target is what marks this binding as already unbound.
    this.target = null;
  }
}
