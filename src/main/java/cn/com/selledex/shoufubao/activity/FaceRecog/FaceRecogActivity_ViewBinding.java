/*
 * Binds btn_check both as FaceRecogActivity's btnCheck field and as the trigger for its click
 * method, and unbind undoes both.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class FaceRecogActivity_ViewBinding<T extends FaceRecogActivity> implements Unbinder {
  protected T target;

  private View viewBtnCheck;

  public FaceRecogActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both uses: findRequiredView returns the plain View, castView then
    // checks that it is a Button, and the same view object is kept for removing the listener
    // later.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'click'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    viewBtnCheck = view;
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

    target.btnCheck = null;

    viewBtnCheck.setOnClickListener(null);
    viewBtnCheck = null;

    this.target = null;
  }
}
