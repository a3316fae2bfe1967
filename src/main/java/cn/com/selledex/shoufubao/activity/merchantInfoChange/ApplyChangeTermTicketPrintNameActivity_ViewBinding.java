/*
 * Binds the print-name change form: a terminal-number text, a shop-name input and a breakdown
 * text. Taps on both texts and on the next button go to click. Each of the three clickable views
 * is kept in a field so unbind can remove its listener. Lookups run in the order written, so a
 * missing id stops binding with the earlier fields already set.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyChangeTermTicketPrintNameActivity_ViewBinding<T extends ApplyChangeTermTicketPrintNameActivity> implements Unbinder {
  protected T target;

  private View viewBtnNext;
  private View viewTvTerminalNo;
  private View viewTvBreakdownId;

  public ApplyChangeTermTicketPrintNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The terminal number is a tappable text, so one lookup both fills the field and receives the
    // listener; the breakdown id below works the same way.
    view = Utils.findRequiredView(source, R.id.tv_terminalNo, "field 'tv_terminalNo' and method 'click'");
    target.tv_terminalNo = Utils.castView(view, R.id.tv_terminalNo, "field 'tv_terminalNo'", TextView.class);
    viewTvTerminalNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_breakdownId, "field 'tv_breakdownId' and method 'click'");
    target.tv_breakdownId = Utils.castView(view, R.id.tv_breakdownId, "field 'tv_breakdownId'", TextView.class);
    viewTvBreakdownId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    viewBtnNext = view;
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

    target.tv_terminalNo = null;
    target.et_shopName = null;
    target.tv_breakdownId = null;

    // Listeners are detached in a different order from binding. The order does not matter here,
    // because each view is handled on its own.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvTerminalNo.setOnClickListener(null);
    viewTvTerminalNo = null;
    viewTvBreakdownId.setOnClickListener(null);
    viewTvBreakdownId = null;

    this.target = null;
  }
}
