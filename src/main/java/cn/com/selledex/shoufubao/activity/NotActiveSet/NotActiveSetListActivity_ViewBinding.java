/*
 * Binds NotActiveSetListActivity to the same seven ids as NotActiveSetListActivityNew_ViewBinding,
 * in a different order: container, list, empty text, tv1 to tv3 and search box, and nulls each one
 * on unbind.
 */
package cn.com.selledex.shoufubao.activity.NotActiveSet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class NotActiveSetListActivity_ViewBinding<T extends NotActiveSetListActivity> implements Unbinder {
  protected T target;

  /**
   * Uses the decor view as the search root, so it must run after the content layout is in place.
   */
  public NotActiveSetListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotActiveSetListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, so the layout must contain all seven.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_parent = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.et_search = null;

    this.target = null;
  }
}
