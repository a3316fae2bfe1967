/*
 * Connects the eight text view fields of TicketMyTermDetailActivity to the views with matching ids
 * under source, and clears those fields again on unbind. The constructor fills the fields, and
 * unbind may run only once after that.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TicketMyTermDetailActivity_ViewBinding<T extends TicketMyTermDetailActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public TicketMyTermDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is missing or
    // the view is not a TextView.
    target.tv_deviceId = Utils.findRequiredViewAsType(source, R.id.tv_deviceId, "field 'tv_deviceId'", TextView.class);
    target.tv_deviceStatusMsg = Utils.findRequiredViewAsType(source, R.id.tv_deviceStatusMsg, "field 'tv_deviceStatusMsg'", TextView.class);
    target.tv_deviceBoxNum = Utils.findRequiredViewAsType(source, R.id.tv_deviceBoxNum, "field 'tv_deviceBoxNum'", TextView.class);
    target.tv_deviceBoxInfo = Utils.findRequiredViewAsType(source, R.id.tv_deviceBoxInfo, "field 'tv_deviceBoxInfo'", TextView.class);
    target.tv_networkName = Utils.findRequiredViewAsType(source, R.id.tv_networkName, "field 'tv_networkName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_contactsName = Utils.findRequiredViewAsType(source, R.id.tv_contactsName, "field 'tv_contactsName'", TextView.class);
    target.tv_contactsPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactsPhone, "field 'tv_contactsPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to these views.
    target.tv_deviceId = null;
    target.tv_deviceStatusMsg = null;
    target.tv_deviceBoxNum = null;
    target.tv_deviceBoxInfo = null;
    target.tv_networkName = null;
    target.tv_address = null;
    target.tv_contactsName = null;
    target.tv_contactsPhone = null;

    // Clearing target makes any later unbind hit the check above.
    this.target = null;
  }
}
