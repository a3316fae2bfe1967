/*
 * Finds each view by its resource id in the inflated layout and assigns it to the matching field
 * of ProfitsummaryActivity. unbind sets those fields to null again. The constructor has to run
 * before the activity reads any of these views, and unbind may be called only once.
 */
package cn.com.selledex.shoufubao.activity.profitsummary;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * T can be ProfitsummaryActivity or a subclass of it, so one binding serves both, since the fields
 * it writes are defined on ProfitsummaryActivity.
 */
public class ProfitsummaryActivity_ViewBinding<T extends ProfitsummaryActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails with an exception when an id is missing from the layout or has
   * the wrong view type. The quoted field name is used in that error message.
   */
  @UiThread
  public ProfitsummaryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_fenrun = Utils.findRequiredViewAsType(source, R.id.tv_fenrun, "field 'tv_fenrun'", TextView.class);
    target.tv_jihuo = Utils.findRequiredViewAsType(source, R.id.tv_jihuo, "field 'tv_jihuo'", TextView.class);
    target.tv_dabiao = Utils.findRequiredViewAsType(source, R.id.tv_dabiao, "field 'tv_dabiao'", TextView.class);
    target.tv_tijia = Utils.findRequiredViewAsType(source, R.id.tv_tijia, "field 'tv_tijia'", TextView.class);
    target.tv_zdbcsy = Utils.findRequiredViewAsType(source, R.id.tv_zdbcsy, "field 'tv_zdbcsy'", TextView.class);
    target.rl_totalfenrun_derail = Utils.findRequiredViewAsType(source, R.id.rl_totalfenrun_derail, "field 'rl_totalfenrun_derail'", RelativeLayout.class);
    target.rl_fenrun_derail = Utils.findRequiredViewAsType(source, R.id.rl_fenrun_derail, "field 'rl_fenrun_derail'", RelativeLayout.class);
    target.rl_jihuo_derail = Utils.findRequiredViewAsType(source, R.id.rl_jihuo_derail, "field 'rl_jihuo_derail'", RelativeLayout.class);
    target.rl_dabiao_derail = Utils.findRequiredViewAsType(source, R.id.rl_dabiao_derail, "field 'rl_dabiao_derail'", RelativeLayout.class);
    target.rl_tijia_detail = Utils.findRequiredViewAsType(source, R.id.rl_tijia_detail, "field 'rl_tijia_detail'", RelativeLayout.class);
    target.rl_zdbcsy_detail = Utils.findRequiredViewAsType(source, R.id.rl_zdbcsy_detail, "field 'rl_zdbcsy_detail'", RelativeLayout.class);
    target.rl_tijia = Utils.findRequiredViewAsType(source, R.id.rl_tijia, "field 'rl_tijia'", RelativeLayout.class);
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views. A second call
   * throws, because target is null by then.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_date = null;
    target.tv_total = null;
    target.tv_fenrun = null;
    target.tv_jihuo = null;
    target.tv_dabiao = null;
    target.tv_tijia = null;
    target.tv_zdbcsy = null;
    target.rl_totalfenrun_derail = null;
    target.rl_fenrun_derail = null;
    target.rl_jihuo_derail = null;
    target.rl_dabiao_derail = null;
    target.rl_tijia_detail = null;
    target.rl_zdbcsy_detail = null;
    target.rl_tijia = null;

    // Clearing target is what lets the check above detect that unbind has already run.
    this.target = null;
  }
}
