/*
 * Binds the policy screen's account-number text, list and empty-state text into the activity, and
 * nulls them on unbind. The one-argument constructor needs the content view already set, since it
 * searches the decor view.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentPolicyManagerActivity_ViewBinding<T extends AgentPolicyManagerActivity> implements Unbinder {
  protected T target;

  public AgentPolicyManagerActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentPolicyManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming its field, when the id or the type does not match.
    target.tv_accountNO = Utils.findRequiredViewAsType(source, R.id.tv_accountNO, "field 'tv_accountNO'", TextView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_accountNO = null;
    target.rcv_list = null;
    target.tv_empty = null;

    this.target = null;
  }
}
