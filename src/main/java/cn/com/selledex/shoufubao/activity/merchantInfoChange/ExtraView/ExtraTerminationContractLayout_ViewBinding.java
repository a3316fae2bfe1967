/*
 * Binds four views of an ExtraTerminationContractLayout: the constructor looks each one up by id
 * in the given source view and assigns it to the target's field, and unbind clears those same
 * fields and then drops the target.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ExtraTerminationContractLayout_ViewBinding<T extends ExtraTerminationContractLayout> implements Unbinder {
  protected T target;

  public ExtraTerminationContractLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.cb_mchtStatus = Utils.findRequiredViewAsType(source, R.id.cb_mchtStatus, "field 'cb_mchtStatus'", CheckBox.class);
    target.ll_changeApplyId = Utils.findRequiredViewAsType(source, R.id.ll_changeApplyId, "field 'll_changeApplyId'", LinearLayout.class);
    target.tv_changeApplyId = Utils.findRequiredViewAsType(source, R.id.tv_changeApplyId, "field 'tv_changeApplyId'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice; target
    // itself is nulled only after every view field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_layout = null;
    target.cb_mchtStatus = null;
    target.ll_changeApplyId = null;
    target.tv_changeApplyId = null;

    this.target = null;
  }
}
