/*
 * Binds tv_typeName and rc_pic into ApplyChangeCommDealPicActivity and routes debounced btn_next
 * clicks to its click method. unbind() clears both fields, detaches the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyChangeCommDealPicActivity_ViewBinding<T extends ApplyChangeCommDealPicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the button's listener; the activity has no field for this
   * view.
   */
  private View nextView;

  public ApplyChangeCommDealPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
    target.rc_pic = Utils.findRequiredViewAsType(source, R.id.rc_pic, "field 'rc_pic'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_typeName = null;
    target.rc_pic = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
