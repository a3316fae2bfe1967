package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ModifyMerchantActivity_ViewBinding<T extends ModifyMerchantActivity> implements Unbinder {
  protected T target;

  public ModifyMerchantActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.etNewMerchantName = Utils.findRequiredViewAsType(source, R.id.et_new_merchant_name, "field 'etNewMerchantName'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMerchantName = null;
    target.etNewMerchantName = null;
    target.btnCommit = null;

    this.target = null;
  }
}
