/*
 * Binds five views of a VipHisTransListActivity layout to its fields with no click handling: rv as
 * a RecyclerView, tv_empty, rl as a RelativeLayout, and two summary TextViews. unbind nulls all
 * five and then the target.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.transInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipHisTransListActivity_ViewBinding<T extends VipHisTransListActivity> implements Unbinder {
  protected T target;

  public VipHisTransListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // These two TextViews are only bound here; filling their text is left to the activity.
    target.tv_allSumTransCount = Utils.findRequiredViewAsType(source, R.id.tv_allSumTransCount, "field 'tv_allSumTransCount'", TextView.class);
    target.tv_allSumTransAt = Utils.findRequiredViewAsType(source, R.id.tv_allSumTransAt, "field 'tv_allSumTransAt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.rl = null;
    target.tv_allSumTransCount = null;
    target.tv_allSumTransAt = null;

    this.target = null;
  }
}
