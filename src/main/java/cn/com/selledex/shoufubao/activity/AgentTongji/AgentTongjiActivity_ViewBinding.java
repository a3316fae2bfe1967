/*
 * Binds the agent statistics form and routes clicks from five views to the activity's click(View):
 * the two clear texts, the search button and the two time rows. The handler must tell these views
 * apart by id. Each clickable view is also kept here so unbind can detach it after clearing the
 * activity's fields.
 */
package cn.com.selledex.shoufubao.activity.AgentTongji;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentTongjiActivity_ViewBinding<T extends AgentTongjiActivity> implements Unbinder {
  protected T target;

  private View viewTvChaStart;

  private View viewTvChaEnd;

  private View viewBtnSearch;

  /**
   * The two time rows have no field in the activity. These references exist only so unbind can
   * detach their listeners.
   */
  private View viewRlStartTime;

  private View viewRlEndTime;

  public AgentTongjiActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners call it.
   */
  public AgentTongjiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cha_start, "field 'tvChaStart' and method 'click'");
    target.tvChaStart = Utils.castView(view, R.id.tv_cha_start, "field 'tvChaStart'", TextView.class);
    viewTvChaStart = view;
    // The debouncing listener drops a click that comes before the main thread has run since the
    // last one, so click runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cha_end, "field 'tvChaEnd' and method 'click'");
    target.tvChaEnd = Utils.castView(view, R.id.tv_cha_end, "field 'tvChaEnd'", TextView.class);
    viewTvChaEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'click'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The message mentions only the method because this row is bound for its click alone, with no
    // activity field.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'click'");
    viewRlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'click'");
    viewRlEndTime = view;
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

    target.tvStartDate = null;
    target.tvChaStart = null;
    target.tvEndDate = null;
    target.tvChaEnd = null;
    target.btnSearch = null;

    // Removing every listener stops the views from holding this binding and the activity. Nulling
    // target afterwards makes a second unbind throw.
    viewTvChaStart.setOnClickListener(null);
    viewTvChaStart = null;
    viewTvChaEnd.setOnClickListener(null);
    viewTvChaEnd = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewRlStartTime.setOnClickListener(null);
    viewRlStartTime = null;
    viewRlEndTime.setOnClickListener(null);
    viewRlEndTime = null;

    this.target = null;
  }
}
