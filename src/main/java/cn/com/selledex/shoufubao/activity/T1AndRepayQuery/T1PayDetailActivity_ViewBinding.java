/*
 * ButterKnife binder for T1PayDetailActivity. The constructor looks up each of the thirteen view
 * fields by id in the given root view and casts it to the field's type. unbind nulls the same
 * fields so the activity no longer holds its views. It must be called at most once per binder,
 * after construction.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView;

public class T1PayDetailActivity_ViewBinding<T extends T1PayDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binder as already cleared.
   */
  protected T target;

  /**
   * source is the root whose hierarchy is searched, normally the activity's decor view. The field
   * string in each lookup names the field in the exception thrown when an id is missing or has the
   * wrong type.
   */
  public T1PayDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here rather than leaving
    // a null field.
    target.comm_mchtCd = Utils.findRequiredViewAsType(source, R.id.comm_mchtCd, "field 'comm_mchtCd'", CommondItemView.class);
    target.comm_statu = Utils.findRequiredViewAsType(source, R.id.comm_statu, "field 'comm_statu'", CommondItemView.class);
    target.comm_pay = Utils.findRequiredViewAsType(source, R.id.comm_pay, "field 'comm_pay'", CommondItemView.class);
    target.comm_fee = Utils.findRequiredViewAsType(source, R.id.comm_fee, "field 'comm_fee'", CommondItemView.class);
    target.comm_freezeAmt = Utils.findRequiredViewAsType(source, R.id.comm_freezeAmt, "field 'comm_freezeAmt'", CommondItemView.class);
    target.comm_unFreezeAmt = Utils.findRequiredViewAsType(source, R.id.comm_unFreezeAmt, "field 'comm_unFreezeAmt'", CommondItemView.class);
    target.comm_accountName = Utils.findRequiredViewAsType(source, R.id.comm_accountName, "field 'comm_accountName'", CommondItemView.class);
    target.comm_account = Utils.findRequiredViewAsType(source, R.id.comm_account, "field 'comm_account'", CommondItemView.class);
    target.comm_date = Utils.findRequiredViewAsType(source, R.id.comm_date, "field 'comm_date'", CommondItemView.class);
    target.comm_termType = Utils.findRequiredViewAsType(source, R.id.comm_termType, "field 'comm_termType'", CommondItemView.class);
    target.tv_failreason = Utils.findRequiredViewAsType(source, R.id.tv_failreason, "field 'tv_failreason'", TextView.class);
    target.tv_mchtName = Utils.findRequiredViewAsType(source, R.id.tv_mchtName, "field 'tv_mchtName'", TextView.class);
    target.rl_failreason = Utils.findRequiredViewAsType(source, R.id.rl_failreason, "field 'rl_failreason'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comm_mchtCd = null;
    target.comm_statu = null;
    target.comm_pay = null;
    target.comm_fee = null;
    target.comm_freezeAmt = null;
    target.comm_unFreezeAmt = null;
    target.comm_accountName = null;
    target.comm_account = null;
    target.comm_date = null;
    target.comm_termType = null;
    target.tv_failreason = null;
    target.tv_mchtName = null;
    target.rl_failreason = null;

    // Dropping the target reference makes any later unbind hit the check above.
    this.target = null;
  }
}
