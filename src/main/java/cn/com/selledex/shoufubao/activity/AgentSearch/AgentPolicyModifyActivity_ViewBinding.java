/*
 * Connects AgentPolicyModifyActivity to its layout. The constructor finds each required view under
 * the given root and assigns it to the activity's fields, then attaches a click listener to the
 * commit button that calls onClickView. unbind clears those fields and the listener. It works
 * once: a second call finds target null and throws.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentPolicyModifyActivity_ViewBinding<T extends AgentPolicyModifyActivity> implements Unbinder {
  protected T target;

  private View btnCommitView;

  public AgentPolicyModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all of these ids.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.nsv_layout = Utils.findRequiredViewAsType(source, R.id.nsv_layout, "field 'nsv_layout'", NestedScrollView.class);
    target.rvq1 = Utils.findRequiredViewAsType(source, R.id.rvq1, "field 'rvq1'", RecyclerView.class);
    target.tv_fenruntitle = Utils.findRequiredViewAsType(source, R.id.tv_fenruntitle, "field 'tv_fenruntitle'", TextView.class);
    target.et_fenrun = Utils.findRequiredViewAsType(source, R.id.et_fenrun, "field 'et_fenrun'", EditText.class);
    target.tv_accountNO = Utils.findRequiredViewAsType(source, R.id.tv_accountNO, "field 'tv_accountNO'", TextView.class);
    target.tv_policyName = Utils.findRequiredViewAsType(source, R.id.tv_policyName, "field 'tv_policyName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickView'");
    btnCommitView = view;
    // The debouncing listener ignores further clicks until it resets on the main thread, so a
    // quick double tap normally reaches onClickView once.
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

    target.tv_empty = null;
    target.nsv_layout = null;
    target.rvq1 = null;
    target.tv_fenruntitle = null;
    target.et_fenrun = null;
    target.tv_accountNO = null;
    target.tv_policyName = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // Clearing target is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
