/*
 * Connects four views of ApplyMerchant3Activity's layout, an input field, a RecyclerView, a
 * LinearLayout and a TextView, to its fields at construction. It nulls them again in unbind, which
 * may run only once.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyMerchant3Activity_ViewBinding<T extends ApplyMerchant3Activity> implements Unbinder {
  protected T target;

  public ApplyMerchant3Activity_ViewBinding(T target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyMerchant3Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_termNums = Utils.findRequiredViewAsType(source, R.id.et_termNums, "field 'et_termNums'", EditText.class);
    target.rc_termNumsList = Utils.findRequiredViewAsType(source, R.id.rc_termNumsList, "field 'rc_termNumsList'", RecyclerView.class);
    target.ll_zhuangji_area = Utils.findRequiredViewAsType(source, R.id.ll_zhuangji_area, "field 'll_zhuangji_area'", LinearLayout.class);
    target.tv_zhuangji_area = Utils.findRequiredViewAsType(source, R.id.tv_zhuangji_area, "field 'tv_zhuangji_area'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_termNums = null;
    target.rc_termNumsList = null;
    target.ll_zhuangji_area = null;
    target.tv_zhuangji_area = null;

    this.target = null;
  }
}
