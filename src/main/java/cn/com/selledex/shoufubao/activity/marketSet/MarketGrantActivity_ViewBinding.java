/*
 * Binds the grant screen's views into the activity: a balance text, an amount text, a phone text,
 * a code input, the auth and commit views, and a ListView. No click listeners are bound here, so
 * unbind only nulls the seven fields and then drops target.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MarketGrantActivity_ViewBinding<T extends MarketGrantActivity> implements Unbinder {
  protected T target;

  public MarketGrantActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketGrantActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_fenrun_zhye = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_zhye, "field 'tv_fenrun_zhye'", TextView.class);
    target.tv_grant_money = Utils.findRequiredViewAsType(source, R.id.tv_grant_money, "field 'tv_grant_money'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    // btn_auth is bound as a TextView, so the layout's view passes the type check if it is any
    // TextView subclass, Button included.
    target.btn_auth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'btn_auth'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_fenrun_zhye = null;
    target.tv_grant_money = null;
    target.tv_phone = null;
    target.et_yzm = null;
    target.btn_auth = null;
    target.tv_commit = null;
    target.lv = null;

    this.target = null;
  }
}
