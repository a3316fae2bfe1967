/*
 * Binds VipGasCardActivity's balance label and sends clicks on the bind-card and detail labels to
 * one handler, onClickView. Only the balance label is stored on the activity. The two clickable
 * views live in handles here, so unbind can remove their listeners before clearing the target. A
 * second unbind throws.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipGasCardActivity_ViewBinding<T extends VipGasCardActivity> implements Unbinder {
  protected T target;

  /**
   * These handles exist only for unbind; neither view is a field of the activity.
   */
  private View viewTvBindcard;

  private View viewTvDetail;

  public VipGasCardActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipGasCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    // Both clickable labels call the same onClickView, which has to branch on the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_bindcard, "method 'onClickView'");
    viewTvBindcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks arriving in quick succession are dropped by the debouncing wrapper, so only the
        // first one reaches here.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClickView'");
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_total_money = null;

    // Listeners come off before the handles are nulled; the reverse order would leave no way to
    // reach the views.
    viewTvBindcard.setOnClickListener(null);
    viewTvBindcard = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;

    this.target = null;
  }
}
