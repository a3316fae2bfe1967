package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantInfoChangeQueryActivity_ViewBinding<T extends MerchantInfoChangeQueryActivity> implements Unbinder {
  protected T target;

  public MerchantInfoChangeQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'etMerchantName'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.tvTypeMerchant = Utils.findRequiredViewAsType(source, R.id.tv_type_merchant, "field 'tvTypeMerchant'", TextView.class);
    target.llTypeMerchant = Utils.findRequiredViewAsType(source, R.id.ll_type_merchant, "field 'llTypeMerchant'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmpty = null;
    target.rv = null;
    target.etMerchantName = null;
    target.iv_search = null;
    target.tvTypeMerchant = null;
    target.llTypeMerchant = null;

    this.target = null;
  }
}
