/*
 * Wires a TerminalPushActivity's view fields to the views of its layout and later releases them.
 * The constructor looks up twelve resource ids under the given source view and stores each one,
 * cast to the field's declared type, into the target. unbind nulls those same twelve fields and
 * then drops the target reference, so the object can be unbound only once.
 */
package cn.com.selledex.shoufubao.activity.TerminalInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class TerminalPushActivity_ViewBinding<T extends TerminalPushActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or its view has another type, and
   * its error message reports the quoted field name. Every id here must therefore exist in the
   * layout the activity inflates.
   */
  public TerminalPushActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.line_terminal_policyType = Utils.findRequiredViewAsType(source, R.id.line_terminal_policyType, "field 'line_terminal_policyType'", LineView.class);
    target.lineViewBrand = Utils.findRequiredViewAsType(source, R.id.line_terminal_push_brand, "field 'lineViewBrand'", LineView.class);
    target.lineViewModel = Utils.findRequiredViewAsType(source, R.id.line_terminal_push_model, "field 'lineViewModel'", LineView.class);
    target.lineViewSnNum = Utils.findRequiredViewAsType(source, R.id.line_terminal_push_snNum, "field 'lineViewSnNum'", LineView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_terminal_push_content, "field 'layoutContent'", LinearLayout.class);
    target.lvIsDongjie = Utils.findRequiredViewAsType(source, R.id.lv_is_dongjie, "field 'lvIsDongjie'", LineView.class);
    target.lvDongjieDsc = Utils.findRequiredViewAsType(source, R.id.lv_dongjie_dsc, "field 'lvDongjieDsc'", LineView.class);
    target.lvYajinFanhuan = Utils.findRequiredViewAsType(source, R.id.lv_yajin_fanhuan, "field 'lvYajinFanhuan'", LineView.class);
    target.lv_xinzhen = Utils.findRequiredViewAsType(source,R.id.lv_xinzhen,"field 'lv_xinzhen'",LineView.class);
    target.ll_diydj = Utils.findRequiredViewAsType(source,R.id.ll_diydj,"field 'll_diydj'",LinearLayout.class);
    target.et_djie_number = Utils.findRequiredViewAsType(source,R.id.et_djie_number,"field 'et_djie_number'",EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than nulling the fields of an already-cleared target
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line_terminal_policyType = null;
    target.lineViewBrand = null;
    target.lineViewModel = null;
    target.lineViewSnNum = null;
    target.btnConfirm = null;
    target.layoutContent = null;
    target.lvIsDongjie = null;
    target.lvDongjieDsc = null;
    target.lvYajinFanhuan = null;
    target.lv_xinzhen = null;
    target.ll_diydj = null;
    target.et_djie_number = null;

    this.target = null;
  }
}
