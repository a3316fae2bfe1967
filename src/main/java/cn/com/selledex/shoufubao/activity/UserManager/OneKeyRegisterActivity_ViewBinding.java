/*
 * Binds the registration screen's two password inputs and two show-password check boxes. Check
 * changes on the boxes go to onCheckChange, and taps on the register button and the close icon go
 * to click. The two kinds of listener are attached differently: the check boxes use an
 * OnCheckedChangeListener set through a CompoundButton cast and are not debounced, while the two
 * buttons use debounced click listeners. unbind undoes each kind with its own setter, so a view
 * moved from one kind to the other must be changed in both places.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class OneKeyRegisterActivity_ViewBinding<T extends OneKeyRegisterActivity> implements Unbinder {
  protected T target;

  private View viewBtnRegister;

  private View viewIvFinish;

  private View viewCbShowpsd;

  private View viewCbShowConfirmpsd;

  public OneKeyRegisterActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneKeyRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    target.etPrPasswd = Utils.findRequiredViewAsType(source, R.id.et_pr_passwd, "field 'etPrPasswd'", EditText.class);
    // The CompoundButton cast below relies on this view being a CheckBox, which castView has just
    // checked.
    view = Utils.findRequiredView(source, R.id.cb_showpsd, "field 'cbShowPsd' and method 'onCheckChange'");
    target.cbShowPsd = Utils.castView(view, R.id.cb_showpsd, "field 'cbShowPsd'", CheckBox.class);
    viewCbShowpsd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Receives the box and its new state; Android also calls this when the state is changed
        // from code, not only when the user taps.
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_show_confirmpsd, "field 'cbShowConfirmpsd' and method 'onCheckChange'");
    target.cbShowConfirmpsd = Utils.castView(view, R.id.cb_show_confirmpsd, "field 'cbShowConfirmpsd'", CheckBox.class);
    viewCbShowConfirmpsd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    // The button gets no field, only a listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'click'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'click'");
    viewIvFinish = view;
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

    target.etPasswd = null;
    target.etPrPasswd = null;
    target.cbShowPsd = null;
    target.cbShowConfirmpsd = null;

    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    ((CompoundButton) viewCbShowpsd).setOnCheckedChangeListener(null);
    // The check listeners are removed with setOnCheckedChangeListener(null);
    // setOnClickListener(null) would have left them attached.
    viewCbShowpsd = null;
    ((CompoundButton) viewCbShowConfirmpsd).setOnCheckedChangeListener(null);
    viewCbShowConfirmpsd = null;

    this.target = null;
  }
}
