/*
 * Sends taps on the back icon and on the two recovery choices, phone and identity, to the
 * activity's onClickView, which sorts them by the view passed in. No view becomes an activity
 * field; the three views are held here only so that unbind can detach their listeners.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ForgetPwdChooseModeActivity_ViewBinding<T extends ForgetPwdChooseModeActivity> implements Unbinder {
  protected T target;

  private View viewIvBack;

  private View viewTvPhoneFind;

  private View viewTvIdentityFind;

  public ForgetPwdChooseModeActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdChooseModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since no field is filled from this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    viewIvBack = view;
    // The debounced listener drops further taps until the main thread has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phoneFind, "method 'onClickView'");
    viewTvPhoneFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identityFind, "method 'onClickView'");
    viewTvIdentityFind = view;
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

    // With no fields to clear, unbind only detaches the listeners and forgets target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPhoneFind.setOnClickListener(null);
    viewTvPhoneFind = null;
    viewTvIdentityFind.setOnClickListener(null);
    viewTvIdentityFind = null;

    this.target = null;
  }
}
