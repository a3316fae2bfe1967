/*
 * Connects ComServiceSetActivity to its layout. The constructor looks up each view by id in the
 * given root, checks that it exists and has the expected type, and stores it in the activity field
 * of the same name. unbind clears those fields and the target.
 */
package cn.com.selledex.shoufubao.activity.ComServiceSet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ComServiceSetActivity_ViewBinding<T extends ComServiceSetActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws an exception naming the field when an id is absent or of the
   * wrong type, so a layout mismatch surfaces at bind time.
   */
  public ComServiceSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_can_modify = Utils.findRequiredViewAsType(source, R.id.ll_can_modify, "field 'll_can_modify'", LinearLayout.class);
    target.tv_can_modify = Utils.findRequiredViewAsType(source, R.id.tv_can_modify, "field 'tv_can_modify'", TextView.class);
    target.ql_query = Utils.findRequiredViewAsType(source, R.id.ql_query, "field 'ql_query'", RelativeLayout.class);
    target.tv_gettype = Utils.findRequiredViewAsType(source, R.id.tv_gettype, "field 'tv_gettype'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);
    target.et_diymoney1 = Utils.findRequiredViewAsType(source, R.id.et_diymoney1, "field 'et_diymoney1'", EditText.class);
    target.et_diymoney2 = Utils.findRequiredViewAsType(source, R.id.et_diymoney2, "field 'et_diymoney2'", EditText.class);
    // btn_next is bound as a TextView, matching its field type in the activity.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_can_modify = null;
    target.tv_can_modify = null;
    target.ql_query = null;
    target.tv_gettype = null;
    target.et_money = null;
    target.et_day = null;
    target.et_diymoney1 = null;
    target.et_diymoney2 = null;
    target.btn_next = null;
    target.ll_parent = null;

    // Dropping the target releases the activity reference and marks this binding as already
    // cleared.
    this.target = null;
  }
}
