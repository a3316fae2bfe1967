/*
 * Binds the card-type form's radio buttons rb_all, rb_loancard and rb_debitcard, plus the next
 * button, and sends every tap to click. The radio buttons are fields as well as click sources, so
 * click can read their checked state. The next button is a click source only. unbind nulls the
 * three fields and detaches all four listeners.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyChangeTransCardTypeActivity_ViewBinding<T extends ApplyChangeTransCardTypeActivity> implements Unbinder {
  protected T target;

  private View viewBtnNext;
  private View viewRbAll;
  private View viewRbDebitcard;
  private View viewRbLoancard;

  public ApplyChangeTransCardTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A RadioButton checks itself before its click listener runs, so click sees the new checked
    // state.
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rb_all' and method 'click'");
    // castView fails if the view under rb_all is not a RadioButton.
    target.rb_all = Utils.castView(view, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    viewRbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_loancard, "field 'rb_loancard' and method 'click'");
    target.rb_loancard = Utils.castView(view, R.id.rb_loancard, "field 'rb_loancard'", RadioButton.class);
    viewRbLoancard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_debitcard, "field 'rb_debitcard' and method 'click'");
    target.rb_debitcard = Utils.castView(view, R.id.rb_debitcard, "field 'rb_debitcard'", RadioButton.class);
    viewRbDebitcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The next button has no field, so it reaches the activity only as the view passed to click.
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
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rb_all = null;
    target.rb_loancard = null;
    target.rb_debitcard = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewRbAll.setOnClickListener(null);
    viewRbAll = null;
    viewRbDebitcard.setOnClickListener(null);
    viewRbDebitcard = null;
    viewRbLoancard.setOnClickListener(null);
    viewRbLoancard = null;

    this.target = null;
  }
}
