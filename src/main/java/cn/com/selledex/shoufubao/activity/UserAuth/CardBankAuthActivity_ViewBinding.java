/*
 * Puts the bank-card screen's LoadMoreListView and empty-state text into the activity's fields,
 * and clears both in unbind, which may run only once.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

public class CardBankAuthActivity_ViewBinding<T extends CardBankAuthActivity> implements Unbinder {
  protected T target;

  public CardBankAuthActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardBankAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if lv_bank is missing or is not a LoadMoreListView, so the layout must use that
    // class.
    target.lvBank = Utils.findRequiredViewAsType(source, R.id.lv_bank, "field 'lvBank'", LoadMoreListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBank = null;
    // Nulling the fields lets the views be released while the activity object lives on.
    target.tvEmpty = null;

    this.target = null;
  }
}
