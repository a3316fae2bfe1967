/*
 * Looks up the three RelativeLayout rows rl_1, rl_2 and rl_3 and assigns them to the activity; no
 * listeners are attached here, and unbind clears the three fields and the target.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerActivityQueryActivity_ViewBinding<T extends MerActivityQueryActivity> implements Unbinder {
  protected T target;

  public MerActivityQueryActivity_ViewBinding(T target) {
    // Binding against the decor view works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MerActivityQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;

    this.target = null;
  }
}
