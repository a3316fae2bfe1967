/*
 * Wires the views of MerchSettleInUpdateActivity's layout into the activity's fields through
 * Butter Knife, and sends clicks on eight of them to the activity's single click(View) method. The
 * constructor looks up each required view in source by resource id and casts it where a field is
 * declared. It keeps every clickable view in its own private field so that unbind can later detach
 * that view's listener. unbind clears the activity's view fields, then the listeners, then the
 * target, so it can succeed only once; a second call throws IllegalStateException.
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

public class MerchSettleInUpdateActivity_ViewBinding<T extends MerchSettleInUpdateActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null at the end of unbind, which is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each private View field below holds one clickable view found in the constructor and is kept
   * only so unbind can remove its listener.
   */
  private View view2131299214;

  private View view2131299286;

  private View view2131299836;

  private View view2131299427;

  private View view2131299428;

  private View view2131299682;

  private View view2131299401;

  private View view2131297700;

  /**
   * Every listed id must exist in source: findRequiredView throws if a view is missing, and
   * castView throws if the view is not of the field's type, with the description string naming the
   * field in the message.
   */
  public MerchSettleInUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_joinType, "field 'tv_joinType' and method 'click'");
    target.tv_joinType = Utils.castView(view, R.id.tv_joinType, "field 'tv_joinType'", TextView.class);
    view2131299214 = view;
    // Butter Knife's DebouncingOnClickListener ignores further taps until it re-enables itself on
    // the main thread, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the tapped view to the same target.click, which has to tell the
        // views apart by their id.
        target.click(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no retained view
    // field.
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
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'click'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131299401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rc_enclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rc_enclosure'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    // ll_ratioTip has a click handler but no field on the activity, so this binding holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_ratioTip, "method 'click'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the bound views.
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
    target.tv_next = null;
    target.rc_enclosure = null;
    target.llTop = null;

    // Each listener is removed before its view field is cleared, since the anonymous listener
    // captures target.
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
    view2131299401.setOnClickListener(null);
    view2131299401 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;

    // Clearing target last marks the binding as spent, and the check at the top then rejects any
    // later call.
    this.target = null;
  }
}
