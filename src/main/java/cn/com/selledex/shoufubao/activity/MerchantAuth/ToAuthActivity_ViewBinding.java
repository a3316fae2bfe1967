/*
 * Binds the three text views and the code image of a ToAuthActivity to the fields its @BindView
 * annotations name. unbind() nulls all four and then the target, so the activity no longer holds
 * its views.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ToAuthActivity_ViewBinding<T extends ToAuthActivity> implements Unbinder {
  protected T target;

  public ToAuthActivity_ViewBinding(T target) {
    // Lookups start at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ToAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id missing from the layout, or bound to a view of another class, makes the constructor
    // throw IllegalStateException.
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.ivCode = null;

    this.target = null;
  }
}
