/*
 * Connects MultiCardListActivity's view fields to the layout and routes clicks on the add-card row
 * to its click method. The constructor looks up each required view in the source view and assigns
 * it straight into the target's fields. unbind reverses this by clearing the fields and the
 * listener. A second unbind throws, because target is already null by then.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.cardInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MultiCardListActivity_ViewBinding<T extends MultiCardListActivity> implements Unbinder {
  protected T target;

  private View addDebitCardView;

  public MultiCardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The field named rv_list is bound to R.id.rv_cardList. findRequiredViewAsType fails with an
    // exception naming the field if the view is absent or of another type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_cardList, "field 'rv_list'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv_mchName = Utils.findRequiredViewAsType(source, R.id.tv_mchName, "field 'tv_mchName'", TextView.class);
    target.tv_mchtCd = Utils.findRequiredViewAsType(source, R.id.tv_mchtCd, "field 'tv_mchtCd'", TextView.class);
    target.ll_mineCard = Utils.findRequiredViewAsType(source, R.id.ll_mineCard, "field 'll_mineCard'", LinearLayout.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bankBranchName = Utils.findRequiredViewAsType(source, R.id.tv_bankBranchName, "field 'tv_bankBranchName'", TextView.class);
    target.tv_desensCardNo = Utils.findRequiredViewAsType(source, R.id.tv_desensCardNo, "field 'tv_desensCardNo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_addDebitCard, "method 'click'");
    addDebitCardView = view;
    // The debouncing listener filters rapid repeat clicks before click runs, on top of the
    // AntiShake check inside click.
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

    target.rv_list = null;
    target.tvEmpty = null;
    target.tv_mchName = null;
    target.tv_mchtCd = null;
    target.ll_mineCard = null;
    target.tv_bankName = null;
    target.tv_name = null;
    target.tv_bankBranchName = null;
    target.tv_desensCardNo = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity through the captured target.
    addDebitCardView.setOnClickListener(null);
    addDebitCardView = null;

    this.target = null;
  }
}
