/*
 * Connects the fields of an AutoDjSnListActivity to the views in its layout and later clears them.
 * Each lookup searches the view tree it is given, so a constructor must run after the layout
 * exists. unbind drops every reference once, and a second call fails.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AutoDjSnListActivity_ViewBinding<T extends AutoDjSnListActivity> implements Unbinder {
  protected T target;

  public AutoDjSnListActivity_ViewBinding(T target) {
    // Searches the window's decor view, so running this before setContentView means the views are
    // not found and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AutoDjSnListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // btn_next is looked up under R.id.tv rather than an id named after the field, so the layout
    // must have a TextView at R.id.tv.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.tv, "field 'btn_next'", TextView.class);
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.rl_selectall = Utils.findRequiredViewAsType(source, R.id.rl_selectall, "field 'rl_selectall'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tv_sntotal = Utils.findRequiredViewAsType(source, R.id.tv_sntotal, "field 'tv_sntotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next = null;
    target.iv_select_all = null;
    target.rl_selectall = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tv_sntotal = null;

    this.target = null;
  }
}
