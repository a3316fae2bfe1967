/*
 * Binds eight views of the after-sale list screen into the activity's fields: the list, empty
 * text, finish icon, right-hand header, its text, the search field and the two status texts. No
 * click handling is attached here, and unbind nulls each field.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentAfterSaleActivity_ViewBinding<T extends AgentAfterSaleActivity> implements Unbinder {
  protected T target;

  public AgentAfterSaleActivity_ViewBinding(T target) {
    // Searches the decor view, so the content view must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public AgentAfterSaleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's type differs; the string names the
    // field in that message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_handle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tv_handle'", TextView.class);
    target.tv_nohandle = Utils.findRequiredViewAsType(source, R.id.tv_nohandle, "field 'tv_nohandle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.iv_finish = null;
    target.rl_right = null;
    target.tvRight = null;
    target.et_search = null;
    target.tv_handle = null;
    target.tv_nohandle = null;

    // Nulling target makes a second unbind throw at the check above.
    this.target = null;
  }
}
