/*
 * Binds five views of DealRecordInfoActivity: a LoadMoreListView, the empty-state text, a
 * RelativeLayout, and the tv_allSumTransAt and tv_allSumTransCount text views. unbind nulls all
 * five fields.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

public class DealRecordInfoActivity_ViewBinding<T extends DealRecordInfoActivity> implements Unbinder {
  protected T target;

  public DealRecordInfoActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealRecordInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field iv_load_more holds a LoadMoreListView, and R.id.tv_empty is bound to the
    // differently named field mTvEmpty; renaming either an id or a field means changing these
    // lookups as well.
    target.iv_load_more = Utils.findRequiredViewAsType(source, R.id.iv_load_more, "field 'iv_load_more'", LoadMoreListView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_allSumTransAt = Utils.findRequiredViewAsType(source, R.id.tv_allSumTransAt, "field 'tv_allSumTransAt'", TextView.class);
    target.tv_allSumTransCount = Utils.findRequiredViewAsType(source, R.id.tv_allSumTransCount, "field 'tv_allSumTransCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of nulling the fields of an activity this binder no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_load_more = null;
    target.mTvEmpty = null;
    target.rl = null;
    target.tv_allSumTransAt = null;
    target.tv_allSumTransCount = null;

    this.target = null;
  }
}
