/*
 * Binds the branch-bank list, the load-more list and the bank-name input of a SelectBankActivity
 * to its layout. unbind releases all three views and can be called only once.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

public class SelectBankActivity_ViewBinding<T extends SelectBankActivity> implements Unbinder {
  protected T target;

  public SelectBankActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv_branch_bank = Utils.findRequiredViewAsType(source, R.id.lv_branch_bank, "field 'lv_branch_bank'", ListView.class);
    // iv_load_more holds a LoadMoreListView found under R.id.iv_load_more; the lookup throws if
    // the view at that id is of any other class.
    target.iv_load_more = Utils.findRequiredViewAsType(source, R.id.iv_load_more, "field 'iv_load_more'", LoadMoreListView.class);
    target.mEtInputBrankName = Utils.findRequiredViewAsType(source, R.id.et_input_brank_name, "field 'mEtInputBrankName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_branch_bank = null;
    target.iv_load_more = null;
    target.mEtInputBrankName = null;

    this.target = null;
  }
}
