/*
 * Binds MyMerchantActivity to its layout: seven views are looked up under the source view and
 * written into the target's fields. Two of them, the rl row and the tv_go2juhema text, send clicks
 * to the shared target.click method, which must tell them apart by the view it receives. unbind
 * nulls the fields, detaches both listeners and then drops the target, so a second call throws.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyMerchantActivity_ViewBinding<T extends MyMerchantActivity> implements Unbinder {
  protected T target;

  /**
   * Both click sources are held here, apart from the target's fields, so unbind can remove their
   * listeners.
   */
  private View viewRl;
  private View viewTvGo2juhema;

  public MyMerchantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_suer_statu = Utils.findRequiredViewAsType(source, R.id.iv_suer_statu, "field 'iv_suer_statu'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The lookup throws if rl is missing from the layout; the same view is then cast to
    // RelativeLayout for the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'click'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    viewRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvMerchantNo = Utils.findRequiredViewAsType(source, R.id.tv_merchantNo, "field 'tvMerchantNo'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go2juhema, "field 'tvGo2juhema' and method 'click'");
    target.tvGo2juhema = Utils.castView(view, R.id.tv_go2juhema, "field 'tvGo2juhema'", TextView.class);
    viewTvGo2juhema = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_suer_statu = null;
    target.tvEmpty = null;
    target.rl = null;
    target.tvMerchantNo = null;
    target.tvMerchantName = null;
    target.tvGo2juhema = null;
    target.rl2 = null;

    viewRl.setOnClickListener(null);
    viewRl = null;
    viewTvGo2juhema.setOnClickListener(null);
    viewTvGo2juhema = null;

    this.target = null;
  }
}
