/*
 * Generated ButterKnife binding for JiesuanInfoFragment. The constructor looks up the five
 * TextViews by id in the inflated view and assigns them to the fragment's fields. unbind sets
 * those fields back to null.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class JiesuanInfoFragment_ViewBinding<T extends JiesuanInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JiesuanInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'tvAccountName'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_accountNo, "field 'tvAccountNo'", TextView.class);
    target.tvKaihushengshi = Utils.findRequiredViewAsType(source, R.id.tv_kaihushengshi, "field 'tvKaihushengshi'", TextView.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    target.tvZhihang = Utils.findRequiredViewAsType(source, R.id.tv_zhihang, "field 'tvZhihang'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccountName = null;
    target.tvAccountNo = null;
    target.tvKaihushengshi = null;
    target.tvKaihuhang = null;
    target.tvZhihang = null;

    // Dropping the reference means the binding no longer holds the fragment.
    this.target = null;
  }
}
