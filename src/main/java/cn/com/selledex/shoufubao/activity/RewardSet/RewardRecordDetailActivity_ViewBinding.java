/*
 * Binds the list, parent layout and empty text of a RewardRecordDetailActivity to its layout.
 * Those references are released in unbind, which may run only once.
 */
package cn.com.selledex.shoufubao.activity.RewardSet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class RewardRecordDetailActivity_ViewBinding<T extends RewardRecordDetailActivity> implements Unbinder {
  protected T target;

  public RewardRecordDetailActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardRecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.ll_parent = null;
    target.tvEmpty = null;

    // Setting this.target to null last is what the null check above relies on to detect an unbind
    // that has already run.
    this.target = null;
  }
}
