/*
 * Binds an AutoDjActivity's seven views by id, casting each to its declared type and storing it in
 * the activity. unbind nulls them all and clears the target. No listeners are attached here.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AutoDjActivity_ViewBinding<T extends AutoDjActivity> implements Unbinder {
  protected T target;

  public AutoDjActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoDjActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_limitAmountSet = Utils.findRequiredViewAsType(source, R.id.iv_limitAmountSet, "field 'iv_limitAmountSet'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // btn_batch_set and btn_batch_set_right are cast to TextView rather than Button, so the layout
    // views need only be a TextView or a subclass.
    target.btn_batch_set = Utils.findRequiredViewAsType(source, R.id.btn_batch_set, "field 'btn_batch_set'", TextView.class);
    target.btn_batch_set_right = Utils.findRequiredViewAsType(source, R.id.btn_batch_set_right, "field 'btn_batch_set_right'", TextView.class);
    target.rl_operrate = Utils.findRequiredViewAsType(source, R.id.rl_operrate, "field 'rl_operrate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_limitAmountSet = null;
    target.tvEmpty = null;
    target.rv = null;
    target.et_search = null;
    target.btn_batch_set = null;
    target.btn_batch_set_right = null;
    target.rl_operrate = null;

    this.target = null;
  }
}
