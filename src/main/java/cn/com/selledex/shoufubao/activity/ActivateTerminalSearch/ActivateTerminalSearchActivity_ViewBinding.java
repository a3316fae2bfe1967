/*
 * Binds an ActivateTerminalSearchActivity's views to its fields and later releases them. The
 * constructor looks up eighteen views by resource id in the given source view and casts each to
 * its expected widget type. unbind() sets the same eighteen fields back to null. The binding holds
 * the target between those two calls, so unbind() must follow construction and can succeed only
 * once.
 */
package cn.com.selledex.shoufubao.activity.ActivateTerminalSearch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * T may be the activity itself or any subclass of it; target is non-null only between construction
 * and unbind().
 */
public class ActivateTerminalSearchActivity_ViewBinding<T extends ActivateTerminalSearchActivity> implements Unbinder {
  protected T target;

  /**
   * source is the root view searched for each id. Each lookup is required, and its description
   * string names the field in the error raised when the view is absent or of another type, so a
   * layout lacking any of these ids fails here.
   */
  public ActivateTerminalSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.et_sersn = Utils.findRequiredViewAsType(source, R.id.et_sersn, "field 'et_sersn'", EditText.class);
    target.rlBrand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.rlXinghao = Utils.findRequiredViewAsType(source, R.id.rl_xinghao, "field 'rlXinghao'", RelativeLayout.class);
    target.tvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tvXinghao'", TextView.class);
    target.rl_policy = Utils.findRequiredViewAsType(source, R.id.rl_policy, "field 'rl_policy'", RelativeLayout.class);
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    target.rl_ckzs = Utils.findRequiredViewAsType(source, R.id.rl_ckzs, "field 'rl_ckzs'", RelativeLayout.class);
    target.tv_ckzs = Utils.findRequiredViewAsType(source, R.id.tv_ckzs, "field 'tv_ckzs'", TextView.class);
    target.etSeachAccountNo = Utils.findRequiredViewAsType(source, R.id.et_seachAccountNo, "field 'etSeachAccountNo'", EditText.class);
    target.etSeachAccountName = Utils.findRequiredViewAsType(source, R.id.et_seachAccountName, "field 'etSeachAccountName'", EditText.class);
    target.llShowZhishu = Utils.findRequiredViewAsType(source, R.id.ll_show_zhishu, "field 'llShowZhishu'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound view reference is dropped so the activity no longer holds the views after
    // unbinding.
    target.rlStartTime = null;
    target.tvStartDate = null;
    target.rlEndTime = null;
    target.tvEndDate = null;
    target.iv_scan = null;
    target.et_sersn = null;
    target.rlBrand = null;
    target.tvBrand = null;
    target.rlXinghao = null;
    target.tvXinghao = null;
    target.rl_policy = null;
    target.tv_policy = null;
    target.rl_ckzs = null;
    target.tv_ckzs = null;
    target.etSeachAccountNo = null;
    target.etSeachAccountName = null;
    target.llShowZhishu = null;
    target.btnSearch = null;

    // Clearing the target last makes any further unbind() call hit the exception above.
    this.target = null;
  }
}
