/*
 * Connects each bound view field of MarketActiveDetailActivity1 to its layout view by id when the
 * constructor runs during ButterKnife.bind, and sets them back to null in unbind.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MarketActiveDetailActivity1_ViewBinding<T extends MarketActiveDetailActivity1> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or has the wrong type,
   * naming the quoted field in the message.
   */
  public MarketActiveDetailActivity1_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_market_detail_start = Utils.findRequiredViewAsType(source, R.id.rl_market_detail_start, "field 'rl_market_detail_start'", RelativeLayout.class);
    target.tv_market_detail_start = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_start, "field 'tv_market_detail_start'", TextView.class);
    target.rl_market_detail_end = Utils.findRequiredViewAsType(source, R.id.rl_market_detail_end, "field 'rl_market_detail_end'", RelativeLayout.class);
    target.tv_market_detail_end = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_end, "field 'tv_market_detail_end'", TextView.class);
    target.tv_market_detail_account = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_account, "field 'tv_market_detail_account'", TextView.class);
    target.tv_market_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_name, "field 'tv_market_detail_name'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ListView.class);
    // The id tv_empty differs from the field name tvEmpty.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_market_detail_start = null;
    target.tv_market_detail_start = null;
    target.rl_market_detail_end = null;
    target.tv_market_detail_end = null;
    target.tv_market_detail_account = null;
    target.tv_market_detail_name = null;
    target.rv = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
