/*
 * Binds OrderListAc's views with ButterKnife: three state tabs, two radio buttons, the count
 * labels, a RecyclerView and an empty-state label. The five tappable views each get a debounced
 * listener that forwards to the activity's click(View), and those views are also kept in private
 * fields so unbind() can remove the listeners. unbind() nulls every bound field in the activity,
 * clears the listeners and releases the target; calling it twice throws.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class OrderListAc_ViewBinding<T extends OrderListAc> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind(); the activity's own fields point at the same views.
   */
  private View viewTvState0;

  private View viewTvState1;

  private View viewTvState2;

  private View viewRb1;

  private View viewRb2;

  public OrderListAc_ViewBinding(T target) {
    // Roots lookups at the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListAc_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvState0, "field 'tvState0' and method 'click'");
    target.tvState0 = Utils.castView(view, R.id.tvState0, "field 'tvState0'", TextView.class);
    viewTvState0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvState1, "field 'tvState1' and method 'click'");
    target.tvState1 = Utils.castView(view, R.id.tvState1, "field 'tvState1'", TextView.class);
    viewTvState1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvState2, "field 'tvState2' and method 'click'");
    // tvState2 is cast to AppCompatTextView while the other two tabs are TextView; castView throws
    // if the layout's view is not of the requested class, so the layout and the field types must
    // stay in step.
    target.tvState2 = Utils.castView(view, R.id.tvState2, "field 'tvState2'", AppCompatTextView.class);
    viewTvState2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The first two counts are AppCompatTextView and the third a TextView, each checked the same
    // way.
    target.tvStateCount0 = Utils.findRequiredViewAsType(source, R.id.tv_state_count0, "field 'tvStateCount0'", AppCompatTextView.class);
    target.tvStateCount1 = Utils.findRequiredViewAsType(source, R.id.tv_state_count1, "field 'tvStateCount1'", AppCompatTextView.class);
    // rb1 and rb2 go through the same click(View) as the tabs, so that method sees all five ids
    // and must branch on each.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'click'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    viewRb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'click'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvStateCount2 = Utils.findRequiredViewAsType(source, R.id.tv_state_count2, "field 'tvStateCount2'", TextView.class);
    // The list and tv_nothing are bound without listeners, so unbind() only nulls them.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran; a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLine1 = null;
    target.tvState0 = null;
    target.tvLine2 = null;
    target.tvState1 = null;
    target.tvLine3 = null;
    target.tvState2 = null;
    target.tvStateCount0 = null;
    target.tvStateCount1 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tvStateCount2 = null;
    target.rv = null;
    target.tv_nothing = null;

    // Removing listeners matters because each holds the activity; a view kept alive elsewhere
    // would otherwise keep the activity too.
    viewTvState0.setOnClickListener(null);
    viewTvState0 = null;
    viewTvState1.setOnClickListener(null);
    viewTvState1 = null;
    viewTvState2.setOnClickListener(null);
    viewTvState2 = null;
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;

    this.target = null;
  }
}
