/*
 * Connects MerchantQueryListActivity's four view fields to views found by id under a source view,
 * and later releases them. The constructor fills the fields at once; unbind nulls them and drops
 * the target. A second unbind throws, so unbind may run only once per binding.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantQueryListActivity_ViewBinding<T extends MerchantQueryListActivity> implements Unbinder {
  protected T target;

  public MerchantQueryListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // ivMerchant receives a ListView, so the layout's view with this id must be a ListView or the
    // lookup fails.
    target.ivMerchant = Utils.findRequiredViewAsType(source, R.id.ivMerchant, "field 'ivMerchant'", ListView.class);
    target.etInputMerchantName = Utils.findRequiredViewAsType(source, R.id.et_input_merchantName, "field 'etInputMerchantName'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTop = null;
    target.ivMerchant = null;
    target.etInputMerchantName = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
