/*
 * Connects TerminalUnbindActivity's fields to its views. The constructor looks up five text views
 * and the unbind button by id in the given root view, and routes button clicks to target.click.
 * unbind undoes each assignment, detaches the click listener and clears target, so a second unbind
 * throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalUnbindActivity_ViewBinding<T extends TerminalUnbindActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View view2131296414;

  public TerminalUnbindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type.
    target.tvMerchantNo = Utils.findRequiredViewAsType(source, R.id.tv_merchantNo, "field 'tvMerchantNo'", TextView.class);
    target.tvTerminalNo = Utils.findRequiredViewAsType(source, R.id.tv_terminal_no, "field 'tvTerminalNo'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tvXinghao'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'click'");
    target.btnUnbind = Utils.castView(view, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
    view2131296414 = view;
    // The debouncing listener drops further clicks until a re-enable it posts to the main thread
    // has run.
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

    target.tvMerchantNo = null;
    target.tvTerminalNo = null;
    target.tvBrand = null;
    target.tvXinghao = null;
    target.tvSn = null;
    target.btnUnbind = null;

    view2131296414.setOnClickListener(null);
    view2131296414 = null;

    this.target = null;
  }
}
