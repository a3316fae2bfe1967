/*
 * Looks up the four views of ExtraChangeMerchLevelLayout by id in the source view and assigns them
 * to its package-visible fields. unbind nulls each field and drops the target.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ExtraChangeMerchLevelLayout_ViewBinding<T extends ExtraChangeMerchLevelLayout> implements Unbinder {
  protected T target;

  public ExtraChangeMerchLevelLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source or if the view found is not of the
    // expected type.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'et_cardNo'", TextView.class);
    target.et_pid = Utils.findRequiredViewAsType(source, R.id.et_pid, "field 'et_pid'", TextView.class);
    target.et_reserveMobile = Utils.findRequiredViewAsType(source, R.id.et_reserveMobile, "field 'et_reserveMobile'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_layout = null;
    target.et_cardNo = null;
    target.et_pid = null;
    target.et_reserveMobile = null;

    // Dropping the target makes any later unbind fail fast instead of silently doing nothing.
    this.target = null;
  }
}
