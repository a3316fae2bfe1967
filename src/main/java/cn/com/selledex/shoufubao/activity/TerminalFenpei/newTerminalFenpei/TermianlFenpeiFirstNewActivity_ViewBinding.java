/*
 * Binds the activity's sixteen annotated view fields from a source view and clears them again in
 * unbind. The constructor looks up each layout id and stores the view in the matching field of
 * target. unbind sets every one of those fields back to null and then drops target, so a binding
 * can be released only once.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TermianlFenpeiFirstNewActivity_ViewBinding<T extends TermianlFenpeiFirstNewActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call looks up the id in source and casts the view to the given
   * class. It fails if the view is missing, and the quoted field name is used in that error
   * message.
   */
  public TermianlFenpeiFirstNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_select_merchant = Utils.findRequiredViewAsType(source, R.id.tv_select_merchant, "field 'tv_select_merchant'", TextView.class);
    target.tv_select_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_select_merchant_name, "field 'tv_select_merchant_name'", TextView.class);
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    target.et_select_merchant_mumber = Utils.findRequiredViewAsType(source, R.id.et_select_merchant_mumber, "field 'et_select_merchant_mumber'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.tv_input_sn = Utils.findRequiredViewAsType(source, R.id.tv_input_sn, "field 'tv_input_sn'", TextView.class);
    target.tv_select_sn = Utils.findRequiredViewAsType(source, R.id.tv_select_sn, "field 'tv_select_sn'", TextView.class);
    target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
    target.tv_number_title = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tv_number_title'", TextView.class);
    target.ll_input_sn = Utils.findRequiredViewAsType(source, R.id.ll_input_sn, "field 'll_input_sn'", LinearLayout.class);
    target.ll_select_termial = Utils.findRequiredViewAsType(source, R.id.ll_select_termial, "field 'll_select_termial'", LinearLayout.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    // view2 and view1 are declared as plain View, so they are looked up without a cast.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tv_select_termial = Utils.findRequiredViewAsType(source, R.id.tv_select_termial, "field 'tv_select_termial'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_select_merchant = null;
    target.tv_select_merchant_name = null;
    target.et_merchant_sn_start = null;
    target.et_merchant_sn_end = null;
    target.et_select_merchant_mumber = null;
    target.btn_next = null;
    target.tv_input_sn = null;
    target.tv_select_sn = null;
    target.tv_waring = null;
    target.tv_number_title = null;
    target.ll_input_sn = null;
    target.ll_select_termial = null;
    target.ll_select = null;
    target.view2 = null;
    target.view1 = null;
    target.tv_select_termial = null;

    // Clearing target is what makes the check above reject a repeated unbind.
    this.target = null;
  }
}
