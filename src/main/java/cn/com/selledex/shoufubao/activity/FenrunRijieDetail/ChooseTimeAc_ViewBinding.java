/*
 * Binds the date-range views of ChooseTimeAc, two date text views, an OK button and tv_limitDay,
 * into the activity's fields; no click listeners are set here.
 */
package cn.com.selledex.shoufubao.activity.FenrunRijieDetail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ChooseTimeAc_ViewBinding<T extends ChooseTimeAc> implements Unbinder {
  protected T target;

  public ChooseTimeAc_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTimeAc_ViewBinding(T target, View source) {
    this.target = target;

    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    // The string argument is only the description used in the error raised when this id is
    // missing.
    target.tv_limitDay = Utils.findRequiredViewAsType(source, R.id.tv_limitDay, "field 'tv_limitDay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check a second call would hit a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnOk = null;
    target.tv_limitDay = null;

    this.target = null;
  }
}
