/*
 * Binds the password reset screen. The show-password icon and the password input are stored in the
 * activity, and taps on that icon, on the back icon and on the submit button all go to
 * onClickView. The three clickable views are also held here so that unbind can remove their
 * listeners before it drops target.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ForgetPwdSetActivity_ViewBinding<T extends ForgetPwdSetActivity> implements Unbinder {
  protected T target;

  private View viewIvShowpsd;

  private View viewIvBack;

  private View viewBtnComit;

  public ForgetPwdSetActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is found once with findRequiredView and
    // then type-checked with castView.
    view = Utils.findRequiredView(source, R.id.iv_showpsd, "field 'iv_showpsd' and method 'onClickView'");
    target.iv_showpsd = Utils.castView(view, R.id.iv_showpsd, "field 'iv_showpsd'", ImageView.class);
    viewIvShowpsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The password input is stored but gets no listener.
    target.et_passwd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'et_passwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Submit and back only take clicks, and their views are reachable only through these private
    // fields.
    view = Utils.findRequiredView(source, R.id.btn_comit, "method 'onClickView'");
    viewBtnComit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_showpsd = null;
    target.et_passwd = null;

    // Removing the listeners ends the views' references to target.
    viewIvShowpsd.setOnClickListener(null);
    viewIvShowpsd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnComit.setOnClickListener(null);
    viewBtnComit = null;

    this.target = null;
  }
}
