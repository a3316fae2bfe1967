/*
 * Binds seven views of TermHandSignActivity from the decor view: a SignPaintView, the btnSubmit
 * Button, the tv_clear text, the iv_left_prev ImageButton, two TextViews and a CheckBox. No
 * listeners are set here, so any click handling is left to the activity.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.tx.view.SignPaintView;

public class TermHandSignActivity_ViewBinding<T extends TermHandSignActivity> implements Unbinder {
  protected T target;

  public TermHandSignActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermHandSignActivity_ViewBinding(T target, View source) {
    this.target = target;

    // SignPaintView comes from the activity.tx.view package; the layout must declare that class or
    // a subclass of it for the typed lookup to pass.
    target.paintView = Utils.findRequiredViewAsType(source, R.id.paintView, "field 'paintView'", SignPaintView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    target.iv_left_prev = Utils.findRequiredViewAsType(source, R.id.iv_left_prev, "field 'iv_left_prev'", ImageButton.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_auth_protocol = Utils.findRequiredViewAsType(source, R.id.tv_auth_protocol, "field 'tv_auth_protocol'", TextView.class);
    target.check_protocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'check_protocol'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the fields are cleared they are null, so activity code that touches them after unbind
    // would get a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paintView = null;
    target.btnSubmit = null;
    target.tv_clear = null;
    target.iv_left_prev = null;
    target.tv_content2 = null;
    target.tv_auth_protocol = null;
    target.check_protocol = null;

    this.target = null;
  }
}
