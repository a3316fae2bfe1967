/*
 * Binds the statistics form's views into the activity's fields. Clicks on the start-time row,
 * end-time row, search button and tv_zhishu_shifou text all go to the activity's click(View),
 * which has to tell them apart by view id. The clickable views are also kept in this binding's own
 * fields, so unbind can detach their listeners after clearing the activity's fields.
 */
package cn.com.selledex.shoufubao.activity.ActivateTerminalTongji;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ActivateTerminalTongjiActivity_ViewBinding<T extends ActivateTerminalTongjiActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's listener. The other three view fields serve the
   * same purpose.
   */
  private View viewRlStartTime;

  private View viewRlEndTime;

  private View viewBtnSearch;

  private View viewTvZhishuShifou;

  public ActivateTerminalTongjiActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below call it.
   */
  public ActivateTerminalTongjiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // RelativeLayout. The message string names both the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time' and method 'click'");
    target.rl_start_time = Utils.castView(view, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
    viewRlStartTime = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run since
    // the previous one, so a double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'click'");
    target.rl_end_time = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
    viewRlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    // Plain lookups: these views take no listener, so they get no entry among the binding's own
    // view fields.
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchantNo, "field 'etMerchantNo'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchantName, "field 'etMerchantName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'click'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llAgentInput = Utils.findRequiredViewAsType(source, R.id.ll_agent_input, "field 'llAgentInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zhishu_shifou, "field 'tvZhishuShifou' and method 'click'");
    target.tvZhishuShifou = Utils.castView(view, R.id.tv_zhishu_shifou, "field 'tvZhishuShifou'", TextView.class);
    viewTvZhishuShifou = view;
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

    target.rl_start_time = null;
    target.tv_start_date = null;
    target.rl_end_time = null;
    target.tv_end_date = null;
    target.etMerchantNo = null;
    target.etMerchantName = null;
    target.btnSearch = null;
    target.llAgentInput = null;
    target.tvZhishuShifou = null;

    // Listeners are removed so the views no longer hold this binding and, through it, the
    // activity.
    viewRlStartTime.setOnClickListener(null);
    viewRlStartTime = null;
    viewRlEndTime.setOnClickListener(null);
    viewRlEndTime = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewTvZhishuShifou.setOnClickListener(null);
    viewTvZhishuShifou = null;

    // Nulling target makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
