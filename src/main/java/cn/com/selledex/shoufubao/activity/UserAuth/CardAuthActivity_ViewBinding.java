/*
 * ButterKnife binder for CardAuthActivity's two LineView fields. The constructor finds each
 * required view by id and casts it to LineView. unbind sets both fields and the stored target to
 * null, and throws IllegalStateException if it is called again after that.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class CardAuthActivity_ViewBinding<T extends CardAuthActivity> implements Unbinder {
  protected T target;

  public CardAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lineVip = Utils.findRequiredViewAsType(source, R.id.line_card_auth_vip, "field 'lineVip'", LineView.class);
    target.lineBank = Utils.findRequiredViewAsType(source, R.id.line_card_auth_bank, "field 'lineBank'", LineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineVip = null;
    target.lineBank = null;

    this.target = null;
  }
}
