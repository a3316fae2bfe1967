/*
 * Shows the details of one withdrawal record that RisePriceIncomeListActivity passes in as the
 * Serializable extra "detailItem". The view fields carry no annotations. ButterKnife.bind fills
 * them through the companion RisePriceDetailAc_ViewBinding class, so every field used here must
 * also be assigned there. No request is sent, so the network callbacks add nothing to the base
 * class.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.tx.entity.RiseIncomeEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * 分润服务费提现详情
 */
public class RisePriceDetailAc extends AbstractBaseActivity {
    TextView tv_date;
    TextView tv_money;
    TextView tv_accountName;
    TextView tv_cardNo;
    TextView tv_statusDesc;
    TextView tv_respCd;
    TextView tv_bankName;
    TextView tv_fee;
    LinearLayout ll_tax_money;
    TextView tv_tax_money;
    LinearLayout ll_vat_money;
    TextView tv_vat_money;
    LinearLayout ll_vat_add_money;
    TextView tv_vat_add_money;
    TextView tv_received_money;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_riseprice_detail);
        // Must run after setContentView, because the binding looks the views up in the inflated
        // layout. ButterKnife finds the RisePriceDetailAc_ViewBinding class from this class's
        // name.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "提现详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        RiseIncomeEntity.ResultBeanBean.ListBean detailItem = (RiseIncomeEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("detailItem");
        // Without the extra, every label keeps its layout default.
        if (detailItem != null) {
            tv_date.setText(detailItem.getDate());
            tv_accountName.setText(detailItem.getBankAcctName());
            tv_cardNo.setText(detailItem.getBankAcctNo());
            tv_statusDesc.setText(detailItem.getStatusDesc());
            // The row whose view id mentions a response code is filled with the record's unique
            // pipeline number.
            tv_respCd.setText(detailItem.getUniquePipelineNumber());
            tv_bankName.setText(detailItem.getBankName());
            // Money and fee show blank rather than a bare currency sign when the value is empty or
            // null.
            tv_money.setText(TextUtils.isEmpty(detailItem.getMoney()) ? "" : "¥ " + detailItem.getMoney());
            tv_fee.setText(TextUtils.isEmpty(detailItem.getFee()) ? "" : "¥ " + detailItem.getFee());

            // Each tax row gets its label first, and the whole row is then hidden when the value
            // is empty or null, so the label only shows when there is an amount. The received
            // amount below has no such check and is always shown.
            tv_tax_money.setText("¥ " + detailItem.getTaxMoney());
            ll_tax_money.setVisibility(TextUtils.isEmpty(detailItem.getTaxMoney()) ? View.GONE : View.VISIBLE);
            tv_vat_money.setText("¥ " + detailItem.getVatMoney());
            ll_vat_money.setVisibility(TextUtils.isEmpty(detailItem.getVatMoney()) ? View.GONE : View.VISIBLE);
            tv_vat_add_money.setText("¥ " + detailItem.getVatAddMoney());
            ll_vat_add_money.setVisibility(TextUtils.isEmpty(detailItem.getVatAddMoney()) ? View.GONE : View.VISIBLE);
            tv_received_money.setText("¥ " + detailItem.getReceivedMoney());
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
