/*
 * Binds a VipAuthInfoActivity's views into its fields and sends taps on three shop-image text
 * views to the activity's click method. The constructor looks up each required view by id under
 * the source view and assigns the typed views directly into target fields. The three clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind clears
 * everything and can succeed only once per binding.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipAuthInfoActivity_ViewBinding<T extends VipAuthInfoActivity> implements Unbinder {
  /**
   * Held until unbind; setting it to null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tv_shopFrontImgIdView;

  private View tv_shopIndoorImgIdView;

  private View tv_shopCashierImgIdView;

  public VipAuthInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout; the
    // quoted text names the field in that error.
    target.ll_baseInfo = Utils.findRequiredViewAsType(source, R.id.ll_baseInfo, "field 'll_baseInfo'", LinearLayout.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.tv_IdCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_IdCardDesc, "field 'tv_IdCardDesc'", TextView.class);
    target.tv_phoneDesc = Utils.findRequiredViewAsType(source, R.id.tv_phoneDesc, "field 'tv_phoneDesc'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_mcc = Utils.findRequiredViewAsType(source, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    target.ll_shopName = Utils.findRequiredViewAsType(source, R.id.ll_shopName, "field 'll_shopName'", LinearLayout.class);
    target.ll_mcc = Utils.findRequiredViewAsType(source, R.id.ll_mcc, "field 'll_mcc'", LinearLayout.class);
    target.ll_shopFrontImgId = Utils.findRequiredViewAsType(source, R.id.ll_shopFrontImgId, "field 'll_shopFrontImgId'", LinearLayout.class);
    target.ll_shopIndoorImgId = Utils.findRequiredViewAsType(source, R.id.ll_shopIndoorImgId, "field 'll_shopIndoorImgId'", LinearLayout.class);
    target.ll_shopCashierImgId = Utils.findRequiredViewAsType(source, R.id.ll_shopCashierImgId, "field 'll_shopCashierImgId'", LinearLayout.class);
    // The same local is reused for all three clickable lookups, so each view is saved to its field
    // before the next lookup reassigns it.
    view = Utils.findRequiredView(source, R.id.tv_shopFrontImgId, "method 'click'");
    tv_shopFrontImgIdView = view;
    // The debouncing listener drops repeated taps that arrive while a click is being handled, so a
    // quick double tap reaches target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopIndoorImgId, "method 'click'");
    tv_shopIndoorImgIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopCashierImgId, "method 'click'");
    tv_shopCashierImgIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step of unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_baseInfo = null;
    target.tv_realName = null;
    target.tv_IdCardDesc = null;
    target.tv_phoneDesc = null;
    target.tv_shopName = null;
    target.tv_mcc = null;
    target.ll_shopName = null;
    target.ll_mcc = null;
    target.ll_shopFrontImgId = null;
    target.ll_shopIndoorImgId = null;
    target.ll_shopCashierImgId = null;

    // The anonymous listeners hold target, so they are removed to stop the views from keeping the
    // activity reachable.
    tv_shopFrontImgIdView.setOnClickListener(null);
    tv_shopFrontImgIdView = null;
    tv_shopIndoorImgIdView.setOnClickListener(null);
    tv_shopIndoorImgIdView = null;
    tv_shopCashierImgIdView.setOnClickListener(null);
    tv_shopCashierImgIdView = null;

    this.target = null;
  }
}
