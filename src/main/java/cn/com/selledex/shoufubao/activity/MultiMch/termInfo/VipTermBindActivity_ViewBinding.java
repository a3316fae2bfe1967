/*
 * Sets up ButterKnife bindings for VipTermBindActivity. The constructor looks up each annotated id
 * under the source view, checks it has the declared type, and stores it in the matching field;
 * unbind clears those fields. The target reference doubles as the bound-state marker, so only one
 * unbind can succeed.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.termInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class VipTermBindActivity_ViewBinding<T extends VipTermBindActivity> implements Unbinder {
  protected T target;

  public VipTermBindActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, naming the field from
    // the given string in its message.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_terminal_bind_content, "field 'layoutContent'", LinearLayout.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_terminal_bind_result, "field 'imgResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_terminal_bind_result, "field 'tvResult'", TextView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_terminal_bind_result, "field 'layoutResult'", LinearLayout.class);
    target.mlineViewMerNo = Utils.findRequiredViewAsType(source, R.id.line_terminal_bind_merNo, "field 'mlineViewMerNo'", LineView.class);
    target.mlineViewTermId = Utils.findRequiredViewAsType(source, R.id.line_terminal_bind_termId, "field 'mlineViewTermId'", LineView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.et_sersn = Utils.findRequiredViewAsType(source, R.id.et_sersn, "field 'et_sersn'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutContent = null;
    target.imgResult = null;
    target.tvResult = null;
    target.layoutResult = null;
    target.mlineViewMerNo = null;
    target.mlineViewTermId = null;
    target.iv_scan = null;
    target.et_sersn = null;
    target.btnConfirm = null;

    // Clearing target makes any later unbind call fail the check above.
    this.target = null;
  }
}
