/*
 * Binds the empty-state text and three text views of a ProfitDetailActivity to its layout, and
 * unbind clears them again. Calling unbind twice throws.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ProfitDetailActivity_ViewBinding<T extends ProfitDetailActivity> implements Unbinder {
  protected T target;

  public ProfitDetailActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // tvEmpty is found under R.id.tv_empty, while the other three ids match their field names as
    // written.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv_fenrun_total = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_total, "field 'tv_fenrun_total'", TextView.class);
    target.tv_fenrun_rijie = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_rijie, "field 'tv_fenrun_rijie'", TextView.class);
    target.tv_fenrun_shiji = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_shiji, "field 'tv_fenrun_shiji'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmpty = null;
    target.tv_fenrun_total = null;
    target.tv_fenrun_rijie = null;
    target.tv_fenrun_shiji = null;

    this.target = null;
  }
}
