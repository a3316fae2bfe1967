/*
 * Binds the views of an AggCordDistribListChooseActivity to its fields by resource id, and later
 * clears them. The constructor looks up each field under source with findRequiredViewAsType, which
 * fails if the id is missing or the view has a different type. unbind nulls the same ten fields
 * and drops the target, so only the first call succeeds.
 */
package cn.com.selledex.shoufubao.activity.voiceboxdistrib;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AggCordDistribListChooseActivity_ViewBinding<T extends AggCordDistribListChooseActivity> implements Unbinder {
  protected T target;

  public AggCordDistribListChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_select_brand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tv_select_brand'", TextView.class);
    target.tv_termmodel = Utils.findRequiredViewAsType(source, R.id.tv_termmodel, "field 'tv_termmodel'", TextView.class);
    target.tv_bindstatus = Utils.findRequiredViewAsType(source, R.id.tv_bindstatus, "field 'tv_bindstatus'", TextView.class);
    target.tv_loadnum = Utils.findRequiredViewAsType(source, R.id.tv_loadnum, "field 'tv_loadnum'", TextView.class);
    target.tv_canfenpei = Utils.findRequiredViewAsType(source, R.id.tv_canfenpei, "field 'tv_canfenpei'", TextView.class);
    // cbAll takes its view from R.id.cb, so the field name and the id do not match. Keep this in
    // mind when renaming either one.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cbAll'", CheckBox.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
    target.ll_parent=Utils.findRequiredViewAsType(source,R.id.ll_parent,"field 'll_parent'",LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_select_brand = null;
    target.tv_termmodel = null;
    target.tv_bindstatus = null;
    target.tv_loadnum = null;
    target.tv_canfenpei = null;
    target.cbAll = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tv_waring = null;
    target.ll_parent=null;
    // Dropping the reference is what makes the guard above trip on repeated calls.
    this.target = null;
  }
}
