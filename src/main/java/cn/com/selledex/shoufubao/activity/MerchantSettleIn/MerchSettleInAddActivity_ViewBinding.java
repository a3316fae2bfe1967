/*
 * Binds the add-merchant screen's views from its inflated layout to fields on the target activity,
 * and sends taps on nine views to the target's single click method. The constructor looks up each
 * required view by id and casts it where a field needs it. It also keeps every clickable view in
 * its own private field so unbind can later remove the listener. unbind undoes both halves: it
 * nulls the target's view fields, clears each stored listener and drops the target, so it can
 * succeed only once per binding.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchSettleInAddActivity_ViewBinding<T extends MerchSettleInAddActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Each of these private View fields holds one clickable view only so unbind can remove its
   * listener; the last three hold views that have no field on the target at all.
   */
  private View view2131299214;

  private View view2131299286;

  private View view2131299836;

  private View view2131299427;

  private View view2131299428;

  private View view2131299682;

  private View view2131297700;

  private View view2131299401;

  private View viewTvWorkBank;

  /**
   * source is the view tree searched for ids; findRequiredView throws instead of returning null
   * when an id is missing, and the string argument describes the binding in that failure.
   */
  public MerchSettleInAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found once, cast into the target field, saved
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_joinType, "field 'tv_joinType' and method 'click'");
    target.tv_joinType = Utils.castView(view, R.id.tv_joinType, "field 'tv_joinType'", TextView.class);
    view2131299214 = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession, so a fast double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no private field here.
    target.et_consumeRatio = Utils.findRequiredViewAsType(source, R.id.et_consumeRatio, "field 'et_consumeRatio'", EditText.class);
    target.et_storeName = Utils.findRequiredViewAsType(source, R.id.et_storeName, "field 'et_storeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_manageAddress, "field 'tv_manageAddress' and method 'click'");
    target.tv_manageAddress = Utils.castView(view, R.id.tv_manageAddress, "field 'tv_manageAddress'", TextView.class);
    view2131299286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_detailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailedAddress, "field 'et_detailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tradeType, "field 'tv_tradeType' and method 'click'");
    target.tv_tradeType = Utils.castView(view, R.id.tv_tradeType, "field 'tv_tradeType'", TextView.class);
    view2131299836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_linkMan = Utils.findRequiredViewAsType(source, R.id.et_linkMan, "field 'et_linkMan'", EditText.class);
    target.et_linkPhone = Utils.findRequiredViewAsType(source, R.id.et_linkPhone, "field 'et_linkPhone'", EditText.class);
    target.et_linkEmail = Utils.findRequiredViewAsType(source, R.id.et_linkEmail, "field 'et_linkEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_openBeginTime, "field 'tv_openBeginTime' and method 'click'");
    target.tv_openBeginTime = Utils.castView(view, R.id.tv_openBeginTime, "field 'tv_openBeginTime'", TextView.class);
    view2131299427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_openEndTime, "field 'tv_openEndTime' and method 'click'");
    target.tv_openEndTime = Utils.castView(view, R.id.tv_openEndTime, "field 'tv_openEndTime'", TextView.class);
    view2131299428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_storeOpenState, "field 'tv_storeOpenState' and method 'click'");
    target.tv_storeOpenState = Utils.castView(view, R.id.tv_storeOpenState, "field 'tv_storeOpenState'", TextView.class);
    view2131299682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rc_enclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rc_enclosure'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    // From here on the views only carry a click handler and have no target field, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_ratioTip, "method 'click'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    view2131299401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workBank, "method 'click'");
    viewTvWorkBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_joinType = null;
    target.et_consumeRatio = null;
    target.et_storeName = null;
    target.tv_manageAddress = null;
    target.et_detailedAddress = null;
    target.tv_tradeType = null;
    target.et_linkMan = null;
    target.et_linkPhone = null;
    target.et_linkEmail = null;
    target.tv_openBeginTime = null;
    target.tv_openEndTime = null;
    target.tv_storeOpenState = null;
    target.rc_enclosure = null;
    target.llTop = null;

    // Setting each listener to null detaches the anonymous listener, which holds a reference to
    // the target, from its view.
    view2131299214.setOnClickListener(null);
    view2131299214 = null;
    view2131299286.setOnClickListener(null);
    view2131299286 = null;
    view2131299836.setOnClickListener(null);
    view2131299836 = null;
    view2131299427.setOnClickListener(null);
    view2131299427 = null;
    view2131299428.setOnClickListener(null);
    view2131299428 = null;
    view2131299682.setOnClickListener(null);
    view2131299682 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131299401.setOnClickListener(null);
    view2131299401 = null;
    viewTvWorkBank.setOnClickListener(null);
    viewTvWorkBank = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
