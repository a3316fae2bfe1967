/*
 * Binds the settlement-account screen's views to the fields of a MerchantSettle2Activity and
 * routes their clicks to its click method. The constructor looks up each view in the given root,
 * casts it and stores it on the target, and keeps the ten clickable views in private fields.
 * unbind reverses this: it nulls the target's fields, removes the stored views' listeners and
 * drops the target, so the binding can be cleared only once.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantSettle2Activity_ViewBinding<T extends MerchantSettle2Activity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to spot a second call.
   */
  protected T target;

  /**
   * Each of these private view fields holds a view given a click listener, so that unbind can
   * detach it. The private fields are kept even when the target also has a field for the same
   * view.
   */
  private View rbPrivateAccountView;

  private View rbEnterpriseAccountView;

  private View ivSettleBankCardImgView;

  private View ivSettleAuthImgView;

  private View tvOpeningBankView;

  private View tvOpeningBankNameView;

  private View ivnofrzmView;

  private View ivnofrfmView;

  private View tvIsLegalSettleView;

  private View btnNextView;

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes the library throw,
   * and the quoted text names the field or method in that error. Lookups run in this order, so the
   * first missing view ends the binding.
   */
  public MerchantSettle2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in one call and stored only on the target.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    // Clickable views are found untyped first, because the same view must then be cast for the
    // target field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rb_private_account, "field 'rb_private_account' and method 'click'");
    target.rb_private_account = Utils.castView(view, R.id.rb_private_account, "field 'rb_private_account'", RadioButton.class);
    rbPrivateAccountView = view;
    // Each listener calls the same target.click, passing the clicked view, so click must use that
    // view to tell the sources apart. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_enterprise_account, "field 'rb_enterprise_account' and method 'click'");
    target.rb_enterprise_account = Utils.castView(view, R.id.rb_enterprise_account, "field 'rb_enterprise_account'", RadioButton.class);
    rbEnterpriseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_self = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'll_self'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_settleBankCardImg, "field 'iv_settleBankCardImg' and method 'click'");
    target.iv_settleBankCardImg = Utils.castView(view, R.id.iv_settleBankCardImg, "field 'iv_settleBankCardImg'", ImageView.class);
    ivSettleBankCardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settleAuthImg, "field 'iv_settleAuthImg' and method 'click'");
    target.iv_settleAuthImg = Utils.castView(view, R.id.iv_settleAuthImg, "field 'iv_settleAuthImg'", ImageView.class);
    ivSettleAuthImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_settletip = Utils.findRequiredViewAsType(source, R.id.tv_settletip, "field 'tv_settletip'", TextView.class);
    target.ll_seize = Utils.findRequiredViewAsType(source, R.id.ll_seize, "field 'll_seize'", LinearLayout.class);
    target.ll_seize2 = Utils.findRequiredViewAsType(source, R.id.ll_seize2, "field 'll_seize2'", LinearLayout.class);
    target.ll_enterprise_account = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_account, "field 'll_enterprise_account'", LinearLayout.class);
    target.ll_nolegal_info = Utils.findRequiredViewAsType(source, R.id.ll_nolegal_info, "field 'll_nolegal_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_openingBank, "field 'tv_openingBank' and method 'click'");
    target.tv_openingBank = Utils.castView(view, R.id.tv_openingBank, "field 'tv_openingBank'", TextView.class);
    tvOpeningBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_openingBankName, "field 'tv_openingBankName' and method 'click'");
    target.tv_openingBankName = Utils.castView(view, R.id.tv_openingBankName, "field 'tv_openingBankName'", TextView.class);
    tvOpeningBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_accountName = Utils.findRequiredViewAsType(source, R.id.ll_accountName, "field 'll_accountName'", LinearLayout.class);
    target.et_accountCardNo = Utils.findRequiredViewAsType(source, R.id.et_accountCardNo, "field 'et_accountCardNo'", EditText.class);
    target.et_settleAccountNo = Utils.findRequiredViewAsType(source, R.id.et_settleAccountNo, "field 'et_settleAccountNo'", EditText.class);
    target.et_ffraccountName = Utils.findRequiredViewAsType(source, R.id.et_ffraccountName, "field 'et_ffraccountName'", EditText.class);
    target.et_accountName = Utils.findRequiredViewAsType(source, R.id.et_accountName, "field 'et_accountName'", EditText.class);
    target.et_settleCertNo = Utils.findRequiredViewAsType(source, R.id.et_settleCertNo, "field 'et_settleCertNo'", EditText.class);
    // ivnofrzm and ivnofrfm are clickable images, bound the same way as the settlement image views
    // above.
    view = Utils.findRequiredView(source, R.id.ivnofrzm, "field 'ivnofrzm' and method 'click'");
    target.ivnofrzm = Utils.castView(view, R.id.ivnofrzm, "field 'ivnofrzm'", ImageView.class);
    ivnofrzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivnofrfm, "field 'ivnofrfm' and method 'click'");
    target.ivnofrfm = Utils.castView(view, R.id.ivnofrfm, "field 'ivnofrfm'", ImageView.class);
    ivnofrfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_accountCardNo = Utils.findRequiredViewAsType(source, R.id.ll_accountCardNo, "field 'll_accountCardNo'", LinearLayout.class);
    target.ll_settleNo = Utils.findRequiredViewAsType(source, R.id.ll_settleNo, "field 'll_settleNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_isLegalSettle, "field 'tv_isLegalSettle' and method 'click'");
    target.tv_isLegalSettle = Utils.castView(view, R.id.tv_isLegalSettle, "field 'tv_isLegalSettle'", TextView.class);
    tvIsLegalSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The next button has no field on the target: it is found only to be given a click listener
    // and saved for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy makes the null check and the field clearing below use the same reference.
    T target = this.target;
    // A second unbind, or one after the target was dropped, fails here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field the constructor set on the target, so the target holds no views
    // after unbind.
    target.llTop = null;
    target.rb_private_account = null;
    target.rb_enterprise_account = null;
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
    target.et_accountCardNo = null;
    target.et_settleAccountNo = null;
    target.et_ffraccountName = null;
    target.et_accountName = null;
    target.et_settleCertNo = null;
    target.ivnofrzm = null;
    target.ivnofrfm = null;
    target.ll_accountCardNo = null;
    target.ll_settleNo = null;
    target.tv_isLegalSettle = null;

    // Each of these ten fields was set in the constructor, so none is null here on the first
    // unbind. Removing the listener stops a click from reaching target.click after unbinding.
    rbPrivateAccountView.setOnClickListener(null);
    rbPrivateAccountView = null;
    rbEnterpriseAccountView.setOnClickListener(null);
    rbEnterpriseAccountView = null;
    ivSettleBankCardImgView.setOnClickListener(null);
    ivSettleBankCardImgView = null;
    ivSettleAuthImgView.setOnClickListener(null);
    ivSettleAuthImgView = null;
    tvOpeningBankView.setOnClickListener(null);
    tvOpeningBankView = null;
    tvOpeningBankNameView.setOnClickListener(null);
    tvOpeningBankNameView = null;
    ivnofrzmView.setOnClickListener(null);
    ivnofrzmView = null;
    ivnofrfmView.setOnClickListener(null);
    ivnofrfmView = null;
    tvIsLegalSettleView.setOnClickListener(null);
    tvIsLegalSettleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Dropping the target last marks this binding as used, so the check above rejects any later
    // call.
    this.target = null;
  }
}
