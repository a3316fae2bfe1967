/*
 * Connects MerchantQueryDetailActivity's view fields to the views of a layout and routes the back
 * button's click to its onViewClicked method. The constructor looks up each view by resource id
 * and stores it in the activity. unbind clears those fields and the click listener again, and may
 * be called only once.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView2;

/**
 * Generic over the activity type, so a subclass of the activity can be bound by the same code.
 */
public class MerchantQueryDetailActivity_ViewBinding<T extends MerchantQueryDetailActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on the back button.
   */
  private View viewBtnGoBack;

  /**
   * source is the view tree searched for each id. Each required lookup throws if the id is absent
   * or the view has another type, quoting the field text in the message. A layout missing any of
   * these rows therefore fails here rather than later in onBack.
   */
  public MerchantQueryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commMerchantNo = Utils.findRequiredViewAsType(source, R.id.comm_merchant_no, "field 'commMerchantNo'", CommondItemView2.class);
    target.commMerchantName = Utils.findRequiredViewAsType(source, R.id.comm_merchant_name, "field 'commMerchantName'", CommondItemView2.class);
    target.commMerchantArea = Utils.findRequiredViewAsType(source, R.id.comm_merchant_area, "field 'commMerchantArea'", CommondItemView2.class);
    target.commMerchantAddress = Utils.findRequiredViewAsType(source, R.id.comm_merchant_address, "field 'commMerchantAddress'", CommondItemView2.class);
    target.commMerchantPersonName = Utils.findRequiredViewAsType(source, R.id.comm_merchant_person_name, "field 'commMerchantPersonName'", CommondItemView2.class);
    target.commMerchantMobile = Utils.findRequiredViewAsType(source, R.id.comm_merchant_mobile, "field 'commMerchantMobile'", CommondItemView2.class);
    target.commCompanyName = Utils.findRequiredViewAsType(source, R.id.comm_company_name, "field 'commCompanyName'", CommondItemView2.class);
    target.commBusiLiceNo = Utils.findRequiredViewAsType(source, R.id.comm_busiLiceNo, "field 'commBusiLiceNo'", CommondItemView2.class);
    target.commBusiLiceArea = Utils.findRequiredViewAsType(source, R.id.comm_busiLiceArea, "field 'commBusiLiceArea'", CommondItemView2.class);
    target.commBusiLiceAddress = Utils.findRequiredViewAsType(source, R.id.comm_busiLiceAddress, "field 'commBusiLiceAddress'", CommondItemView2.class);
    target.commLegalPersonName = Utils.findRequiredViewAsType(source, R.id.comm_legal_person_name, "field 'commLegalPersonName'", CommondItemView2.class);
    target.commLegalPersonId = Utils.findRequiredViewAsType(source, R.id.comm_legal_person_id, "field 'commLegalPersonId'", CommondItemView2.class);
    target.commNorLegalName = Utils.findRequiredViewAsType(source, R.id.comm_nor_legal_name, "field 'commNorLegalName'", CommondItemView2.class);
    target.commNorLegalId = Utils.findRequiredViewAsType(source, R.id.comm_nor_legal_id, "field 'commNorLegalId'", CommondItemView2.class);
    target.llNorLegalContainer = Utils.findRequiredViewAsType(source, R.id.ll_nor_legal_container, "field 'llNorLegalContainer'", LinearLayout.class);
    target.commAccountType = Utils.findRequiredViewAsType(source, R.id.comm_account_type, "field 'commAccountType'", CommondItemView2.class);
    target.commAccountBankName = Utils.findRequiredViewAsType(source, R.id.comm_account_bank_name, "field 'commAccountBankName'", CommondItemView2.class);
    target.commAccountName = Utils.findRequiredViewAsType(source, R.id.comm_account_name, "field 'commAccountName'", CommondItemView2.class);
    target.commSettlementCardNumber = Utils.findRequiredViewAsType(source, R.id.comm_settlement_card_number, "field 'commSettlementCardNumber'", CommondItemView2.class);
    target.commSettlementType = Utils.findRequiredViewAsType(source, R.id.comm_settlement_type, "field 'commSettlementType'", CommondItemView2.class);
    // Found once and then cast, because the same view both fills btnGoBack and receives the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'onViewClicked'");
    target.btnGoBack = Utils.castView(view, R.id.btn_go_back, "field 'btnGoBack'", Button.class);
    viewBtnGoBack = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after one it has
    // just passed on, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commOpenDate = Utils.findRequiredViewAsType(source, R.id.comm_open_date, "field 'commOpenDate'", CommondItemView2.class);
    target.ll_fee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'll_fee'", LinearLayout.class);
  }

  /**
   * Must follow the constructor and run only once; a second call throws IllegalStateException. The
   * fields are nulled so the activity no longer holds these views after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commMerchantNo = null;
    target.commMerchantName = null;
    target.commMerchantArea = null;
    target.commMerchantAddress = null;
    target.commMerchantPersonName = null;
    target.commMerchantMobile = null;
    target.commCompanyName = null;
    target.commBusiLiceNo = null;
    target.commBusiLiceArea = null;
    target.commBusiLiceAddress = null;
    target.commLegalPersonName = null;
    target.commLegalPersonId = null;
    target.commNorLegalName = null;
    target.commNorLegalId = null;
    target.llNorLegalContainer = null;
    target.commAccountType = null;
    target.commAccountBankName = null;
    target.commAccountName = null;
    target.commSettlementCardNumber = null;
    target.commSettlementType = null;
    target.btnGoBack = null;
    target.commOpenDate = null;
    target.ll_fee = null;

    // Removing the listener drops the button's reference to this binding and its target.
    viewBtnGoBack.setOnClickListener(null);
    viewBtnGoBack = null;

    this.target = null;
  }
}
