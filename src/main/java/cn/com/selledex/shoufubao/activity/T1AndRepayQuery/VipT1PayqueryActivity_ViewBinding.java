/*
 * Connects the activity's layout views to its fields and sends taps on six views to target.click,
 * then undoes all of it in unbind. The constructor looks up each required view in source, casts it
 * to the field's type and assigns it. Views that get a click listener are also kept in private
 * fields, so unbind can detach those listeners even for iv_finish, which has no field on the
 * target. unbind works once per binding: it nulls target, so a second call throws
 * IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipT1PayqueryActivity_ViewBinding<T extends VipT1PayqueryActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared, which is what
   * unbind checks first.
   */
  protected T target;

  /**
   * This field and the five below keep only the views that received a listener, so unbind can
   * remove those listeners.
   */
  private View llTermTypeView;

  private View rlDateStartView;

  private View rlDateEndView;

  private View rlPaySuccessView;

  private View rlPayFailView;

  private View ivFinishView;

  public VipT1PayqueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so the error raised for a missing view
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_termType, "field 'll_termType' and method 'click'");
    target.ll_termType = Utils.castView(view, R.id.ll_termType, "field 'll_termType'", LinearLayout.class);
    llTermTypeView = view;
    // A DebouncingOnClickListener passes on one tap and ignores rapid repeats, so a quick double
    // tap reaches target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.tv_termType = Utils.findRequiredViewAsType(source, R.id.tv_termType, "field 'tv_termType'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_start, "field 'rl_date_start' and method 'click'");
    target.rl_date_start = Utils.castView(view, R.id.rl_date_start, "field 'rl_date_start'", RelativeLayout.class);
    rlDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_end, "field 'rl_date_end' and method 'click'");
    target.rl_date_end = Utils.castView(view, R.id.rl_date_end, "field 'rl_date_end'", RelativeLayout.class);
    rlDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_success, "field 'rl_pay_success' and method 'click'");
    target.rl_pay_success = Utils.castView(view, R.id.rl_pay_success, "field 'rl_pay_success'", RelativeLayout.class);
    rlPaySuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.view_pay_success = Utils.findRequiredView(source, R.id.view_pay_success, "field 'view_pay_success'");
    target.tv_pay_success = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tv_pay_success'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_fail, "field 'rl_pay_fail' and method 'click'");
    target.rl_pay_fail = Utils.castView(view, R.id.rl_pay_fail, "field 'rl_pay_fail'", RelativeLayout.class);
    rlPayFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.view_pay_fail = Utils.findRequiredView(source, R.id.view_pay_fail, "field 'view_pay_fail'");
    target.tv_pay_fail = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail, "field 'tv_pay_fail'", TextView.class);
    // The field rv is bound to the id rv_load_more; the names differ, so look up the layout id,
    // not the field name.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // iv_finish only gets a click handler and no target field, so ivFinishView is the only
    // reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'click'");
    ivFinishView = view;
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
    // Guards against a second unbind, because every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_termType = null;
    target.tv_termType = null;
    target.iv_arrow = null;
    target.rl_date_start = null;
    target.tv_start_date = null;
    target.rl_date_end = null;
    target.tv_end_date = null;
    target.rl_pay_success = null;
    target.view_pay_success = null;
    target.tv_pay_success = null;
    target.rl_pay_fail = null;
    target.view_pay_fail = null;
    target.tv_pay_fail = null;
    target.rv = null;
    target.tvEmpty = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the activity reachable.
    llTermTypeView.setOnClickListener(null);
    llTermTypeView = null;
    rlDateStartView.setOnClickListener(null);
    rlDateStartView = null;
    rlDateEndView.setOnClickListener(null);
    rlDateEndView = null;
    rlPaySuccessView.setOnClickListener(null);
    rlPaySuccessView = null;
    rlPayFailView.setOnClickListener(null);
    rlPayFailView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    // Clearing target last makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
