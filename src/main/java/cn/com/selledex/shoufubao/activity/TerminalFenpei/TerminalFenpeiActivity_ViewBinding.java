/*
 * Binds the search form's views to its activity and routes taps on the two date rows, the search
 * button and the two clear markers to the activity's click method. The constructor keeps each of
 * those five clickable views in a private field, because unbind needs them to detach the listeners
 * after the activity's own fields have been nulled.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalFenpeiActivity_ViewBinding<T extends TerminalFenpeiActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only for unbind, since the target's fields are nulled before the
   * listeners are removed.
   */
  private View rlStartTimeView;
  private View rlEndTimeView;
  private View btnSearchView;
  private View tvChaStartView;
  private View tvChaEndView;

  public TerminalFenpeiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etAgentNo = Utils.findRequiredViewAsType(source, R.id.et_agent_no, "field 'etAgentNo'", EditText.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.et_agent_phone, "field 'etAgentPhone'", EditText.class);
    target.etAgentIdcard = Utils.findRequiredViewAsType(source, R.id.et_agent_idcard, "field 'etAgentIdcard'", EditText.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    // The lookup and the cast are done separately so the untyped view can be kept and given a
    // listener, and the description string names both the field and the method in any missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'click'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    rlStartTimeView = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, which damps quick double taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity tells the source apart by the id of p0, so the same call serves all five
        // views.
        target.click(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'click'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'click'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cha_start, "field 'tvChaStart' and method 'click'");
    target.tvChaStart = Utils.castView(view, R.id.tv_cha_start, "field 'tvChaStart'", TextView.class);
    tvChaStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cha_end, "field 'tvChaEnd' and method 'click'");
    target.tvChaEnd = Utils.castView(view, R.id.tv_cha_end, "field 'tvChaEnd'", TextView.class);
    tvChaEndView = view;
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
    // This throws on a second call, because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAgentNo = null;
    target.etAgentName = null;
    target.etAgentPhone = null;
    target.etAgentIdcard = null;
    target.tvStartDate = null;
    target.rlStartTime = null;
    target.tvEndDate = null;
    target.rlEndTime = null;
    target.btnSearch = null;
    target.tvChaStart = null;
    target.tvChaEnd = null;

    // Detaching each listener removes the view's reference to the anonymous listener, which
    // reaches the activity through target.
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvChaStartView.setOnClickListener(null);
    tvChaStartView = null;
    tvChaEndView.setOnClickListener(null);
    tvChaEndView = null;

    this.target = null;
  }
}
