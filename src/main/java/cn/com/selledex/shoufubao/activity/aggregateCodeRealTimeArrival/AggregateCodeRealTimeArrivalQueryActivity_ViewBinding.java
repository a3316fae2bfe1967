/*
 * Binds the date labels, merchant-name input and tip text of
 * AggregateCodeRealTimeArrivalQueryActivity to its fields. It also sends taps on the end-date row,
 * the start-date row and the search button to one click method. The three clickable views are kept
 * in this binding rather than on the activity, so that unbind can detach their listeners. unbind
 * clears the four fields and the three listeners and may run only once.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeRealTimeArrival;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AggregateCodeRealTimeArrivalQueryActivity_ViewBinding<T extends AggregateCodeRealTimeArrivalQueryActivity> implements Unbinder {
  protected T target;

  private View viewRlDateEnd;

  private View viewRlDateStart;

  private View viewBtnSearch;

  public AggregateCodeRealTimeArrivalQueryActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AggregateCodeRealTimeArrivalQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // Each of the three tap targets is found without a type check, because only its click is bound
    // and no field receives it.
    view = Utils.findRequiredView(source, R.id.rl_date_end, "method 'click'");
    viewRlDateEnd = view;
    // All three listeners call the same click method with the tapped view, and the activity tells
    // the rows apart from that view. The debounce is shared across debounced views, so a tap on
    // search that comes right after a date-row tap, before the main thread re-enables clicks, is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date_start, "method 'click'");
    viewRlDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'click'");
    viewBtnSearch = view;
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

    target.tv_start_date = null;
    target.tv_end_date = null;
    target.etMerchantName = null;
    target.tv_tip = null;

    viewRlDateEnd.setOnClickListener(null);
    viewRlDateEnd = null;
    viewRlDateStart.setOnClickListener(null);
    viewRlDateStart = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    this.target = null;
  }
}
