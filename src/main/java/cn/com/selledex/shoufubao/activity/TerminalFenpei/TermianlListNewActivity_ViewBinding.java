/*
 * Connects the list screen's views to fields of its activity: the constructor looks up each view
 * by resource id inside the given root view and stores it in the matching field of the target, and
 * unbind clears those fields again. The constructor must run before the activity reads any of
 * these fields, and unbind may be called at most once per instance.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TermianlListNewActivity_ViewBinding<T extends TermianlListNewActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout lacking any one of these ids makes Butter Knife throw
   * here, and the quoted text names the field in that error.
   */
  public TermianlListNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_select_brand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tv_select_brand'", TextView.class);
    target.tv_canfenpei = Utils.findRequiredViewAsType(source, R.id.tv_canfenpei, "field 'tv_canfenpei'", TextView.class);
    target.ll_select_brand = Utils.findRequiredViewAsType(source, R.id.ll_select_brand, "field 'll_select_brand'", LinearLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
    target.tv_loadnum = Utils.findRequiredViewAsType(source, R.id.tv_loadnum, "field 'tv_loadnum'", TextView.class);
    target.tv_termstatu = Utils.findRequiredViewAsType(source, R.id.tv_termstatu, "field 'tv_termstatu'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_select_brand = null;
    target.tv_canfenpei = null;
    target.ll_select_brand = null;
    target.cb = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tv_waring = null;
    target.tv_loadnum = null;
    target.tv_termstatu = null;
    target.ll_parent = null;

    // Clearing target last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
