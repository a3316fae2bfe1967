/*
 * Binds the city, MCC and new-name text views of the shop-name layout into
 * VipUpdateShopNameActivity and sends debounced clicks on the apply button to its click(View)
 * method. unbind() nulls those fields, removes the listener, and throws if it is called a second
 * time.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipUpdateShopNameActivity_ViewBinding<T extends VipUpdateShopNameActivity> implements Unbinder {
  protected T target;

  private View viewApplyNewName;

  public VipUpdateShopNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_shopNameCity = Utils.findRequiredViewAsType(source, R.id.tv_shopNameCity, "field 'tv_shopNameCity'", TextView.class);
    target.tv_shopNameMcc = Utils.findRequiredViewAsType(source, R.id.tv_shopNameMcc, "field 'tv_shopNameMcc'", TextView.class);
    target.tv_newName = Utils.findRequiredViewAsType(source, R.id.tv_newName, "field 'tv_newName'", TextView.class);
    // The apply button has no field on the activity, so viewApplyNewName is the only reference
    // that unbind() can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_applyNewName, "method 'click'");
    viewApplyNewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_shopNameCity = null;
    target.tv_shopNameMcc = null;
    target.tv_newName = null;

    viewApplyNewName.setOnClickListener(null);
    viewApplyNewName = null;

    this.target = null;
  }
}
