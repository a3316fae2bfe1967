/*
 * Looks up the three views of ExtraChangeCommPicLayout by id in the source view and assigns them
 * to its package-visible fields. unbind clears those fields and the target again.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ExtraChangeCommPicLayout_ViewBinding<T extends ExtraChangeCommPicLayout> implements Unbinder {
  protected T target;

  public ExtraChangeCommPicLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the source has no view with this id, or if the view is of another type.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rc_pic, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_layout = null;
    target.tv_typeName = null;
    target.rv = null;

    this.target = null;
  }
}
