/*
 * Binds BVersionRegionSetActivity's form views into its fields: two serial-number inputs, three
 * TextViews, a day input and the parent layout. unbind nulls them all and then the target. Each
 * lookup is required, so the layout must define all seven ids with matching widget classes.
 */
package cn.com.selledex.shoufubao.activity.BVersion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class BVersionRegionSetActivity_ViewBinding<T extends BVersionRegionSetActivity> implements Unbinder {
  protected T target;

  public BVersionRegionSetActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public BVersionRegionSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Start and end inputs are bound as separate EditTexts. Any check that one relates to the
    // other lies outside this binding.
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    target.tv_terminal_policy = Utils.findRequiredViewAsType(source, R.id.tv_terminal_policy, "field 'tv_terminal_policy'", TextView.class);
    // The field tvHighLimit comes from the id tv_high_limit, so the names differ in style and both
    // must change together.
    target.tvHighLimit = Utils.findRequiredViewAsType(source, R.id.tv_high_limit, "field 'tvHighLimit'", TextView.class);
    target.tv_gettype = Utils.findRequiredViewAsType(source, R.id.tv_gettype, "field 'tv_gettype'", TextView.class);
    target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);
    // ll_parent must be a LinearLayout, or the cast throws.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_merchant_sn_start = null;
    target.et_merchant_sn_end = null;
    target.tv_terminal_policy = null;
    target.tvHighLimit = null;
    target.tv_gettype = null;
    target.et_day = null;
    target.ll_parent = null;

    this.target = null;
  }
}
