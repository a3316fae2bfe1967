/*
 * Copies views from an inflated layout into the fields of a MerchantSettleQueryActivity and routes
 * taps on two text views to its click method. The constructor must run once against a layout
 * holding every listed id; each lookup is required, so a missing id or wrong widget type throws
 * there. unbind undoes all of it: it nulls the fields, removes both listeners and drops the
 * target, so a second unbind call throws.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettle;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Implements ButterKnife's Unbinder so the activity can release these bindings with a single
 * unbind call.
 */
public class MerchantSettleQueryActivity_ViewBinding<T extends MerchantSettleQueryActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind knows the bindings
   * were already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131298782;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131299614;

  /**
   * The source view is searched for every id; target receives each found view in the field of the
   * same name.
   */
  public MerchantSettleQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nv_baseinfo = Utils.findRequiredViewAsType(source, R.id.nv_baseinfo, "field 'nv_baseinfo'", NestedScrollView.class);
    target.nv_settleinfo = Utils.findRequiredViewAsType(source, R.id.nv_settleinfo, "field 'nv_settleinfo'", NestedScrollView.class);
    // Looked up and cast in two steps because this view both fills a field and takes a listener;
    // the description names both uses so a missing-view error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_baseinfo, "field 'tv_baseinfo' and method 'click'");
    target.tv_baseinfo = Utils.castView(view, R.id.tv_baseinfo, "field 'tv_baseinfo'", TextView.class);
    // Stored before the listener is attached so unbind can reach this view after the target's
    // field is nulled.
    view2131298782 = view;
    // The debouncing listener drops rapid repeat taps before they reach the target, so click is
    // not fired twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tab views call the same click method, so that method must tell them apart by the
        // view passed in.
        target.click(p0);
      }
    });
    // Same pattern as the view above: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_settleinfo, "field 'tv_settleinfo' and method 'click'");
    target.tv_settleinfo = Utils.castView(view, R.id.tv_settleinfo, "field 'tv_settleinfo'", TextView.class);
    view2131299614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining views are only assigned to fields and get no listener here; each is
    // type-checked against the class given and throws on a mismatch.
    target.tv_reg_area = Utils.findRequiredViewAsType(source, R.id.tv_reg_area, "field 'tv_reg_area'", TextView.class);
    target.tv_merNo = Utils.findRequiredViewAsType(source, R.id.tv_merNo, "field 'tv_merNo'", TextView.class);
    target.tv_shortName = Utils.findRequiredViewAsType(source, R.id.tv_shortName, "field 'tv_shortName'", TextView.class);
    target.tv_regName = Utils.findRequiredViewAsType(source, R.id.tv_regName, "field 'tv_regName'", TextView.class);
    target.tv_licenceNo = Utils.findRequiredViewAsType(source, R.id.tv_licenceNo, "field 'tv_licenceNo'", TextView.class);
    target.tv_regDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_regDetailAddress, "field 'tv_regDetailAddress'", TextView.class);
    target.tv_legalName = Utils.findRequiredViewAsType(source, R.id.tv_legalName, "field 'tv_legalName'", TextView.class);
    target.tv_legalCertNo = Utils.findRequiredViewAsType(source, R.id.tv_legalCertNo, "field 'tv_legalCertNo'", TextView.class);
    target.tv_categoryId = Utils.findRequiredViewAsType(source, R.id.tv_categoryId, "field 'tv_categoryId'", TextView.class);
    target.ivyyzz = Utils.findRequiredViewAsType(source, R.id.ivyyzz, "field 'ivyyzz'", ImageView.class);
    target.ivfrzm = Utils.findRequiredViewAsType(source, R.id.ivfrzm, "field 'ivfrzm'", ImageView.class);
    target.ivfrfm = Utils.findRequiredViewAsType(source, R.id.ivfrfm, "field 'ivfrfm'", ImageView.class);
    target.iv_shopDoorId = Utils.findRequiredViewAsType(source, R.id.iv_shopDoorId, "field 'iv_shopDoorId'", ImageView.class);
    target.iv_cashierId = Utils.findRequiredViewAsType(source, R.id.iv_cashierId, "field 'iv_cashierId'", ImageView.class);
    target.iv_businessSiteId = Utils.findRequiredViewAsType(source, R.id.iv_businessSiteId, "field 'iv_businessSiteId'", ImageView.class);
    // The two check boxes are bound as CheckBox, so a layout that uses another widget type for
    // these ids fails here.
    target.cb_busIsForever = Utils.findRequiredViewAsType(source, R.id.cb_busIsForever, "field 'cb_busIsForever'", CheckBox.class);
    target.tv_busIndateStart = Utils.findRequiredViewAsType(source, R.id.tv_busIndateStart, "field 'tv_busIndateStart'", TextView.class);
    target.tv_busIndateEnd = Utils.findRequiredViewAsType(source, R.id.tv_busIndateEnd, "field 'tv_busIndateEnd'", TextView.class);
    target.cb_legalIsForever = Utils.findRequiredViewAsType(source, R.id.cb_legalIsForever, "field 'cb_legalIsForever'", CheckBox.class);
    target.tv_legalIndateStart = Utils.findRequiredViewAsType(source, R.id.tv_legalIndateStart, "field 'tv_legalIndateStart'", TextView.class);
    target.tv_legalIndateEnd = Utils.findRequiredViewAsType(source, R.id.tv_legalIndateEnd, "field 'tv_legalIndateEnd'", TextView.class);
    target.tv_certificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificateType, "field 'tv_certificateType'", TextView.class);
    target.tv_contactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contactNumber, "field 'tv_contactNumber'", TextView.class);
    target.tv_settleAccountType = Utils.findRequiredViewAsType(source, R.id.tv_settleAccountType, "field 'tv_settleAccountType'", TextView.class);
    target.ll_self = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'll_self'", LinearLayout.class);
    target.iv_settleBankCardImg = Utils.findRequiredViewAsType(source, R.id.iv_settleBankCardImg, "field 'iv_settleBankCardImg'", ImageView.class);
    target.iv_settleAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_settleAuthImg, "field 'iv_settleAuthImg'", ImageView.class);
    target.tv_settletip = Utils.findRequiredViewAsType(source, R.id.tv_settletip, "field 'tv_settletip'", TextView.class);
    target.ll_seize = Utils.findRequiredViewAsType(source, R.id.ll_seize, "field 'll_seize'", LinearLayout.class);
    target.ll_seize2 = Utils.findRequiredViewAsType(source, R.id.ll_seize2, "field 'll_seize2'", LinearLayout.class);
    target.ll_enterprise_account = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_account, "field 'll_enterprise_account'", LinearLayout.class);
    target.ll_nolegal_info = Utils.findRequiredViewAsType(source, R.id.ll_nolegal_info, "field 'll_nolegal_info'", LinearLayout.class);
    target.tv_openingBank = Utils.findRequiredViewAsType(source, R.id.tv_openingBank, "field 'tv_openingBank'", TextView.class);
    target.tv_openingBankName = Utils.findRequiredViewAsType(source, R.id.tv_openingBankName, "field 'tv_openingBankName'", TextView.class);
    target.ll_accountName = Utils.findRequiredViewAsType(source, R.id.ll_accountName, "field 'll_accountName'", LinearLayout.class);
    target.tv_accountCardNo = Utils.findRequiredViewAsType(source, R.id.tv_accountCardNo, "field 'tv_accountCardNo'", TextView.class);
    target.tv_settleAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_settleAccountNo, "field 'tv_settleAccountNo'", TextView.class);
    target.tv_ffraccountName = Utils.findRequiredViewAsType(source, R.id.tv_ffraccountName, "field 'tv_ffraccountName'", TextView.class);
    target.tv_accountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'tv_accountName'", TextView.class);
    target.tv_settleCertNo = Utils.findRequiredViewAsType(source, R.id.tv_settleCertNo, "field 'tv_settleCertNo'", TextView.class);
    target.ivnofrzm = Utils.findRequiredViewAsType(source, R.id.ivnofrzm, "field 'ivnofrzm'", ImageView.class);
    target.ivnofrfm = Utils.findRequiredViewAsType(source, R.id.ivnofrfm, "field 'ivnofrfm'", ImageView.class);
    target.ll_accountCardNo = Utils.findRequiredViewAsType(source, R.id.ll_accountCardNo, "field 'll_accountCardNo'", LinearLayout.class);
    target.ll_settleNo = Utils.findRequiredViewAsType(source, R.id.ll_settleNo, "field 'll_settleNo'", LinearLayout.class);
    target.tv_isLegalSettle = Utils.findRequiredViewAsType(source, R.id.tv_isLegalSettle, "field 'tv_isLegalSettle'", TextView.class);
  }

  /**
   * Must be called at most once per binding; the view fields hold no value afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise fail later on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each field lets the activity drop its references to the views once the layout is
    // gone.
    target.nv_baseinfo = null;
    target.nv_settleinfo = null;
    target.tv_baseinfo = null;
    target.tv_settleinfo = null;
    target.tv_reg_area = null;
    target.tv_merNo = null;
    target.tv_shortName = null;
    target.tv_regName = null;
    target.tv_licenceNo = null;
    target.tv_regDetailAddress = null;
    target.tv_legalName = null;
    target.tv_legalCertNo = null;
    target.tv_categoryId = null;
    target.ivyyzz = null;
    target.ivfrzm = null;
    target.ivfrfm = null;
    target.iv_shopDoorId = null;
    target.iv_cashierId = null;
    target.iv_businessSiteId = null;
    target.cb_busIsForever = null;
    target.tv_busIndateStart = null;
    target.tv_busIndateEnd = null;
    target.cb_legalIsForever = null;
    target.tv_legalIndateStart = null;
    target.tv_legalIndateEnd = null;
    target.tv_certificateType = null;
    target.tv_contactNumber = null;
    target.tv_settleAccountType = null;
    target.ll_self = null;
    target.iv_settleBankCardImg = null;
    target.iv_settleAuthImg = null;
    target.tv_settletip = null;
    target.ll_seize = null;
    target.ll_seize2 = null;
    target.ll_enterprise_account = null;
    target.ll_nolegal_info = null;
    target.tv_openingBank = null;
    target.tv_openingBankName = null;
    target.ll_accountName = null;
    target.tv_accountCardNo = null;
    target.tv_settleAccountNo = null;
    target.tv_ffraccountName = null;
    target.tv_accountName = null;
    target.tv_settleCertNo = null;
    target.ivnofrzm = null;
    target.ivnofrfm = null;
    target.ll_accountCardNo = null;
    target.ll_settleNo = null;
    target.tv_isLegalSettle = null;

    // The anonymous listeners capture target, so they are removed from the views to stop the views
    // keeping the activity reachable.
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131299614.setOnClickListener(null);
    view2131299614 = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
