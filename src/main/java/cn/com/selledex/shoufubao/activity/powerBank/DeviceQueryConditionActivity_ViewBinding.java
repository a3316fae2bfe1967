/*
 * Connects the query-condition screen to its layout by looking up eleven fields under a root view.
 * Seven of them also send clicks to the activity's single onClickView, which receives the clicked
 * view: tv_brand, tv_model, tv_deviceStatus, tv_disGoodsTime, rl_start_time, rl_end_time and
 * btn_search. Each clickable view is kept in a private field, so unbind can remove its listener
 * after nulling the activity's fields and before dropping target.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class DeviceQueryConditionActivity_ViewBinding<T extends DeviceQueryConditionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.tv_brand so unbind can still reach the view after the activity field is
   * cleared. The same holds for the six fields below.
   */
  private View viewTvBrand;

  private View viewTvModel;

  private View viewTvDeviceStatus;

  private View viewTvDisGoodsTime;

  private View viewRlStartTime;

  private View viewRlEndTime;

  private View viewBtnSearch;

  public DeviceQueryConditionActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below call target.onClickView.
   */
  public DeviceQueryConditionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found once as a plain View, then cast for
    // the field and stored for unbind.
    View view;
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    // The description names both the field and the method, so the exception for a missing id says
    // what the binding needed.
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tv_brand' and method 'onClickView'");
    // castView throws IllegalStateException if tv_brand is not a TextView in this layout.
    target.tv_brand = Utils.castView(view, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    viewTvBrand = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a reset it posts to the
    // main thread has run. A quick double tap therefore reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'onClickView'");
    target.tv_model = Utils.castView(view, R.id.tv_model, "field 'tv_model'", TextView.class);
    viewTvModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.et_deviceNum = Utils.findRequiredViewAsType(source, R.id.et_deviceNum, "field 'et_deviceNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_deviceStatus, "field 'tv_deviceStatus' and method 'onClickView'");
    target.tv_deviceStatus = Utils.castView(view, R.id.tv_deviceStatus, "field 'tv_deviceStatus'", TextView.class);
    viewTvDeviceStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disGoodsTime, "field 'tv_disGoodsTime' and method 'onClickView'");
    target.tv_disGoodsTime = Utils.castView(view, R.id.tv_disGoodsTime, "field 'tv_disGoodsTime'", TextView.class);
    viewTvDisGoodsTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tv_start_date and tv_end_date get no listener here; taps for the dates are bound through
    // rl_start_time and rl_end_time below.
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time' and method 'onClickView'");
    target.rl_start_time = Utils.castView(view, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
    viewRlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'onClickView'");
    target.rl_end_time = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
    viewRlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The id is btn_search but the field is btnSearch. The description names the field, so an
    // error points at the Java side.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClickView'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_shopName = null;
    target.tv_brand = null;
    target.tv_model = null;
    target.et_deviceNum = null;
    target.tv_deviceStatus = null;
    target.tv_disGoodsTime = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.rl_start_time = null;
    target.rl_end_time = null;
    target.btnSearch = null;

    // Listeners are removed after the fields are nulled. This works because the views are held
    // here, not read back from target.
    viewTvBrand.setOnClickListener(null);
    viewTvBrand = null;
    viewTvModel.setOnClickListener(null);
    viewTvModel = null;
    viewTvDeviceStatus.setOnClickListener(null);
    viewTvDeviceStatus = null;
    viewTvDisGoodsTime.setOnClickListener(null);
    viewTvDisGoodsTime = null;
    viewRlStartTime.setOnClickListener(null);
    viewRlStartTime = null;
    viewRlEndTime.setOnClickListener(null);
    viewRlEndTime = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    this.target = null;
  }
}
