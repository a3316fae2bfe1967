/*
 * Binds the four LinearLayout rows of a MoreActivity layout to the activity's fields and sends
 * each row's click to the activity's single click method. The constructor looks up each view by
 * id, casts it, and stores it in both the target field and a private field. It then attaches a
 * debounced listener to that view. unbind reverses this: it clears the target fields, detaches the
 * listeners and drops the target, and it may run only once after construction.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  /**
   * Private references to the clickable rows, kept so unbind can still detach their listeners
   * after the target's fields are nulled.
   */
  private View viewLlDlstj;

  private View viewLlJhzdtj;

  private View viewLlZdtj;

  private View viewLlDlscx;

  /**
   * Searches the activity window's decor view, so the content view must already be set; otherwise
   * the required lookups below throw.
   */
  public MoreActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, and the
    // message string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_dlstj, "field 'llDlstj' and method 'click'");
    target.llDlstj = Utils.castView(view, R.id.ll_dlstj, "field 'llDlstj'", LinearLayout.class);
    viewLlDlstj = view;
    // All four rows share target.click, which gets the tapped view as its argument to tell the
    // rows apart. The debouncing listener drops a click that arrives too soon after one it already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jhzdtj, "field 'llJhzdtj' and method 'click'");
    target.llJhzdtj = Utils.castView(view, R.id.ll_jhzdtj, "field 'llJhzdtj'", LinearLayout.class);
    viewLlJhzdtj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdtj, "field 'llZdtj' and method 'click'");
    target.llZdtj = Utils.castView(view, R.id.ll_zdtj, "field 'llZdtj'", LinearLayout.class);
    viewLlZdtj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dlscx, "field 'llDlscx' and method 'click'");
    target.llDlscx = Utils.castView(view, R.id.ll_dlscx, "field 'llDlscx'", LinearLayout.class);
    viewLlDlscx = view;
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
    // A second unbind fails here instead of calling setOnClickListener on the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDlstj = null;
    target.llJhzdtj = null;
    target.llZdtj = null;
    target.llDlscx = null;

    // Detaching listeners through the private copies lets the views release the anonymous
    // listeners, each of which holds the target.
    viewLlDlstj.setOnClickListener(null);
    viewLlDlstj = null;
    viewLlJhzdtj.setOnClickListener(null);
    viewLlJhzdtj = null;
    viewLlZdtj.setOnClickListener(null);
    viewLlZdtj = null;
    viewLlDlscx.setOnClickListener(null);
    viewLlDlscx = null;

    this.target = null;
  }
}
