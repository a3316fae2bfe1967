/*
 * Binds the merchant-name input, the empty-state text and the list of AgentCodeBindDetailActivity
 * to its fields, with no listeners. Every lookup is required, so the layout must already be set
 * when the one-argument constructor runs. unbind sets the three fields to null and throws if it is
 * called again.
 */
package cn.com.selledex.shoufubao.activity.aggcodebind;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentCodeBindDetailActivity_ViewBinding<T extends AgentCodeBindDetailActivity> implements Unbinder {
  protected T target;

  public AgentCodeBindDetailActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is searched for under source, so the caller may pass a different root when the views
   * are not in the activity's window.
   */
  public AgentCodeBindDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMerchantName = null;
    target.tvEmpty = null;
    target.rv = null;

    this.target = null;
  }
}
