/*
 * Binds the single area ListView of a SelectThirdActivity to its layout and clears it in unbind,
 * which throws if called twice.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class SelectThirdActivity_ViewBinding<T extends SelectThirdActivity> implements Unbinder {
  protected T target;

  public SelectThirdActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectThirdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.lv_areas is missing from source or is not a ListView.
    target.lvAreas = Utils.findRequiredViewAsType(source, R.id.lv_areas, "field 'lvAreas'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAreas = null;

    this.target = null;
  }
}
