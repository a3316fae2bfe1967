/*
 * Connects each view field of TermianlFenpeiSecondActivity to its layout view by resource id when
 * constructed, and sets those fields back to null on unbind, so they hold views only between the
 * two.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TermianlFenpeiSecondActivity_ViewBinding<T extends TermianlFenpeiSecondActivity> implements Unbinder {
  protected T target;

  public TermianlFenpeiSecondActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or has another view type;
    // the quoted field name is used in that error message.
    target.tv_select_merchant = Utils.findRequiredViewAsType(source, R.id.tv_select_merchant, "field 'tv_select_merchant'", TextView.class);
    target.tv_select_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_select_merchant_name, "field 'tv_select_merchant_name'", TextView.class);
    target.tv_merchant_sn_start = Utils.findRequiredViewAsType(source, R.id.tv_merchant_sn_start, "field 'tv_merchant_sn_start'", TextView.class);
    target.tv_merchant_sn_end = Utils.findRequiredViewAsType(source, R.id.tv_merchant_sn_end, "field 'tv_merchant_sn_end'", TextView.class);
    target.tv_fenpei_chexiao = Utils.findRequiredViewAsType(source, R.id.tv_fenpei_chexiao, "field 'tv_fenpei_chexiao'", TextView.class);
    target.tv_termial_mumber = Utils.findRequiredViewAsType(source, R.id.tv_termial_mumber, "field 'tv_termial_mumber'", TextView.class);
    target.ll_showterminal = Utils.findRequiredViewAsType(source, R.id.ll_showterminal, "field 'll_showterminal'", LinearLayout.class);
    target.btn_fenpei = Utils.findRequiredViewAsType(source, R.id.btn_fenpei, "field 'btn_fenpei'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_select_merchant = null;
    target.tv_select_merchant_name = null;
    target.tv_merchant_sn_start = null;
    target.tv_merchant_sn_end = null;
    target.tv_fenpei_chexiao = null;
    target.tv_termial_mumber = null;
    target.ll_showterminal = null;
    target.btn_fenpei = null;

    // Dropping the reference lets the activity be released and marks this binding as already
    // cleared.
    this.target = null;
  }
}
