/*
 * Connects each view field of AggregateCodeTransDetailActivity to its view in the layout, and
 * later disconnects them. The constructor looks up every id in the given root view and assigns the
 * typed view to the matching field. unbind reverses this by setting every one of those fields to
 * null, and it can run only once.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeTrans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AggregateCodeTransDetailActivity_ViewBinding<T extends AggregateCodeTransDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType fails with an exception naming the quoted field when an id is missing
   * from the layout or its view has a different type. This means a layout change that drops or
   * retypes a view fails here, at bind time.
   */
  @UiThread
  public AggregateCodeTransDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must match the @BindView id on the same field in the activity; adding a bound field
    // there needs a matching line here and in unbind.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_mchtCd = Utils.findRequiredViewAsType(source, R.id.tv_mchtCd, "field 'tv_mchtCd'", TextView.class);
    target.tv_transAt = Utils.findRequiredViewAsType(source, R.id.tv_transAt, "field 'tv_transAt'", TextView.class);
    target.tv_deal_type = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tv_deal_type'", TextView.class);
    target.rl_bankname = Utils.findRequiredViewAsType(source, R.id.rl_bankname, "field 'rl_bankname'", RelativeLayout.class);
    target.tv_deal_bankname = Utils.findRequiredViewAsType(source, R.id.tv_deal_bankname, "field 'tv_deal_bankname'", TextView.class);
    target.rl_deal_bankcard = Utils.findRequiredViewAsType(source, R.id.rl_deal_bankcard, "field 'rl_deal_bankcard'", RelativeLayout.class);
    target.tv_deal_bankcard = Utils.findRequiredViewAsType(source, R.id.tv_deal_bankcard, "field 'tv_deal_bankcard'", TextView.class);
    target.tv_deal_date = Utils.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'tv_deal_date'", TextView.class);
    target.tv_deal_ser = Utils.findRequiredViewAsType(source, R.id.tv_deal_ser, "field 'tv_deal_ser'", TextView.class);
    target.rl_service = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    target.tv_deal_service = Utils.findRequiredViewAsType(source, R.id.tv_deal_service, "field 'tv_deal_service'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.rl_qs = Utils.findRequiredViewAsType(source, R.id.rl_qs, "field 'rl_qs'", RelativeLayout.class);
    target.tv_deal_qs_service = Utils.findRequiredViewAsType(source, R.id.tv_deal_qs_service, "field 'tv_deal_qs_service'", TextView.class);
    target.rl_tx = Utils.findRequiredViewAsType(source, R.id.rl_tx, "field 'rl_tx'", RelativeLayout.class);
    target.tv_deal_tx_service = Utils.findRequiredViewAsType(source, R.id.tv_deal_tx_service, "field 'tv_deal_tx_service'", TextView.class);
    target.rl_moneydelay = Utils.findRequiredViewAsType(source, R.id.rl_moneydelay, "field 'rl_moneydelay'", LinearLayout.class);
    target.tv_money_delay = Utils.findRequiredViewAsType(source, R.id.tv_money_delay, "field 'tv_money_delay'", TextView.class);
    target.tv_money_free = Utils.findRequiredViewAsType(source, R.id.tv_money_free, "field 'tv_money_free'", TextView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.rl_fail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rl_fail'", RelativeLayout.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the activity stop holding its views once they are unbound; any
    // later access to them gives null.
    target.ll = null;
    target.tv_mchtCd = null;
    target.tv_transAt = null;
    target.tv_deal_type = null;
    target.rl_bankname = null;
    target.tv_deal_bankname = null;
    target.rl_deal_bankcard = null;
    target.tv_deal_bankcard = null;
    target.tv_deal_date = null;
    target.tv_deal_ser = null;
    target.rl_service = null;
    target.tv_deal_service = null;
    target.iv_arrow = null;
    target.rl_qs = null;
    target.tv_deal_qs_service = null;
    target.rl_tx = null;
    target.tv_deal_tx_service = null;
    target.rl_moneydelay = null;
    target.tv_money_delay = null;
    target.tv_money_free = null;
    target.rl_check = null;
    target.tv_check = null;
    target.rl_fail = null;
    target.tv_fail = null;

    // Cleared last so the check at the top detects a repeated call.
    this.target = null;
  }
}
