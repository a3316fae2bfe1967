/*
 * Binds VoiceBoxDistribSetActivity's eight view fields and routes taps on btn_recall and
 * tv_cordlist to its click method, then reverses both on unbind. Neither clickable view is stored
 * on the activity; the binding alone keeps them so their listeners can be removed. A second unbind
 * throws, because target is cleared at the end of the first.
 */
package cn.com.selledex.shoufubao.activity.voiceboxdistrib;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VoiceBoxDistribSetActivity_ViewBinding<T extends VoiceBoxDistribSetActivity> implements Unbinder {
  protected T target;

  private View viewCordList;

  private View viewRecall;

  public VoiceBoxDistribSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the bound layout or the view has another type,
    // so the layout and these fields must change together.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_accountNo = Utils.findRequiredViewAsType(source, R.id.tv_accountNo, "field 'tv_accountNo'", TextView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.tv_startCode = Utils.findRequiredViewAsType(source, R.id.tv_startCode, "field 'tv_startCode'", TextView.class);
    target.tv_endCode = Utils.findRequiredViewAsType(source, R.id.tv_endCode, "field 'tv_endCode'", TextView.class);
    target.tv_termNum = Utils.findRequiredViewAsType(source, R.id.tv_termNum, "field 'tv_termNum'", TextView.class);
    target.tv_termNumTip = Utils.findRequiredViewAsType(source, R.id.tv_termNumTip, "field 'tv_termNumTip'", TextView.class);
    target.tv_selectTermTip = Utils.findRequiredViewAsType(source, R.id.tv_selectTermTip, "field 'tv_selectTermTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recall, "method 'click'");
    viewRecall = view;
    // Both listeners call the same click, which branches on the view id. Debouncing lets only the
    // first of several rapid taps through, so a quick double tap on btn_recall sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cordlist, "method 'click'");
    viewCordList = view;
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
    target.tv_startCode = null;
    target.tv_endCode = null;
    target.tv_termNum = null;
    target.tv_termNumTip = null;
    target.tv_selectTermTip = null;

    // Detaching the listeners stops any tap made after unbind from reaching click.
    viewRecall.setOnClickListener(null);
    viewRecall = null;
    viewCordList.setOnClickListener(null);
    viewCordList = null;

    this.target = null;
  }
}
