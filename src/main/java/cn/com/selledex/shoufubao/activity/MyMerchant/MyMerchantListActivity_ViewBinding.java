/*
 * Wires MyMerchantListActivity to its layout: the close-all Button and the tv_updatemsg text are
 * found first and both send clicks to target.click, then the RecyclerView, the empty-state text
 * and the ll_btn container are stored. unbind nulls those five fields, removes both listeners and
 * clears the target, in that order.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MyMerchantListActivity_ViewBinding<T extends MyMerchantListActivity> implements Unbinder {
  protected T target;

  private View viewBtnAllclose;
  private View viewTvUpdatemsg;

  public MyMerchantListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming 'btn_allclose' and the click method in
    // the message, so a layout without this button fails at binding rather than later.
    view = Utils.findRequiredView(source, R.id.btn_allclose, "field 'btn_allclose' and method 'click'");
    target.btn_allclose = Utils.castView(view, R.id.btn_allclose, "field 'btn_allclose'", Button.class);
    viewBtnAllclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updatemsg, "field 'tv_updatemsg' and method 'click'");
    target.tv_updatemsg = Utils.castView(view, R.id.tv_updatemsg, "field 'tv_updatemsg'", TextView.class);
    viewTvUpdatemsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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

    // Clearing the listeners matters because each one holds the final target reference; nulling
    // only the fields would leave the activity reachable from these views.
    viewBtnAllclose.setOnClickListener(null);
    viewBtnAllclose = null;
    viewTvUpdatemsg.setOnClickListener(null);
    viewTvUpdatemsg = null;

    this.target = null;
  }
}
