/*
 * Binds the dynamic page list screen's two views, a frame layout and a recycler list, onto the
 * given activity, and nulls them again on unbind.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class DynamicPageListActivity_ViewBinding<T extends DynamicPageListActivity> implements Unbinder {
  protected T target;

  public DynamicPageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", FrameLayout.class);
    target.rv_auth = Utils.findRequiredViewAsType(source, R.id.rv_auth, "field 'rv_auth'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs twice, because the target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_parent = null;
    target.rv_auth = null;

    this.target = null;
  }
}
