/*
 * Connects OrderDetailAc's views to its fields with ButterKnife and sends five of them through one
 * click(View) handler on the activity. The constructor looks each id up under the given root,
 * casts it to the field's type and, for clickable views, keeps the view in a private field so
 * unbind() can detach its listener later. unbind() reverses all of it: it nulls the activity's
 * view fields, clears the listeners and drops the target, after which a second call throws.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class OrderDetailAc_ViewBinding<T extends OrderDetailAc> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * These five fields keep the clickable views only so unbind() can remove their listeners; the
   * activity has its own references.
   */
  private View viewTvChooseExpress;

  private View viewRbtHasExpress;

  private View viewRbtNotExpress;

  private View viewTvNote;

  private View viewBtnSend;

  public OrderDetailAc_ViewBinding(T target) {
    // Uses the window's decor view as the root, so setContentView must run before this constructor
    // or the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailAc_ViewBinding(final T target, View source) {
    this.target = target;

    // One local reused for each clickable view: found first, then cast for the field, kept and
    // given a listener.
    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time, "field 'tvXiadanTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreteTime = Utils.findRequiredViewAsType(source, R.id.tv_crete_time, "field 'tvCreteTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is absent from the layout, and
    // castView throws when the view is not of the field's type, so a layout change fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.tv_choose_express, "field 'tvChooseExpress' and method 'click'");
    target.tvChooseExpress = Utils.castView(view, R.id.tv_choose_express, "field 'tvChooseExpress'", TextView.class);
    viewTvChooseExpress = view;
    // ButterKnife's DebouncingOnClickListener drops any tap, on this or another debounced view,
    // that arrives before the main thread runs the re-enable step posted by the previous tap, so a
    // quick double tap reaches click once. Every listener here calls the same click(View), which
    // must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtHasExpress, "field 'rbtHasExpress' and method 'click'");
    target.rbtHasExpress = Utils.castView(view, R.id.rbtHasExpress, "field 'rbtHasExpress'", RadioButton.class);
    viewRbtHasExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound for its text only; no listener is attached, so unbind() has nothing to clear for it.
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rbtNotExpress, "field 'rbtNotExpress' and method 'click'");
    target.rbtNotExpress = Utils.castView(view, R.id.rbtNotExpress, "field 'rbtNotExpress'", RadioButton.class);
    viewRbtNotExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'click'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
    viewTvNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'click'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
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
    // Guards against a second unbind(); the target is cleared only at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the views go once the activity no longer needs them.
    target.tvAccount = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvXiadanTime = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvOrderNo = null;
    target.tvCreteTime = null;
    target.tvStatus = null;
    target.tvChooseExpress = null;
    target.rbtHasExpress = null;
    target.etExpressNo = null;
    target.rbtNotExpress = null;
    target.tvNote = null;
    target.btnSend = null;

    // Each anonymous listener holds target, so a listener left on a view would keep the activity
    // reachable through that view.
    viewTvChooseExpress.setOnClickListener(null);
    viewTvChooseExpress = null;
    viewRbtHasExpress.setOnClickListener(null);
    viewRbtHasExpress = null;
    viewRbtNotExpress.setOnClickListener(null);
    viewRbtNotExpress = null;
    viewTvNote.setOnClickListener(null);
    viewTvNote = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;

    this.target = null;
  }
}
