/*
 * Attaches AgentCodeCardBindActivity to its layout: it fills its view fields and sends clicks on
 * btn_submit, tv_city and iv_scan to the shared click method through DebouncingOnClickListener
 * instances. Each clickable view is also kept in its own field so unbind can detach its listener.
 * unbind then nulls every bound field, and calling it again throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.aggcodemanage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentCodeCardBindActivity_ViewBinding<T extends AgentCodeCardBindActivity> implements Unbinder {
  protected T target;

  /**
   * Submit button view, kept only to remove its listener in unbind.
   */
  private View view2131296411;

  /**
   * Region text view, kept only to remove its listener in unbind.
   */
  private View view2131298880;

  /**
   * Scan icon view, kept only to remove its listener in unbind.
   */
  private View view2131297243;

  public AgentCodeCardBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // One lookup serves both the btn_submit field and its click listener; castView checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'click'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvMchtCd = Utils.findRequiredViewAsType(source, R.id.tv_mchtCd, "field 'tvMchtCd'", TextView.class);
    target.et_sn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'et_sn'", TextView.class);
    target.et_merchantname = Utils.findRequiredViewAsType(source, R.id.et_merchantname, "field 'et_merchantname'", EditText.class);
    // The region text is both a bound field and a click target that opens the region picker
    // through click.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'click'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view2131298880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.et_detailaddress = Utils.findRequiredViewAsType(source, R.id.et_detailaddress, "field 'et_detailaddress'", EditText.class);
    // The scan icon has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
    view2131297243 = view;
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
    // target is set to null at the end of unbind, so a second call fails here before touching any
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_content = null;
    target.btn_submit = null;
    target.tvShopName = null;
    target.tvMchtCd = null;
    target.et_sn = null;
    target.et_merchantname = null;
    target.tv_city = null;
    target.tv_tip = null;
    target.et_detailaddress = null;

    // Each of the three views kept above loses its listener, so no click reaches the activity
    // after unbinding.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131298880.setOnClickListener(null);
    view2131298880 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;

    this.target = null;
  }
}
