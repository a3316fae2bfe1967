/*
 * Finds each view the activity needs inside the source view, casts it to its declared widget type
 * and stores it in the activity's field. It then connects the three tappable views to the
 * activity's click method. The three extra View fields hold those tappable views so unbind can
 * remove their listeners. After that, unbind clears every field and the target, and a second
 * unbind call throws.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentSearchActivity_ViewBinding<T extends AgentSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener on the start-time row. The next two fields do the
   * same for the end-time row and the search button.
   */
  private View view2131298341;

  private View view2131298225;

  private View view2131296406;

  public AgentSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etAgentNo = Utils.findRequiredViewAsType(source, R.id.et_agent_no, "field 'etAgentNo'", EditText.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.et_agent_phone, "field 'etAgentPhone'", EditText.class);
    target.etAgentIdcard = Utils.findRequiredViewAsType(source, R.id.et_agent_idcard, "field 'etAgentIdcard'", EditText.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    // The view is looked up once and used both for the field cast and for the listener, so the
    // field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'click'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    view2131298341 = view;
    // ButterKnife's debouncing listener drops a second click that lands in quick succession. This
    // keeps a fast double tap from opening two date dialogs or two result screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'click'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    view2131298225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'click'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view2131296406 = view;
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
    // A null target means unbind has already run. Throwing here avoids calling setOnClickListener
    // on view fields that are already null.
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

    view2131298341.setOnClickListener(null);
    view2131298341 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    this.target = null;
  }
}
