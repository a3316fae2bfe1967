package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyTerminalLogoutActivity_ViewBinding<T extends ApplyTerminalLogoutActivity> implements Unbinder {
  protected T target;

  public ApplyTerminalLogoutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rc_termNumsList = Utils.findRequiredViewAsType(source, R.id.rc_termNumsList, "field 'rc_termNumsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_termNumsList = null;

    this.target = null;
  }
}
