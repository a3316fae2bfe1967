/*
 * Binds three views of a MultiMchListActivity layout to its fields and sends clicks on btn_add to
 * onClickView, without storing that button in any activity field. unbind clears the three fields,
 * detaches the button's listener through the private viewBtnAdd and drops the target.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.mchInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MultiMchListActivity_ViewBinding<T extends MultiMchListActivity> implements Unbinder {
  protected T target;

  private View viewBtnAdd;

  public MultiMchListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The resource id et_mchCd feeds the field named etMerchantName; renaming either side means
    // keeping this line in step.
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_mchCd, "field 'etMerchantName'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The message mentions only the method, since btn_add has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickView'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMerchantName = null;
    target.rv_list = null;
    target.tvEmpty = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    this.target = null;
  }
}
