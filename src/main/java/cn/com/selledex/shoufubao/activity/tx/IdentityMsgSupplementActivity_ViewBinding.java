/*
 * Binds two image views and a confirm button to views looked up by id, and clears them on unbind.
 * No click handler is attached here, so any listener on the button or images must be set by the
 * activity itself.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class IdentityMsgSupplementActivity_ViewBinding<T extends IdentityMsgSupplementActivity> implements Unbinder {
  protected T target;

  public IdentityMsgSupplementActivity_ViewBinding(T target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityMsgSupplementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type, so both images and the button
    // must be in the layout.
    target.ib_identiy_front = Utils.findRequiredViewAsType(source, R.id.ib_identiy_front, "field 'ib_identiy_front'", ImageView.class);
    target.ib_identiy_side = Utils.findRequiredViewAsType(source, R.id.ib_identiy_side, "field 'ib_identiy_side'", ImageView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ib_identiy_front = null;
    target.ib_identiy_side = null;
    target.btn_confirm = null;

    this.target = null;
  }
}
