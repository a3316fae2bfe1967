/*
 * Fills MyPolicyActivity's view fields: two LinearLayouts, three RecyclerViews and two title
 * TextViews are found by id and cast, with no click handling, and unbind sets every one back to
 * null.
 */
package cn.com.selledex.shoufubao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyPolicyActivity_ViewBinding<T extends MyPolicyActivity> implements Unbinder {
  protected T target;

  /**
   * Activity form of the binding: it searches from the window's decor view, so the content layout
   * has to be set before this runs.
   */
  public MyPolicyActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPolicyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'rv0'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call target is null, so this throws
    // IllegalStateException rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll1 = null;
    target.ll2 = null;
    target.rv0 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.tvTitle = null;
    target.tvTitle2 = null;

    this.target = null;
  }
}
