/*
 * Places two RecyclerViews and a title text from the agent detail screen into the activity's
 * fields, and nulls them in unbind.
 */
package cn.com.selledex.shoufubao.activity.agentNewAdd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentNewAddDetailAc_ViewBinding<T extends AgentNewAddDetailAc> implements Unbinder {
  protected T target;

  public AgentNewAddDetailAc_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentNewAddDetailAc_ViewBinding(T target, View source) {
    this.target = target;

    // Both lists must exist in the layout even if one stays empty, or binding throws.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'rv0'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv1 = null;
    target.rv0 = null;
    target.tvTitle = null;

    this.target = null;
  }
}
