/*
 * Binds the single ListView of SelectCareerActivity, id lv_career, into lvCareer and clears it in
 * unbind.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class SelectCareerActivity_ViewBinding<T extends SelectCareerActivity> implements Unbinder {
  protected T target;

  public SelectCareerActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCareerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at construction if lv_career is missing or is not a ListView.
    target.lvCareer = Utils.findRequiredViewAsType(source, R.id.lv_career, "field 'lvCareer'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCareer = null;

    this.target = null;
  }
}
