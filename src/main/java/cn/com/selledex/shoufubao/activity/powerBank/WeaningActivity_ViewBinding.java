/*
 * Binds eight fields of the screen and sends clicks from btn_bind, ll_brand, ll_xinghao and
 * iv_scan to the activity's single click method, which gets the tapped view. The four clickable
 * views are kept in private fields. iv_scan has no activity field, and the other three fields are
 * nulled before their listeners are removed in unbind.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class WeaningActivity_ViewBinding<T extends WeaningActivity> implements Unbinder {
  protected T target;

  private View viewBtnBind;

  private View viewLlBrand;

  private View viewLlXinghao;

  private View viewIvScan;

  /**
   * Lookups start at the window decor view, so bind after setContentView.
   */
  public WeaningActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeaningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view is reused: each clickable id is found as a plain View, cast into the field, stored for
    // unbind and then given a debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'click'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    viewBtnBind = view;
    // Debounced: a second tap before the posted reset has run on the main thread is dropped, so
    // click does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvMerchantNo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_no, "field 'tvMerchantNo'", TextView.class);
    target.tvTerminalNo = Utils.findRequiredViewAsType(source, R.id.tv_terminal_no, "field 'tvTerminalNo'", TextView.class);
    // tvBrand and tvXinghao get no listener; taps for those rows are bound on ll_brand and
    // ll_xinghao below.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tvXinghao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'click'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    viewLlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xinghao, "field 'llXinghao' and method 'click'");
    target.llXinghao = Utils.castView(view, R.id.ll_xinghao, "field 'llXinghao'", LinearLayout.class);
    viewLlXinghao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_terminal_no = Utils.findRequiredViewAsType(source, R.id.et_terminal_no, "field 'et_terminal_no'", EditText.class);
    // iv_scan only has a click binding, so no cast is made and no activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBind = null;
    target.tvMerchantNo = null;
    target.tvTerminalNo = null;
    target.tvBrand = null;
    target.tvXinghao = null;
    target.llBrand = null;
    target.llXinghao = null;
    target.et_terminal_no = null;

    // Each stored view loses its listener here, so it no longer calls into the activity after
    // unbind.
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewLlXinghao.setOnClickListener(null);
    viewLlXinghao = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;

    this.target = null;
  }
}
