/*
 * Binds seven views of EProtocolActivity from its decor view: the tvContent text, a
 * CustomGestureOverlayView, the confirm Button, a CheckBox, the tvSignInfo text, a bottom
 * LinearLayout and a FrameLayout. Nothing here attaches a listener, and unbind nulls the same
 * seven fields.
 */
package cn.com.selledex.shoufubao.activity;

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

public class EProtocolActivity_ViewBinding<T extends EProtocolActivity> implements Unbinder {
  protected T target;

  public EProtocolActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public EProtocolActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // cgov_sign_content must be a CustomGestureOverlayView or a subclass of it in the layout; any
    // other class fails the typed lookup with IllegalStateException at bind time.
    target.cgovSignContent = Utils.findRequiredViewAsType(source, R.id.cgov_sign_content, "field 'cgovSignContent'", CustomGestureOverlayView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvSignInfo = Utils.findRequiredViewAsType(source, R.id.tv_sign_info, "field 'tvSignInfo'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.flSignFrame = Utils.findRequiredViewAsType(source, R.id.fl_sign_frame, "field 'flSignFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clears the same seven fields that the constructor sets, so a view added above must also be
    // nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.cgovSignContent = null;
    target.btnConfirm = null;
    target.cbProtocol = null;
    target.tvSignInfo = null;
    target.llBottom = null;
    target.flSignFrame = null;

    this.target = null;
  }
}
