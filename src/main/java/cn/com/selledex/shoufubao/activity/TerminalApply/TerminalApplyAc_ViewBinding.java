/*
 * Binds TerminalApplyAc's views with ButterKnife: three read-only text fields, a number input and
 * four tappable views. Each tappable view gets a debounced listener that calls the activity's
 * single click(View), and is kept in a private field so unbind() can detach it. unbind() nulls
 * every bound field, clears those listeners and drops the target, so only one call is allowed.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalApplyAc_ViewBinding<T extends TerminalApplyAc> implements Unbinder {
  protected T target;

  private View viewTvType;

  private View viewTvJian;

  private View viewTvJia;

  private View viewBtnApply;

  public TerminalApplyAc_ViewBinding(T target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalApplyAc_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // findRequiredView throws if tv_type is missing from the layout; the message names both the
    // field and the click method it feeds.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'click'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvJian and tvJia both route to click(View) like the other tappable views, so that method
    // tells them apart by view id; etNum gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'click'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    viewTvJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'click'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    viewTvJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'click'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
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
    // Throws on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvJian = null;
    target.etNum = null;
    target.tvJia = null;
    target.btnApply = null;

    // Listeners capture target, so they are cleared to let the activity go even if a view outlives
    // it.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvJian.setOnClickListener(null);
    viewTvJian = null;
    viewTvJia.setOnClickListener(null);
    viewTvJia = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;

    this.target = null;
  }
}
