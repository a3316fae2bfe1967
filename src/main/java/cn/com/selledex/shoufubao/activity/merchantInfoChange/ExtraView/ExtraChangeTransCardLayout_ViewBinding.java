/*
 * Looks up the container and the three radio buttons of ExtraChangeTransCardLayout by id in the
 * source view and assigns them to its fields. unbind nulls the fields and drops the target.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ExtraChangeTransCardLayout_ViewBinding<T extends ExtraChangeTransCardLayout> implements Unbinder {
  protected T target;

  public ExtraChangeTransCardLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source or if the view found is not of the
    // expected class.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.rb_loancard = Utils.findRequiredViewAsType(source, R.id.rb_loancard, "field 'rb_loancard'", RadioButton.class);
    target.rb_debitcard = Utils.findRequiredViewAsType(source, R.id.rb_debitcard, "field 'rb_debitcard'", RadioButton.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_layout = null;
    target.rb_loancard = null;
    target.rb_debitcard = null;
    target.rb_all = null;

    // Clearing the target is what turns a later unbind into the exception above.
    this.target = null;
  }
}
