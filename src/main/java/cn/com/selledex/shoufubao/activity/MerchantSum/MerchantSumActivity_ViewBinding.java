/*
 * Binds MerchantSumActivity's two LinearLayout rows, search button, three EditText inputs and two
 * TextViews, all as plain field lookups. No listeners are attached. Unbind nulls the eight fields
 * and the target, so a second unbind throws.
 */
package cn.com.selledex.shoufubao.activity.MerchantSum;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantSumActivity_ViewBinding<T extends MerchantSumActivity> implements Unbinder {
  protected T target;

  public MerchantSumActivity_ViewBinding(T target) {
    // Roots the lookups at the window's decor view, which needs the content set first.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // rlIsactive and rlTermialPolicy are typed LinearLayout, so the layout's views with these ids
    // must be LinearLayouts.
    target.rlIsactive = Utils.findRequiredViewAsType(source, R.id.rl_isactive, "field 'rlIsactive'", LinearLayout.class);
    target.rlTermialPolicy = Utils.findRequiredViewAsType(source, R.id.rl_termial_policy, "field 'rlTermialPolicy'", LinearLayout.class);
    // btnSearch is only looked up here, unlike the rate-modify and return-money search bindings,
    // which route the button's click; this binding attaches no listener.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchant_no, "field 'etMerchantNo'", EditText.class);
    target.etTerminalNo = Utils.findRequiredViewAsType(source, R.id.et_terminal_no, "field 'etTerminalNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTermialPolicy = Utils.findRequiredViewAsType(source, R.id.tv_termial_policy, "field 'tvTermialPolicy'", TextView.class);
    target.tv_isactive = Utils.findRequiredViewAsType(source, R.id.tv_isactive, "field 'tv_isactive'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlIsactive = null;
    target.rlTermialPolicy = null;
    target.btnSearch = null;
    target.etMerchantNo = null;
    target.etTerminalNo = null;
    target.etPhone = null;
    target.tvTermialPolicy = null;
    target.tv_isactive = null;

    this.target = null;
  }
}
