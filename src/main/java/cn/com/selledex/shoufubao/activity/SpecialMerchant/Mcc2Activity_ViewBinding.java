/*
 * Binds Mcc2Activity's MCC entry field, list and empty-state text from the layout, and nulls them
 * in unbind. The constructor must run after the layout is inflated; each missing id or wrong class
 * stops binding with an IllegalStateException that names the field in question.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class Mcc2Activity_ViewBinding<T extends Mcc2Activity> implements Unbinder {
  protected T target;

  public Mcc2Activity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public Mcc2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.etMcc = Utils.findRequiredViewAsType(source, R.id.et_mcc, "field 'etMcc'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMcc = null;
    target.rv = null;
    target.tvEmpty = null;

    // Clearing target last makes the null check at the top reject any later unbind.
    this.target = null;
  }
}
