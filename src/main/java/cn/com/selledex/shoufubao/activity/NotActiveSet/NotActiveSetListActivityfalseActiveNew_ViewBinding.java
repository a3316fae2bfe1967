/*
 * Binds NotActiveSetListActivityfalseActiveNew to a RecyclerView, a search EditText, the ll_parent
 * container, tv1 to tv3 and the empty-state text, with no listeners; unbind clears each field and
 * then the target.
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

public class NotActiveSetListActivityfalseActiveNew_ViewBinding<T extends NotActiveSetListActivityfalseActiveNew> implements Unbinder {
  protected T target;

  /**
   * Searches from the window's decor view, so the content view must be set before this is called.
   */
  public NotActiveSetListActivityfalseActiveNew_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotActiveSetListActivityfalseActiveNew_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned one by one; if a later id is missing, the throw leaves the earlier ones
    // set.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.et_search = null;
    target.ll_parent = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvEmpty = null;

    // Cleared last, so a second unbind hits the null check above and throws.
    this.target = null;
  }
}
