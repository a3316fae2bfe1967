/*
 * Binds iv_load_more, a LoadMoreListView, and mTvEmpty from the activity's layout into its fields,
 * and in unbind nulls both and forgets the activity; a second unbind throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.HistoryDealSearch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

public class HisDealRecordInfoActivity_ViewBinding<T extends HisDealRecordInfoActivity> implements Unbinder {
  protected T target;

  public HisDealRecordInfoActivity_ViewBinding(T target) {
    // Looks views up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HisDealRecordInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_load_more = Utils.findRequiredViewAsType(source, R.id.iv_load_more, "field 'iv_load_more'", LoadMoreListView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_load_more = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
