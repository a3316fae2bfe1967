/*
 * Binds five fields of the picture-loading screen from a root view. It attaches debounced
 * listeners to the picture view and to a next button, and both go to the one click method, which
 * receives the clicked view. unbind nulls the fields, then detaches both listeners and drops the
 * target.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PicLoadCommActivity_ViewBinding<T extends PicLoadCommActivity> implements Unbinder {
  protected T target;

  /**
   * The two saved views exist only so unbind can remove their listeners; the next button has no
   * activity field.
   */
  private View viewBtnNext;
  private View viewIvPic;

  public PicLoadCommActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'click'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // Only the listener is needed here, so the view is found but not cast or stored on the
    // activity.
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

    target.tv_desc = null;
    target.ll_top = null;
    target.fl_top = null;
    target.iv_pic = null;
    target.tv_tip = null;

    // Listeners are removed so the views no longer keep the anonymous listeners, and through them
    // the activity, reachable.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;

    this.target = null;
  }
}
