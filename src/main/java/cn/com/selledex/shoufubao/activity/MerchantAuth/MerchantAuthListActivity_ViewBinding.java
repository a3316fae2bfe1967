/*
 * Links a MerchantAuthListActivity to its layout: the constructor looks up the ll_parent
 * FrameLayout and the rv_auth RecyclerView in source and stores them in the activity, and unbind
 * clears them again.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantAuthListActivity_ViewBinding<T extends MerchantAuthListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MerchantAuthListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", FrameLayout.class);
    target.rv_auth = Utils.findRequiredViewAsType(source, R.id.rv_auth, "field 'rv_auth'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_parent = null;
    target.rv_auth = null;

    this.target = null;
  }
}
