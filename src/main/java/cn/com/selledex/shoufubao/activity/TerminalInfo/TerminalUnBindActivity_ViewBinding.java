/*
 * Wires a TerminalUnBindActivity's five LineView rows and confirm button to its layout by resource
 * id, and clears them on unbind. The ids must exist under the source view because
 * findRequiredViewAsType throws otherwise. unbind nulls the six fields and the target, and a
 * second call throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.TerminalInfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class TerminalUnBindActivity_ViewBinding<T extends TerminalUnBindActivity> implements Unbinder {
  protected T target;

  public TerminalUnBindActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The activity's initData writes into these rows right after binding, so all of them must be
    // found here first.
    target.mlineViewMerNo = Utils.findRequiredViewAsType(source, R.id.line_terminal_unbind_merNo, "field 'mlineViewMerNo'", LineView.class);
    target.mlineViewTerminalNo = Utils.findRequiredViewAsType(source, R.id.line_terminal_unbind_terminalNo, "field 'mlineViewTerminalNo'", LineView.class);
    target.mlineViewSn = Utils.findRequiredViewAsType(source, R.id.line_terminal_unbind_sn, "field 'mlineViewSn'", LineView.class);
    target.mlineViewBrand = Utils.findRequiredViewAsType(source, R.id.line_terminal_unbind_brand, "field 'mlineViewBrand'", LineView.class);
    target.mlineViewModel = Utils.findRequiredViewAsType(source, R.id.line_terminal_unbind_model, "field 'mlineViewModel'", LineView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlineViewMerNo = null;
    target.mlineViewTerminalNo = null;
    target.mlineViewSn = null;
    target.mlineViewBrand = null;
    target.mlineViewModel = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
