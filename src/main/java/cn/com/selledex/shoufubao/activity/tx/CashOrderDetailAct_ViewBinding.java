/*
 * Binds a cash-order detail screen's bank, amount, order, time, status and description text views
 * and one layout to views looked up by id, and clears them on unbind. Nothing here is clickable,
 * so no listener is set or removed.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CashOrderDetailAct_ViewBinding<T extends CashOrderDetailAct> implements Unbinder {
  protected T target;

  public CashOrderDetailAct_ViewBinding(T target) {
    // Lookups start from the window's decor view, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public CashOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing or the view is of another type, so the layout must
    // hold all twelve views.
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_bankAcctName = Utils.findRequiredViewAsType(source, R.id.tv_bankAcctName, "field 'tv_bankAcctName'", TextView.class);
    target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
    target.tv_transAt = Utils.findRequiredViewAsType(source, R.id.tv_transAt, "field 'tv_transAt'", TextView.class);
    // Here tv_ordername is a TextView, while the application screen binds the same name as an
    // EditText; each class needs its own layout to match.
    target.tv_ordername = Utils.findRequiredViewAsType(source, R.id.tv_ordername, "field 'tv_ordername'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_accout_money = Utils.findRequiredViewAsType(source, R.id.tv_accout_money, "field 'tv_accout_money'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // The only non-text view bound; it is cast to LinearLayout and throws if the layout uses
    // another type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called twice, since target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bankName = null;
    target.tv_bankAcctName = null;
    target.tv_cardNo = null;
    target.tv_transAt = null;
    target.tv_ordername = null;
    target.tv_orderno = null;
    target.tv_accout_money = null;
    target.tv_order = null;
    target.tv_createtime = null;
    target.tv_status = null;
    target.tv_desc = null;
    // Only fields are cleared; with no listeners there is nothing else to detach.
    target.ll = null;

    this.target = null;
  }
}
