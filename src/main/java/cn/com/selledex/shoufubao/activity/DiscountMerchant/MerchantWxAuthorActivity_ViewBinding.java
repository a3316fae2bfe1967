/*
 * Fills MerchantWxAuthorActivity's view fields from the inflated layout and routes taps on the two
 * save links and two copy links to its click(View), which tells them apart by view id. unbind
 * reverses this: it nulls every field, removes the four listeners and clears the target, after
 * which a second call throws.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantWxAuthorActivity_ViewBinding<T extends MerchantWxAuthorActivity> implements Unbinder {
  /**
   * Set to null by unbind; the check at its start relies on this.
   */
  protected T target;

  /**
   * The four clickable views are kept only so their listeners can be removed on unbind.
   */
  private View viewSaveWx;

  private View viewSaveZfb;

  private View viewCopWx;

  private View viewCopyZfb;

  public MerchantWxAuthorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout without
    // one of these views fails here at bind time.
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.ll_zfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    target.ll_wxMerNo = Utils.findRequiredViewAsType(source, R.id.ll_wxMerNo, "field 'll_wxMerNo'", LinearLayout.class);
    target.ll_zfbMerNo = Utils.findRequiredViewAsType(source, R.id.ll_zfbMerNo, "field 'll_zfbMerNo'", LinearLayout.class);
    target.iv_wxRequestHttp = Utils.findRequiredViewAsType(source, R.id.iv_wxRequestHttp, "field 'iv_wxRequestHttp'", ImageView.class);
    target.tv_wxMerNo = Utils.findRequiredViewAsType(source, R.id.tv_wxMerNo, "field 'tv_wxMerNo'", TextView.class);
    target.iv_zfbRequestHttp = Utils.findRequiredViewAsType(source, R.id.iv_zfbRequestHttp, "field 'iv_zfbRequestHttp'", ImageView.class);
    target.tv_zfbMerNo = Utils.findRequiredViewAsType(source, R.id.tv_zfbMerNo, "field 'tv_zfbMerNo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_savewx, "field 'tv_savewx' and method 'click'");
    target.tv_savewx = Utils.castView(view, R.id.tv_savewx, "field 'tv_savewx'", TextView.class);
    viewSaveWx = view;
    // The debouncing listener filters rapid repeated taps before calling click; all four listeners
    // call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saveZfb, "field 'tv_saveZfb' and method 'click'");
    target.tv_saveZfb = Utils.castView(view, R.id.tv_saveZfb, "field 'tv_saveZfb'", TextView.class);
    viewSaveZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // The copy links have no field in the activity, so these saved references are the only way
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_copwx, "method 'click'");
    viewCopWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyZfb, "method 'click'");
    viewCopyZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to the views.
    target.ll_wx = null;
    target.ll_zfb = null;
    target.ll_wxMerNo = null;
    target.ll_zfbMerNo = null;
    target.iv_wxRequestHttp = null;
    target.tv_wxMerNo = null;
    target.iv_zfbRequestHttp = null;
    target.tv_zfbMerNo = null;
    target.tv_savewx = null;
    target.tv_saveZfb = null;
    target.tv_desc = null;
    target.ll_info = null;
    target.tv_empty = null;

    // Listeners are removed because each one refers to the target activity.
    viewSaveWx.setOnClickListener(null);
    viewSaveWx = null;
    viewSaveZfb.setOnClickListener(null);
    viewSaveZfb = null;
    viewCopWx.setOnClickListener(null);
    viewCopWx = null;
    viewCopyZfb.setOnClickListener(null);
    viewCopyZfb = null;

    // Cleared last, so a repeated call is caught by the check above.
    this.target = null;
  }
}
