/*
 * Binds a ConnSetListActivity's search box, search icon, list, empty text and add-merchant text to
 * its layout. unbind clears each field and then the target, so calling it a second time throws.
 */
package cn.com.selledex.shoufubao.activity.Runmerchar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ConnSetListActivity_ViewBinding<T extends ConnSetListActivity> implements Unbinder {
  protected T target;

  public ConnSetListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnSetListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // iv_search is only stored; no listener is set on it here, so nothing in this binding needs to
    // be detached for it in unbind.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tv_addConnMerchar = Utils.findRequiredViewAsType(source, R.id.tv_addConnMerchar, "field 'tv_addConnMerchar'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor has a matching null here, which lets the old views
    // be released once the activity is done with them.
    target.et_search = null;
    target.iv_search = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tv_addConnMerchar = null;

    this.target = null;
  }
}
