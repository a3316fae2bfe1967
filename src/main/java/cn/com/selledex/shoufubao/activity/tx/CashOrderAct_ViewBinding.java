/*
 * Binds an activity's empty layout, list, empty text and three text views to views looked up by
 * id. Start time, end time and search clicks are routed through debouncing listeners to one
 * onClickView method, which must tell them apart by the view passed in. unbind clears the fields
 * and removes the three listeners.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CashOrderAct_ViewBinding<T extends CashOrderAct> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in its own field so unbind can remove exactly the listener it set.
   */
  private View viewTvEndtime;

  private View viewTvSearch;

  private View viewTvStarttime;

  public CashOrderAct_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashOrderAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both an empty layout and an empty text are bound, so the layout must hold both ids or
    // binding throws.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // One lookup serves both the field and its click handler; the message names both in case it
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'onClickView'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    viewTvEndtime = view;
    // Debounced: a click arriving before the previous one is re-enabled on the next frame is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Same handler as the time fields, so onClickView receives the search view and must branch on
    // its id.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClickView'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The third view sharing onClickView; bound last but checked the same way as the others.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime' and method 'onClickView'");
    target.tv_starttime = Utils.castView(view, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    viewTvStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_empty = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tv_endtime = null;
    target.tv_search = null;
    target.tv_starttime = null;

    // Listeners are removed so the anonymous classes holding target no longer tie the activity to
    // its views.
    viewTvEndtime.setOnClickListener(null);
    viewTvEndtime = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvStarttime.setOnClickListener(null);
    viewTvStarttime = null;

    // Cleared last, so a later unbind sees null and throws.
    this.target = null;
  }
}
