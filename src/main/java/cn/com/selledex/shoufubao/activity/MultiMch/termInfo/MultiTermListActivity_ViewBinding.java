/*
 * Binds tv_realName, rv_list and tvEmpty of a MultiTermListActivity layout to the same-named
 * fields, with no listeners. unbind nulls the three fields and the target, and throws if called
 * twice.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.termInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MultiTermListActivity_ViewBinding<T extends MultiTermListActivity> implements Unbinder {
  protected T target;

  public MultiTermListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Unlike the other list screens here, this layout id is tvEmpty rather than tv_empty, so the
    // layout must use that exact id or the constructor throws.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_realName = null;
    target.rv_list = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
