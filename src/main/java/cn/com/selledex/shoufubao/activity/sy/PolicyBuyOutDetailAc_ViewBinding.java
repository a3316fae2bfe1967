/*
 * Assigns the two text views of PolicyBuyOutDetailAc from the inflated layout and throws if either
 * id is missing. unbind nulls them and its own target, and it throws on a second call.
 */
package cn.com.selledex.shoufubao.activity.sy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PolicyBuyOutDetailAc_ViewBinding<T extends PolicyBuyOutDetailAc> implements Unbinder {
  protected T target;

  public PolicyBuyOutDetailAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_termsn = Utils.findRequiredViewAsType(source, R.id.tv_termsn, "field 'tv_termsn'", TextView.class);
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_termsn = null;
    target.tv_policy = null;

    this.target = null;
  }
}
