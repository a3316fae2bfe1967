/*
 * Binds rv, tvEmpty and et_search of MerWaringActivity when constructed and nulls them in unbind;
 * it sets no listeners.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerWaringActivity_ViewBinding<T extends MerWaringActivity> implements Unbinder {
  protected T target;

  public MerWaringActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerWaringActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw IllegalStateException,
    // stopping the bind at that field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is null only after a previous unbind, which is why a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.et_search = null;

    this.target = null;
  }
}
