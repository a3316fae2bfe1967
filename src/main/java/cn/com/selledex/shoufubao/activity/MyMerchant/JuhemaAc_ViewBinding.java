/*
 * Connects a JuhemaAc screen to its layout: the constructor finds the one ImageView by id under
 * the given source view and stores it on the target, and unbind clears it and then drops the
 * target.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class JuhemaAc_ViewBinding<T extends JuhemaAc> implements Unbinder {
  protected T target;

  public JuhemaAc_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
