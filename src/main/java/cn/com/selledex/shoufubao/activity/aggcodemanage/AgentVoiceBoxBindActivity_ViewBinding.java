/*
 * Binds six views of AgentVoiceBoxBindActivity to its fields: a list, the shop-name and
 * merchant-code labels, a content container, an empty-state text and a tip. No listeners are
 * attached. Each lookup is required and also checks the view's class, so a missing id or a view of
 * another type throws IllegalStateException during construction. unbind sets all six fields back
 * to null and accepts only one call.
 */
package cn.com.selledex.shoufubao.activity.aggcodemanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentVoiceBoxBindActivity_ViewBinding<T extends AgentVoiceBoxBindActivity> implements Unbinder {
  protected T target;

  public AgentVoiceBoxBindActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentVoiceBoxBindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvMchtCd = Utils.findRequiredViewAsType(source, R.id.tv_mchtCd, "field 'tvMchtCd'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvShopName = null;
    target.tvMchtCd = null;
    target.ll_content = null;
    target.tvEmpty = null;
    target.tv_tip = null;

    this.target = null;
  }
}
