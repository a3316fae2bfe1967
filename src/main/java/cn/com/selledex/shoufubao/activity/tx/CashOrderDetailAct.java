/*
 * Shows one invoicing-withdrawal record passed in as the detailBean extra. It makes no requests
 * and copies the record's fields into the bound views once, in onCreate.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.CashOrderEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * Read-only detail screen; onSuccess and onBack add no handling of their own.
 */
public class CashOrderDetailAct extends AbstractBaseActivity {

    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_bankAcctName)
    TextView tv_bankAcctName;
    @BindView(R.id.tv_cardNo)
    TextView tv_cardNo;
    @BindView(R.id.tv_transAt)
    TextView tv_transAt;
    @BindView(R.id.tv_ordername)
    TextView tv_ordername;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_accout_money)
    TextView tv_accout_money;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.ll)
    LinearLayout ll;
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_order_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "开票提现详情");
        setLeftPreShow(true);
        setIvRightShow(false);

        // If the extra is missing, every view keeps whatever the layout defines.
        CashOrderEntry.ResultBeanBean.DataListBean detailBean = (CashOrderEntry.ResultBeanBean.DataListBean) getIntent().getSerializableExtra("detailBean");
        if (detailBean!=null){
            tv_bankName.setText(detailBean.getBankDeposit());
            tv_bankAcctName.setText(detailBean.getBankAcctName());
            tv_cardNo.setText(detailBean.getBankAcctNo());
            // The amount text takes its colour from the record's getStatusColor, whose value is
            // used as a colour resource id.
            tv_transAt.setText(detailBean.getAmount3());
            tv_transAt.setTextColor(getResources().getColor(detailBean.getStatusColor()));
            // The order name is fixed text here, not a field of the record.
            tv_ordername.setText("开票提现");
            tv_orderno.setText(detailBean.getOrderNo());
            // The balance is shown as returned, with only the ￥ prefix and no number formatting.
            tv_accout_money.setText("￥"+detailBean.getBalance());
            tv_order.setText(detailBean.getMarketName());
            tv_createtime.setText(detailBean.getCreateAt());
            tv_status.setText(detailBean.getStatus());
            tv_desc.setText(detailBean.getFailReason());
        }

    }
}
