/*
 * Binds a single required view onto the city activity and releases it in unbind, which may be
 * called once.
 */
package cn.com.selledex.shoufubao.activity.newversion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ChooseCityActivity_ViewBinding<T extends ChooseCityActivity> implements Unbinder {
  protected T target;

  public ChooseCityActivity_ViewBinding(T target) {
    // Roots the lookup at the decor view; if the content is not set yet, the required lookup
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    this.target = null;
  }
}
