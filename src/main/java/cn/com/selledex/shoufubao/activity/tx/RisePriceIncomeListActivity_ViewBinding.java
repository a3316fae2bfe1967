/*
 * Binds an income list screen's empty text, list, two tab layouts, two sum labels and a calendar
 * label to views looked up by id, and clears them on unbind. No click is bound here, so taps on
 * the tabs or calendar label are handled by the activity.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.ExtraProfitDetailTabLayout;

public class RisePriceIncomeListActivity_ViewBinding<T extends RisePriceIncomeListActivity> implements Unbinder {
  protected T target;

  public RisePriceIncomeListActivity_ViewBinding(T target) {
    // The decor view serves as the root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RisePriceIncomeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the type differs, so binding fails at once rather
    // than leaving a field null.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Both tab fields are cast to ExtraProfitDetailTabLayout, a view of this app, so the layout
    // must declare that class at these ids.
    target.etl_fenrun_record = Utils.findRequiredViewAsType(source, R.id.etl_fenrun_record, "field 'etl_fenrun_record'", ExtraProfitDetailTabLayout.class);
    target.etl_tx_record = Utils.findRequiredViewAsType(source, R.id.etl_tx_record, "field 'etl_tx_record'", ExtraProfitDetailTabLayout.class);
    target.tv_balanceSum = Utils.findRequiredViewAsType(source, R.id.tv_balanceSum, "field 'tv_balanceSum'", TextView.class);
    target.tv_profitSum = Utils.findRequiredViewAsType(source, R.id.tv_profitSum, "field 'tv_profitSum'", TextView.class);
    // Bound as a plain TextView; nothing here reacts to taps on it.
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called again after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmpty = null;
    target.rv = null;
    target.etl_fenrun_record = null;
    target.etl_tx_record = null;
    target.tv_balanceSum = null;
    target.tv_profitSum = null;
    target.tvCalendar = null;

    // Cleared last, so a later call sees null and fails on the check.
    this.target = null;
  }
}
