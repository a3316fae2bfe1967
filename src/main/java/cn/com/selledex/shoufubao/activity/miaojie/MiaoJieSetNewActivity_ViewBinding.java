/*
 * Binds three views, including a search layout, onto the activity from a root view and releases
 * them in unbind; no listeners are attached here.
 */
package cn.com.selledex.shoufubao.activity.miaojie;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MiaoJieSetNewActivity_ViewBinding<T extends MiaoJieSetNewActivity> implements Unbinder {
  protected T target;

  /**
   * Delegates with the decor view as root, so the layout must be in the window first.
   */
  public MiaoJieSetNewActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MiaoJieSetNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: target is null after the first call, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.rl_search = null;

    this.target = null;
  }
}
