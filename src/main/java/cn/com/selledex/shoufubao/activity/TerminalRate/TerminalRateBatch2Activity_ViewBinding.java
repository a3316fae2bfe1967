/*
 * Binds the batch-rate screen's list, empty-state text, data container, choose-all row and icon,
 * count text and commit button. Taps on the choose-all row and the commit button both go to the
 * activity's click(View), debounced. unbind() clears the seven fields, then removes both listeners
 * and the activity reference.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalRateBatch2Activity_ViewBinding<T extends TerminalRateBatch2Activity> implements Unbinder {
  protected T target;

  /**
   * These two views are held only so that unbind() can remove the listeners it set.
   */
  private View viewRlChooseAll;

  private View viewBtnCommit;

  public TerminalRateBatch2Activity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalRateBatch2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // rl_has_data and tv_empty are bound separately, so the activity can switch between the data
    // view and the empty-state view.
    target.rlHasData = Utils.findRequiredViewAsType(source, R.id.rl_has_data, "field 'rlHasData'", RelativeLayout.class);
    // Found as a plain View and then cast, so the one instance is both the rlChooseAll field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.rl_choose_all, "field 'rlChooseAll' and method 'click'");
    target.rlChooseAll = Utils.castView(view, R.id.rl_choose_all, "field 'rlChooseAll'", RelativeLayout.class);
    viewRlChooseAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The choose-all icon and tv_mount are display fields only and get no listener.
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.tvMount = Utils.findRequiredViewAsType(source, R.id.tv_mount, "field 'tvMount'", TextView.class);
    // The commit button shares click() with the choose-all row, so the activity has to branch on
    // the view's id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    viewBtnCommit = view;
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
    // A second unbind() fails, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvEmpty = null;
    target.rlHasData = null;
    target.rlChooseAll = null;
    target.ivAll = null;
    target.tvMount = null;
    target.btnCommit = null;

    // Detaching the listeners stops taps from reaching click() once the fields are null.
    viewRlChooseAll.setOnClickListener(null);
    viewRlChooseAll = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    this.target = null;
  }
}
