/*
 * Binds AgentTongjiDetail's two count TextViews from the given root view and clears them on
 * unbind, so the activity's fields are valid only between construction and unbind.
 */
package cn.com.selledex.shoufubao.activity.AgentTongji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentTongjiDetail_ViewBinding<T extends AgentTongjiDetail> implements Unbinder {
  protected T target;

  @UiThread
  public AgentTongjiDetail_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type.
    target.tvZhishuAgentAmount = Utils.findRequiredViewAsType(source, R.id.tv_zhishu_agent_amount, "field 'tvZhishuAgentAmount'", TextView.class);
    target.tvAgentAmount = Utils.findRequiredViewAsType(source, R.id.tv_agent_amount, "field 'tvAgentAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZhishuAgentAmount = null;
    target.tvAgentAmount = null;

    this.target = null;
  }
}
