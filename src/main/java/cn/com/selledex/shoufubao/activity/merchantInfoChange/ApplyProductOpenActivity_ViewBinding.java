/*
 * Binds the product-open form's RecyclerView and choice text into the activity, and sends taps on
 * the product-choose row and the next button to click. unbind clears both fields and both
 * listeners, and may run once.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyProductOpenActivity_ViewBinding<T extends ApplyProductOpenActivity> implements Unbinder {
  protected T target;

  private View viewLlProductchoose;
  private View viewBtnNext;

  public ApplyProductOpenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    // The row has no field in the activity; it is kept only in viewLlProductchoose for unbind.
    view = Utils.findRequiredView(source, R.id.ll_productchoose, "method 'click'");
    viewLlProductchoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Debounced like the row, so a fast second tap on next is dropped if it comes before the main
    // thread runs again.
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

    target.rv = null;
    target.tv_choose = null;

    // Both listeners are removed so that neither view keeps the activity alive.
    viewLlProductchoose.setOnClickListener(null);
    viewLlProductchoose = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
