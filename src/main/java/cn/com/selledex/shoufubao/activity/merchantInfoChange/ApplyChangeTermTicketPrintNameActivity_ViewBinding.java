package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyChangeTermTicketPrintNameActivity_ViewBinding<T extends ApplyChangeTermTicketPrintNameActivity> implements Unbinder {
  protected T target;

  public ApplyChangeTermTicketPrintNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_terminalNo = Utils.findRequiredViewAsType(source, R.id.tv_terminalNo, "field 'tv_terminalNo'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    target.tv_breakdownId = Utils.findRequiredViewAsType(source, R.id.tv_breakdownId, "field 'tv_breakdownId'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_terminalNo = null;
    target.et_shopName = null;
    target.tv_breakdownId = null;

    this.target = null;
  }
}
