/*
 * Binds a city text view and two other required views onto the activity from a root view, and
 * nulls them in unbind, which throws if the binding is already cleared.
 */
package cn.com.selledex.shoufubao.activity.newversion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ChooseProvinceCityAtivity_ViewBinding<T extends ChooseProvinceCityAtivity> implements Unbinder {
  protected T target;

  public ChooseProvinceCityAtivity_ViewBinding(T target) {
    // Uses the window decor view as root, so call it after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseProvinceCityAtivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    // Each lookup fails with IllegalStateException naming the field if its id is missing or holds
    // another view type.
    target.rvHistoryCity = Utils.findRequiredViewAsType(source, R.id.rvHistoryCity, "field 'rvHistoryCity'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCity = null;
    target.rvHistoryCity = null;
    target.rv = null;

    this.target = null;
  }
}
