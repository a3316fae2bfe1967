/*
 * Binds et_deviceNo, tvEmpty and rv to the activity and sends clicks on iv_scan to its
 * onClickView. unbind clears the three fields, removes the scan listener and drops target.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class DeviceWeaningActivity_ViewBinding<T extends DeviceWeaningActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to iv_scan: the activity gets no field for it, so unbind needs this one to
   * remove the listener.
   */
  private View viewIvScan;

  public DeviceWeaningActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceWeaningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_deviceNo = Utils.findRequiredViewAsType(source, R.id.et_deviceNo, "field 'et_deviceNo'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Looked up as a plain View with no cast, since no field receives it. It still throws if
    // iv_scan is missing.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClickView'");
    viewIvScan = view;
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

    target.et_deviceNo = null;
    target.tvEmpty = null;
    target.rv = null;

    viewIvScan.setOnClickListener(null);
    viewIvScan = null;

    this.target = null;
  }
}
