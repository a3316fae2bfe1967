/*
 * Binds ApplyMerchant5Activity's top bar and its RecyclerView into the activity at construction
 * and nulls both in unbind. A missing or mistyped view throws immediately.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyMerchant5Activity_ViewBinding<T extends ApplyMerchant5Activity> implements Unbinder {
  protected T target;

  public ApplyMerchant5Activity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyMerchant5Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Here the field llTop is read from the id ll_top, and that view must be a RelativeLayout.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.rc_furtherImgList = Utils.findRequiredViewAsType(source, R.id.rc_furtherImgList, "field 'rc_furtherImgList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTop = null;
    target.rc_furtherImgList = null;

    this.target = null;
  }
}
