/*
 * Binds the views of a DeviceProcessActivity from a source view into the activity's fields, and
 * wires four of them to its onClickView handler. The constructor looks up each required view by id
 * and casts it to the field's type. It keeps the four clickable views in private fields so their
 * listeners can be cleared later. unbind reverses all of this: it nulls every bound field,
 * detaches the four click listeners and drops the target. A second call to unbind throws
 * IllegalStateException.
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

public class DeviceProcessActivity_ViewBinding<T extends DeviceProcessActivity> implements Unbinder {
  /**
   * Held until unbind runs and set to null there; that null is what marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; each is set in the
   * constructor together with the matching target field.
   */
  private View view2131299163;

  private View view2131299588;

  private View view2131296391;

  private View view2131297711;

  public DeviceProcessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_directlyAccount = Utils.findRequiredViewAsType(source, R.id.tv_directlyAccount, "field 'tv_directlyAccount'", TextView.class);
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // same view also needs a click listener; the description names both the field and the method,
    // so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.tv_input_sn, "field 'tv_input_sn' and method 'onClickView'");
    target.tv_input_sn = Utils.castView(view, R.id.tv_input_sn, "field 'tv_input_sn'", TextView.class);
    view2131299163 = view;
    // DebouncingOnClickListener passes clicks on to doClick and drops rapid repeats; tv_input_sn,
    // tv_select_sn, btn_next and ll_select all forward to the one onClickView, which receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_sn, "field 'tv_select_sn' and method 'onClickView'");
    target.tv_select_sn = Utils.castView(view, R.id.tv_select_sn, "field 'tv_select_sn'", TextView.class);
    view2131299588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.et_startDevice = Utils.findRequiredViewAsType(source, R.id.et_startDevice, "field 'et_startDevice'", EditText.class);
    target.et_endDevice = Utils.findRequiredViewAsType(source, R.id.et_endDevice, "field 'et_endDevice'", EditText.class);
    target.et_deviceNum = Utils.findRequiredViewAsType(source, R.id.et_deviceNum, "field 'et_deviceNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickView'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
    target.tv_number_title = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tv_number_title'", TextView.class);
    target.ll_input_sn = Utils.findRequiredViewAsType(source, R.id.ll_input_sn, "field 'll_input_sn'", LinearLayout.class);
    target.ll_select_termial = Utils.findRequiredViewAsType(source, R.id.ll_select_termial, "field 'll_select_termial'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onClickView'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_selectDevice = Utils.findRequiredViewAsType(source, R.id.tv_selectDevice, "field 'tv_selectDevice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_directlyAccount = null;
    target.tv_agentName = null;
    target.tv_input_sn = null;
    target.tv_select_sn = null;
    target.et_startDevice = null;
    target.et_endDevice = null;
    target.et_deviceNum = null;
    target.btn_next = null;
    target.tv_waring = null;
    target.tv_number_title = null;
    target.ll_input_sn = null;
    target.ll_select_termial = null;
    target.ll_select = null;
    target.tv_selectDevice = null;

    // Listeners are removed because the anonymous listener classes capture target; clearing them
    // stops the kept views from holding a reference to the activity.
    view2131299163.setOnClickListener(null);
    view2131299163 = null;
    view2131299588.setOnClickListener(null);
    view2131299588 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;

    this.target = null;
  }
}
