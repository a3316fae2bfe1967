/*
 * Binds four views of the newer rate-change screen, including a nested scroll container, onto the
 * activity and nulls them in unbind; it attaches no listeners.
 */
package cn.com.selledex.shoufubao.activity.newversion;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class RateModifyNewActivity_ViewBinding<T extends RateModifyNewActivity> implements Unbinder {
  protected T target;

  public RateModifyNewActivity_ViewBinding(T target) {
    // Searches the window from its decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RateModifyNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    // Stored without a listener, so this binding adds no click handling to the commit control.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llList = null;
    target.tvType = null;
    target.svContent = null;
    target.btnCommit = null;

    this.target = null;
  }
}
