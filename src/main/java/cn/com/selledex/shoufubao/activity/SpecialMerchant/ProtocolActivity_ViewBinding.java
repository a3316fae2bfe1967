/*
 * Binds ProtocolActivity's text, check box, confirm button, gesture overlay and their surrounding
 * layouts into the activity's fields, and nulls all seven in unbind. No click handlers are
 * attached here, so any handling of taps on btnConfirm or cbProtocol must be set up by the
 * activity itself.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CustomGestureOverlayView;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  public ProtocolActivity_ViewBinding(T target) {
    // Searches the window's decor view, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSignInfo = Utils.findRequiredViewAsType(source, R.id.tv_sign_info, "field 'tvSignInfo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The cast checks for CustomGestureOverlayView, so the layout must declare that class at
    // cgov_sign_content and not a plain overlay view.
    target.cgovSignContent = Utils.findRequiredViewAsType(source, R.id.cgov_sign_content, "field 'cgovSignContent'", CustomGestureOverlayView.class);
    target.flSignFrame = Utils.findRequiredViewAsType(source, R.id.fl_sign_frame, "field 'flSignFrame'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignInfo = null;
    target.tvContent = null;
    target.cbProtocol = null;
    target.btnConfirm = null;
    target.cgovSignContent = null;
    target.flSignFrame = null;
    target.llBottom = null;

    this.target = null;
  }
}
