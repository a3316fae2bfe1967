/*
 * Binds UnionPayOpenActivity's seven view fields to views under a root view and routes taps on the
 * submit button to the activity's click method. The constructor fills the fields and sets the
 * listener; unbind clears both and may run only once.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class UnionPayOpenActivity_ViewBinding<T extends UnionPayOpenActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the listener after target.btn_submit has been nulled.
   */
  private View btnSubmitView;

  public UnionPayOpenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", FrameLayout.class);
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'click'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener passes the tapped view to target.click. target is final so this
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_accountNo = Utils.findRequiredViewAsType(source, R.id.tv_accountNo, "field 'tv_accountNo'", TextView.class);
    target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
    target.tv_selectkhh = Utils.findRequiredViewAsType(source, R.id.tv_selectkhh, "field 'tv_selectkhh'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_content = null;
    target.rl_success = null;
    target.btn_submit = null;
    target.tv_accountNo = null;
    target.tv_cardNo = null;
    target.tv_selectkhh = null;
    target.et_phone = null;

    // Removing the listener drops the button's reference to the anonymous class, which in turn
    // refers to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
