/*
 * Binds the single ListView of a SelectSecondActivity to its layout and clears it in unbind, which
 * throws if called twice.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class SelectSecondActivity_ViewBinding<T extends SelectSecondActivity> implements Unbinder {
  protected T target;

  public SelectSecondActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSecondActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.lv_common is missing from source or is not a ListView.
    target.lvCommon = Utils.findRequiredViewAsType(source, R.id.lv_common, "field 'lvCommon'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCommon = null;

    this.target = null;
  }
}
