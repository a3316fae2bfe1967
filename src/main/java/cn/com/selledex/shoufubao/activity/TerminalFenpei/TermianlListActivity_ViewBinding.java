/*
 * Fills the activity's view fields by resource id from the given root view and nulls them again on
 * unbind, using ButterKnife's helper lookups.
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

public class TermianlListActivity_ViewBinding<T extends TermianlListActivity> implements Unbinder
{
  protected T target;

  public TermianlListActivity_ViewBinding(T target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
    // type, so the layout must contain all eight ids.
    target.tv_select_brand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tv_select_brand'", TextView.class);
    target.tv_canfenpei = Utils.findRequiredViewAsType(source, R.id.tv_canfenpei, "field 'tv_canfenpei'", TextView.class);
    target.ll_select_brand = Utils.findRequiredViewAsType(source, R.id.ll_select_brand, "field 'll_select_brand'", LinearLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
    target.tv_loadnum = Utils.findRequiredViewAsType(source, R.id.tv_loadnum, "field 'tv_loadnum'", TextView.class);
  }

  @Override public void unbind()
  {
    T target = this.target;
    // A second unbind call throws, because target has already been set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_select_brand = null;
    target.tv_canfenpei = null;
    target.ll_select_brand = null;
    target.cb = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tv_waring = null;
    target.tv_loadnum = null;

    // Dropping the target reference lets the activity be collected once unbind has run.
    this.target = null;
  }
}
