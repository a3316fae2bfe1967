package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyChangeTransCardTypeActivity_ViewBinding<T extends ApplyChangeTransCardTypeActivity> implements Unbinder {
  protected T target;

  public ApplyChangeTransCardTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_loancard = Utils.findRequiredViewAsType(source, R.id.rb_loancard, "field 'rb_loancard'", RadioButton.class);
    target.rb_debitcard = Utils.findRequiredViewAsType(source, R.id.rb_debitcard, "field 'rb_debitcard'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rb_all = null;
    target.rb_loancard = null;
    target.rb_debitcard = null;

    this.target = null;
  }
}
