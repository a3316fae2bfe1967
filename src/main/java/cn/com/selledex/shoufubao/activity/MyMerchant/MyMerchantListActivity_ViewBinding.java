package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyMerchantListActivity_ViewBinding<T extends MyMerchantListActivity> implements Unbinder {
  protected T target;

  public MyMerchantListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btn_allclose = Utils.findRequiredViewAsType(source, R.id.btn_allclose, "field 'btn_allclose'", Button.class);
    target.tv_updatemsg = Utils.findRequiredViewAsType(source, R.id.tv_updatemsg, "field 'tv_updatemsg'", TextView.class);
    target.rc_merchantList = Utils.findRequiredViewAsType(source, R.id.rc_merchantList, "field 'rc_merchantList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_allclose = null;
    target.tv_updatemsg = null;
    target.rc_merchantList = null;
    target.tvEmpty = null;
    target.ll_btn = null;

    this.target = null;
  }
}
