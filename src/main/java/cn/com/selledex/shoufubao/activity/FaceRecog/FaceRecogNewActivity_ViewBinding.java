/*
 * Binds FaceRecogNewActivity's btnCheck Button, whose clicks go to the activity's click method,
 * and the tvCheck TextView; unbind nulls both fields and removes the listener.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class FaceRecogNewActivity_ViewBinding<T extends FaceRecogNewActivity> implements Unbinder {
  protected T target;

  private View viewBtnCheck;

  public FaceRecogNewActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecogNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'click'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    viewBtnCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This is bound after the listener is attached, so a missing tv_check throws while the button
    // already has its listener set.
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCheck = null;
    target.tvCheck = null;

    // The listener is removed separately from nulling btnCheck because the button view would
    // otherwise keep the target reachable through the anonymous class.
    viewBtnCheck.setOnClickListener(null);
    viewBtnCheck = null;

    this.target = null;
  }
}
