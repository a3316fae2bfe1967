/*
 * Binds the tv_info and tv_waring text views of LogOffActivity and sends debounced taps on
 * btn_next to its clicKView method; unbind nulls the two fields and detaches the button listener.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class LogOffActivity_ViewBinding<T extends LogOffActivity> implements Unbinder {
  protected T target;

  /**
   * The button is never stored on the activity, so this field is the only handle unbind has for
   * detaching its listener.
   */
  private View viewBtnNext;

  public LogOffActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOffActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'clicKView'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicKView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_info = null;
    target.tv_waring = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
