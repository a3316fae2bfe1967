/*
 * Connects the four view fields of VipTermUnBindActivity to the views in a source view, and sets
 * them back to null on unbind.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.termInfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class VipTermUnBindActivity_ViewBinding<T extends VipTermUnBindActivity> implements Unbinder {
  protected T target;

  public VipTermUnBindActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has a different type, so binding fails
    // at once rather than leaving a field null.
    target.mlineViewMerNo = Utils.findRequiredViewAsType(source, R.id.line_terminal_unbind_merNo, "field 'mlineViewMerNo'", LineView.class);
    target.mlineViewTerminalNo = Utils.findRequiredViewAsType(source, R.id.line_terminal_unbind_terminalNo, "field 'mlineViewTerminalNo'", LineView.class);
    target.mlineViewSn = Utils.findRequiredViewAsType(source, R.id.line_terminal_unbind_sn, "field 'mlineViewSn'", LineView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; after it, target is null and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlineViewMerNo = null;
    target.mlineViewTerminalNo = null;
    target.mlineViewSn = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
