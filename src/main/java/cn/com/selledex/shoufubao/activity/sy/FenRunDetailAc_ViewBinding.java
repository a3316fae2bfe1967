/*
 * Connects FenRunDetailAc's view fields to the inflated layout and later releases them.
 * ButterKnife.bind calls the constructor with the activity and its window's view tree. The
 * constructor looks up each id with findRequiredViewAsType, which throws when the id is absent or
 * the view has another class, so the layout must contain all seventeen ids. unbind clears the same
 * fields and then the target reference.
 */
package cn.com.selledex.shoufubao.activity.sy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * The type parameter T lets this binding serve FenRunDetailAc or any subclass while keeping field
 * access typed.
 */
public class FenRunDetailAc_ViewBinding<T extends FenRunDetailAc> implements Unbinder {
  /**
   * Held so that unbind can reach the fields. A null value marks the binding as already released.
   */
  protected T target;

  public FenRunDetailAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_fenrundeal_name = Utils.findRequiredViewAsType(source, R.id.tv_fenrundeal_name, "field 'tv_fenrundeal_name'", TextView.class);
    target.tv_fenrundeal_time = Utils.findRequiredViewAsType(source, R.id.tv_fenrundeal_time, "field 'tv_fenrundeal_time'", TextView.class);
    target.tv_fenrundeal_sn = Utils.findRequiredViewAsType(source, R.id.tv_fenrundeal_sn, "field 'tv_fenrundeal_sn'", TextView.class);
    target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.rl_cardnum = Utils.findRequiredViewAsType(source, R.id.rl_cardnum, "field 'rl_cardnum'", RelativeLayout.class);
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", TextView.class);
    target.ll_deal_total = Utils.findRequiredViewAsType(source, R.id.ll_deal_total, "field 'll_deal_total'", RelativeLayout.class);
    target.tv_fenrun_deal_total = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_deal_total, "field 'tv_fenrun_deal_total'", TextView.class);
    target.rl_system_num = Utils.findRequiredViewAsType(source, R.id.rl_system_num, "field 'rl_system_num'", RelativeLayout.class);
    target.tv_system_num = Utils.findRequiredViewAsType(source, R.id.tv_system_num, "field 'tv_system_num'", TextView.class);
    target.rl_fenruntotal = Utils.findRequiredViewAsType(source, R.id.rl_fenruntotal, "field 'rl_fenruntotal'", RelativeLayout.class);
    target.tv_fenrun_total = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_total, "field 'tv_fenrun_total'", TextView.class);
    target.ll_fenrundeal_sn = Utils.findRequiredViewAsType(source, R.id.ll_fenrundeal_sn, "field 'll_fenrundeal_sn'", RelativeLayout.class);
    target.rl_fee = Utils.findRequiredViewAsType(source, R.id.rl_fee, "field 'rl_fee'", RelativeLayout.class);
    target.tv_fenrun_free = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_free, "field 'tv_fenrun_free'", TextView.class);
    // tv3 is the text that the cashback branch of onCreate changes to 返现金额.
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.tv_fenrundeal_name = null;
    target.tv_fenrundeal_time = null;
    target.tv_fenrundeal_sn = null;
    target.rl_account = null;
    target.tv_account = null;
    target.rl_cardnum = null;
    target.tv_cardnum = null;
    target.ll_deal_total = null;
    target.tv_fenrun_deal_total = null;
    target.rl_system_num = null;
    target.tv_system_num = null;
    target.rl_fenruntotal = null;
    target.tv_fenrun_total = null;
    target.ll_fenrundeal_sn = null;
    target.rl_fee = null;
    target.tv_fenrun_free = null;
    target.tv3 = null;

    // Clearing target last is what lets the guard above detect a repeated call.
    this.target = null;
  }
}
