/*
 * Connects BVersionRegionSwitchActivity's three view fields and its btn_next click to the layout,
 * and undoes this on unbind. Each required lookup fails if its view id is missing from the layout.
 * The click goes through a debouncing listener to target.click.
 */
package cn.com.selledex.shoufubao.activity.BVersion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class BVersionRegionSwitchActivity_ViewBinding<T extends BVersionRegionSwitchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnNextView;

  public BVersionRegionSwitchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.et_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_start, "field 'et_merchant_sn_start'", EditText.class);
    target.et_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.et_merchant_sn_end, "field 'et_merchant_sn_end'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    btnNextView = view;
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
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_parent = null;
    target.et_merchant_sn_start = null;
    target.et_merchant_sn_end = null;


    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
