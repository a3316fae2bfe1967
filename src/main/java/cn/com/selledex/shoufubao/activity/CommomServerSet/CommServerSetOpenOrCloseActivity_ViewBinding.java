/*
 * Assigns the six view fields of CommServerSetOpenOrCloseActivity from views looked up by id in a
 * source view, and clears them on unbind. findRequiredViewAsType fails when a view is missing or
 * has another type, so the layout ids and field types must match the activity's @BindView fields.
 * unbind works only once, because it drops the target and a second call throws.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CommServerSetOpenOrCloseActivity_ViewBinding<T extends CommServerSetOpenOrCloseActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public CommServerSetOpenOrCloseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is not found.
    target.tv_select_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_select_merchant_name, "field 'tv_select_merchant_name'", TextView.class);
    target.tv_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.tv_merchant_sn_start, "field 'tv_merchant_sn_start'", TextView.class);
    target.tv_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.tv_merchant_sn_end, "field 'tv_merchant_sn_end'", TextView.class);
    target.tv_termial_mumber = Utils.findRequiredViewAsType(source, R.id.tv_termial_mumber, "field 'tv_termial_mumber'", TextView.class);
    target.ll_showterminal = Utils.findRequiredViewAsType(source, R.id.ll_showterminal, "field 'll_showterminal'", LinearLayout.class);
    target.btn_openorclose = Utils.findRequiredViewAsType(source, R.id.btn_openorclose, "field 'btn_openorclose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity no longer holds any of the views.
    target.tv_select_merchant_name = null;
    target.tv_merchant_sn_start = null;
    target.tv_merchant_sn_end = null;
    target.tv_termial_mumber = null;
    target.ll_showterminal = null;
    target.btn_openorclose = null;

    this.target = null;
  }
}
