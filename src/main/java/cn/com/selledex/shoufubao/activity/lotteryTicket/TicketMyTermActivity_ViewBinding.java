/*
 * Binds the terminal-list screen: status icon and text, a device-number input, a RecyclerView and
 * an empty-state text. Taps on the status row and on the search icon both call onClickView, which
 * gets the tapped view to tell them apart. unbind nulls the five fields, detaches both listeners
 * and then drops target, so a second call throws.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TicketMyTermActivity_ViewBinding<T extends TicketMyTermActivity> implements Unbinder {
  protected T target;

  /**
   * The row and search views are held here just so their listeners can be detached at unbind.
   */
  private View viewLlDeviceStatus;

  private View viewIvSearch;

  public TicketMyTermActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, so a missing id or wrong view type throws with the earlier
   * fields already set and no listener attached.
   */
  public TicketMyTermActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_deviceStatus = Utils.findRequiredViewAsType(source, R.id.iv_deviceStatus, "field 'iv_deviceStatus'", ImageView.class);
    target.tv_deviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_deviceStatus, "field 'tv_deviceStatus'", TextView.class);
    target.etDeviceNo = Utils.findRequiredViewAsType(source, R.id.et_deviceNo, "field 'etDeviceNo'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // Clicks go through the debouncing listener, so a second tap that comes before the main thread
    // runs again is ignored.
    view = Utils.findRequiredView(source, R.id.ll_device_status, "method 'onClickView'");
    viewLlDeviceStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickView'");
    viewIvSearch = view;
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

    target.iv_deviceStatus = null;
    target.tv_deviceStatus = null;
    target.etDeviceNo = null;
    target.rv = null;
    target.tvEmpty = null;

    viewLlDeviceStatus.setOnClickListener(null);
    viewLlDeviceStatus = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;

    this.target = null;
  }
}
