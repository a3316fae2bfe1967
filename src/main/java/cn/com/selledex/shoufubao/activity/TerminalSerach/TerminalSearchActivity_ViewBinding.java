/*
 * Wires a TerminalSearchActivity to views found under a source View and sends clicks on three of
 * them to the activity's click(View) method. The constructor looks up each required id under the
 * source, casts it and stores it in the matching target field. It keeps the three clickable views
 * in its own fields so that unbind can later detach their listeners. unbind clears every field it
 * filled, removes those listeners and drops the target, so each binding can be undone only once.
 */
package cn.com.selledex.shoufubao.activity.TerminalSerach;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

/**
 * The type bound T lets the same binding serve TerminalSearchActivity or a subclass of it.
 */
public class TerminalSearchActivity_ViewBinding<T extends TerminalSearchActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can reach this view again and remove its click listener.
   */
  private View lvTypeView;

  private View rlEndTimeView;

  private View rlStartTimeView;

  public TerminalSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_sersn = Utils.findRequiredViewAsType(source, R.id.et_sersn, "field 'et_sersn'", EditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.lvBrand = Utils.findRequiredViewAsType(source, R.id.lv_brand, "field 'lvBrand'", LineView.class);
    target.lvXinghao = Utils.findRequiredViewAsType(source, R.id.lv_xinghao, "field 'lvXinghao'", LineView.class);
    target.lvIsBind = Utils.findRequiredViewAsType(source, R.id.lv_is_bind, "field 'lvIsBind'", LineView.class);
    // The view is fetched untyped and cast on the next line, because the one object both fills the
    // field and receives the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.lv_type, "field 'lv_type' and method 'click'");
    target.lv_type = Utils.castView(view, R.id.lv_type, "field 'lv_type'", LineView.class);
    lvTypeView = view;
    // All three listeners call the same target.click(View), so that method must tell the views
    // apart by the view it is given; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lv_is_active = Utils.findRequiredViewAsType(source, R.id.lv_is_active, "field 'lv_is_active'", LineView.class);
    target.lvIsChuku = Utils.findRequiredViewAsType(source, R.id.lv_is_chuku, "field 'lvIsChuku'", LineView.class);
    target.lvIsZhishu = Utils.findRequiredViewAsType(source, R.id.lv_is_zhishu, "field 'lvIsZhishu'", LineView.class);
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchant_no, "field 'etMerchantNo'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.llIsZhishuInput = Utils.findRequiredViewAsType(source, R.id.ll_is_zhishu_input, "field 'llIsZhishuInput'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'click'");
    target.rl_end_time = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time' and method 'click'");
    target.rl_start_time = Utils.castView(view, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_sersn = null;
    target.iv_scan = null;
    target.lvBrand = null;
    target.lvXinghao = null;
    target.lvIsBind = null;
    target.lv_type = null;
    target.lv_is_active = null;
    target.lvIsChuku = null;
    target.lvIsZhishu = null;
    target.etMerchantNo = null;
    target.etMerchantName = null;
    target.llIsZhishuInput = null;
    target.btnSearch = null;
    target.rl_end_time = null;
    target.tv_start_date = null;
    target.rl_start_time = null;
    target.tv_end_date = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    lvTypeView.setOnClickListener(null);
    lvTypeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;

    this.target = null;
  }
}
