/*
 * Binds ComServiceSetSnListActivity's serial-number screen: a total label, RecyclerView, next
 * control, empty label, select-all icon and select-all row. unbind nulls the fields and the
 * target, and throws if called twice. All six lookups are required, with the widget classes shown.
 */
package cn.com.selledex.shoufubao.activity.ComServiceSet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ComServiceSetSnListActivity_ViewBinding<T extends ComServiceSetSnListActivity> implements Unbinder {
  protected T target;

  public ComServiceSetSnListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComServiceSetSnListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_sntotal = Utils.findRequiredViewAsType(source, R.id.tv_sntotal, "field 'tv_sntotal'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    // This layout uses the camel-case id tvEmpty, unlike the tv_empty id in the sibling screens,
    // so copying a layout between them must adjust it.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // The select-all icon must be an ImageView and its row a RelativeLayout, or construction
    // throws.
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.rl_selectall = Utils.findRequiredViewAsType(source, R.id.rl_selectall, "field 'rl_selectall'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_sntotal = null;
    target.rv = null;
    target.btn_next = null;
    target.tvEmpty = null;
    target.iv_select_all = null;
    target.rl_selectall = null;

    this.target = null;
  }
}
