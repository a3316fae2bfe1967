/*
 * Binds a ServiceTypeListActivity's list, empty text and list container to its layout, and sends
 * clicks on the submit button to the activity's onClickView. The submit view is held here only so
 * unbind can take its listener off.
 */
package cn.com.selledex.shoufubao.activity.ServiceType;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ServiceTypeListActivity_ViewBinding<T extends ServiceTypeListActivity> implements Unbinder {
  protected T target;

  private View viewBtnSubmit;

  public ServiceTypeListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTypeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    // btn_submit has no field on the activity; the view is looked up only to attach the click
    // handler, so viewBtnSubmit is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
    viewBtnSubmit = view;
    // Clicks are debounced, so taps made before the posted re-enable runs don't reach onClickView.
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

    target.rcv_list = null;
    target.tv_empty = null;
    target.rl_list = null;

    // Removing the listener drops the anonymous class's hold on target, which is cleared next.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
