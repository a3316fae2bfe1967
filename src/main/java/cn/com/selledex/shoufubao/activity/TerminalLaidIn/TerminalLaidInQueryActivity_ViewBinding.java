/*
 * Binds two date TextViews and two SN EditTexts of the query activity, and sends taps on the start
 * date, end date and search button to the one click(View) method. The activity tells the sources
 * apart by the view it receives. unbind() nulls the four fields, detaches all three listeners and
 * drops the activity.
 */
package cn.com.selledex.shoufubao.activity.TerminalLaidIn;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalLaidInQueryActivity_ViewBinding<T extends TerminalLaidInQueryActivity> implements Unbinder {
  protected T target;

  /**
   * The three views below are kept only so their listeners can be removed in unbind().
   */
  private View viewTvStartDate;

  private View viewTvEndDate;

  private View viewBtnSearch;

  public TerminalLaidInQueryActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalLaidInQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The date texts are both fields and click sources, so each is found as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'click'");
    target.tv_start_date = Utils.castView(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    viewTvStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'click'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The SN inputs are fields only and get no listener.
    target.et_sn_start = Utils.findRequiredViewAsType(source, R.id.et_sn_start, "field 'et_sn_start'", EditText.class);
    target.et_sn_end = Utils.findRequiredViewAsType(source, R.id.et_sn_end, "field 'et_sn_end'", EditText.class);
    // The search button has a handler but no field, so the activity reaches it only through the
    // View passed to click.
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
    // target is null after the first unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_start_date = null;
    target.tv_end_date = null;
    target.et_sn_start = null;
    target.et_sn_end = null;

    // Listeners are detached view by view before the references are dropped; skipping this would
    // leave the views holding the old handlers.
    viewTvStartDate.setOnClickListener(null);
    viewTvStartDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    this.target = null;
  }
}
