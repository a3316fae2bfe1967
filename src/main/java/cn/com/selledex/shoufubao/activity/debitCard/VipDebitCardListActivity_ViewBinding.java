/*
 * Binds the card list and the add-card row of VipDebitCardListActivity to its fields, and sends
 * taps on that row to the activity's click method. The row is both an activity field and a tap
 * target, so it is found once and then cast to RelativeLayout. unbind clears both fields, removes
 * the listener and may run only once.
 */
package cn.com.selledex.shoufubao.activity.debitCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipDebitCardListActivity_ViewBinding<T extends VipDebitCardListActivity> implements Unbinder {
  protected T target;

  /**
   * Refers to the same view as the activity's rl_addDebitCard field. It is kept here because
   * unbind sets that field to null before detaching the listener.
   */
  private View viewRlAddDebitCard;

  public VipDebitCardListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipDebitCardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rc_debitCardList = Utils.findRequiredViewAsType(source, R.id.rc_debitCardList, "field 'rc_debitCardList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_addDebitCard, "field 'rl_addDebitCard' and method 'click'");
    target.rl_addDebitCard = Utils.castView(view, R.id.rl_addDebitCard, "field 'rl_addDebitCard'", RelativeLayout.class);
    viewRlAddDebitCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_debitCardList = null;
    target.rl_addDebitCard = null;

    viewRlAddDebitCard.setOnClickListener(null);
    viewRlAddDebitCard = null;

    this.target = null;
  }
}
