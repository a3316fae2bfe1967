/*
 * Binds BecameAgentVip's quantity input, name and phone labels, and three clickable views. Each
 * clickable view forwards its debounced click to the activity's single click method, passing the
 * clicked view. Two of them are also stored in fields, while btn_apply is only wired for clicks.
 * unbind nulls the fields, removes all three listeners and drops the target.
 */
package cn.com.selledex.shoufubao.activity.BecameAgent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class BecameAgentVip_ViewBinding<T extends BecameAgentVip> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can detach the listeners.
   */
  private View viewTvJian;

  private View viewTvJia;

  private View viewBtnApply;

  public BecameAgentVip_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public BecameAgentVip_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_jian is looked up once, then cast for the field and given a listener, so it is both a
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'click'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    viewTvJian = view;
    // All three listeners call the same method with the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'click'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    viewTvJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_apply has no field on the activity, so this saved reference is the only handle to it.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'click'");
    viewBtnApply = view;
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

    target.etNum = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvJian = null;
    target.tvJia = null;

    // Each listener is removed before the reference is nulled. Reversing the two lines would throw
    // a NullPointerException.
    viewTvJian.setOnClickListener(null);
    viewTvJian = null;
    viewTvJia.setOnClickListener(null);
    viewTvJia = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;

    this.target = null;
  }
}
