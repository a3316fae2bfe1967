/*
 * Shows the details of one withdrawal built entirely from string extras of the launching Intent,
 * with no request made. onCreate reads the extras into fields and maps the inOrOut and status
 * codes to Chinese labels and colors. It shows the refund rows only for failed withdrawals, then
 * fills the amount and tax rows. Each tax row is hidden when its value is empty or null.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.Utils;

import org.json.JSONObject;

/**
 * 提现详情
 **/
public class TxDetailAc extends AbstractBaseActivity {

    @BindView(R.id.tv_sendersAmount)
    TextView tv_sendersAmount;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_dealName)
    TextView tvDealName;
    @BindView(R.id.tv_dealStatus)
    TextView tvDealStatus;
    @BindView(R.id.tv_shoukuanCard)
    TextView tvShoukuanCard;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.tv_wihtdrawMoney)
    TextView tvWihtdrawMoney;
    @BindView(R.id.tv_dealTime)
    TextView tvDealTime;
    /**
     * Status code from the extras: 1 and 6 map to failed, 2, 3 and 4 to processing, and 5 and 0 to
     * succeeded.
     */
    private String status;
    private String bankAcctNo;
    private String fee;
    private String amount;
    private String createTime;
    /**
     * Only "-1" and "-2" set a deal name. Any other value leaves the layout's default text.
     */
    private String inOrOut;
    private String bankName;
    private String name;
    private String sendersAmoun;
    private double daozhang;
    private String outAmount;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tx_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "提现详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        status = this.getIntent().getStringExtra("status");
        bankAcctNo = this.getIntent().getStringExtra("bankAcctNo");
        fee = this.getIntent().getStringExtra("fee");
        amount = this.getIntent().getStringExtra("amount");
        createTime = this.getIntent().getStringExtra("createTime");
        inOrOut = this.getIntent().getStringExtra("inOrOut");
        bankName = this.getIntent().getStringExtra("bankName");
        name = this.getIntent().getStringExtra("name");
        sendersAmoun = this.getIntent().getStringExtra("sendersAmoun");
        outAmount = this.getIntent().getStringExtra("outAmount");
        receivedMoney = this.getIntent().getStringExtra("receivedMoney");
        taxMoney = this.getIntent().getStringExtra("taxMoney");
        vatMoney = this.getIntent().getStringExtra("vatMoney");
        vatAddMoney = this.getIntent().getStringExtra("vatAddMoney");

        if ("-1".equals(inOrOut)) {
            tvDealName.setText("分润提现");
        } else if ("-2".equals(inOrOut)) {
            tvDealName.setText("返现提现");
        }
        // Only failed withdrawals reveal the refund status and refund time rows, which otherwise
        // keep their layout visibility. A code outside the three groups leaves the status label
        // unchanged.
        if ("1".equals(status) || "6".equals(status)) {

            tvDealStatus.setText("交易失败");
            tvDealStatus.setTextColor(getResources().getColor(R.color.color_auth_none_pass));
            ll_back_statu.setVisibility(View.VISIBLE);
            view_back_statu.setVisibility(View.VISIBLE);
            tv_back_statu.setVisibility(View.VISIBLE);

            // Read only on the failure path. ex6 picks the refund status label, and ex7 is shown
            // as text in the refund time row.
            ex6 = this.getIntent().getStringExtra("ex6");
            ex7 = this.getIntent().getStringExtra("ex7");
            // Matching is on exact strings, so an ex6 of "02" matches but "2" leaves the label
            // unset.
            if ("0".equals(ex6)) {
                tv_back_statu.setText("未补付");
            } else if ("1".equals(ex6)) {
                tv_back_statu.setText("财务已补付");
            } else if ("02".equals(ex6)) {
                tv_back_statu.setText("已返还账户");
            }
            ll_back_time.setVisibility(View.VISIBLE);
            view_back_time.setVisibility(View.VISIBLE);
            tv_back_time.setVisibility(View.VISIBLE);
            tv_back_time.setText(ex7);
        } else if ("2".equals(status) || "3".equals(status) || "4".equals(status)) {
            tvDealStatus.setText("交易处理中");
            tvDealStatus.setTextColor(getResources().getColor(R.color.item_role_name_color));
        } else if ("5".equals(status) || "0".equals(status)) {
            tvDealStatus.setText("交易成功");
            tvDealStatus.setTextColor(getResources().getColor(R.color.item_role_name_color));

        }
        tv_bank_name.setText(bankName);
        tv_user_name.setText(name);
        // The account number passes through Utils.jiamiCard and the amount through
        // Utils.dealMoney2dian before display. The fee and the other amounts are shown as
        // received, with a currency prefix.
        tvShoukuanCard.setText(Utils.jiamiCard(bankAcctNo));
        tvShouxufei.setText("¥ " + fee);
        tvWihtdrawMoney.setText("¥ " + Utils.dealMoney2dian(amount));
        tvDealTime.setText(createTime);
        tv_sendersAmount.setText("¥ " + sendersAmoun);
        //税费、增值税、增值税附加，到账金额
        tv_tax_money.setText("¥ " + taxMoney);
        // Each tax row is hidden when its value is empty or null, while the received amount is
        // always shown.
        ll_tax_money.setVisibility(TextUtils.isEmpty(taxMoney) ? View.GONE : View.VISIBLE);
        tv_vat_money.setText("¥ " + vatMoney);
        ll_vat_money.setVisibility(TextUtils.isEmpty(vatMoney) ? View.GONE : View.VISIBLE);
        tv_vat_add_money.setText("¥ " + vatAddMoney);
        ll_vat_add_money.setVisibility(TextUtils.isEmpty(vatAddMoney) ? View.GONE : View.VISIBLE);
        tv_received_money.setText("¥ " + receivedMoney);
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    /**
     * Set only when status is 1 or 6.
     */
    private String ex6;
    private String ex7;
    @BindView(R.id.tv_back_statu)
    TextView tv_back_statu;//退单状态
    @BindView(R.id.view_back_statu)
    View view_back_statu;//退单状态
    @BindView(R.id.ll_back_statu)
    LinearLayout ll_back_statu;
    @BindView(R.id.view_back_time)
    View view_back_time;//退单时间
    @BindView(R.id.tv_back_time)
    TextView tv_back_time;//退单时间
    @BindView(R.id.ll_back_time)
    LinearLayout ll_back_time;

    @BindView(R.id.ll_tax_money)
    LinearLayout ll_tax_money;
    @BindView(R.id.tv_tax_money)
    TextView tv_tax_money;
    @BindView(R.id.ll_vat_money)
    LinearLayout ll_vat_money;
    @BindView(R.id.tv_vat_money)
    TextView tv_vat_money;
    @BindView(R.id.ll_vat_add_money)
    LinearLayout ll_vat_add_money;
    @BindView(R.id.tv_vat_add_money)
    TextView tv_vat_add_money;
    @BindView(R.id.tv_received_money)
    TextView tv_received_money;

    /**
     * Read in onCreate before the tax rows are filled. Each is null when its extra is absent,
     * because getStringExtra returns null for a missing key.
     */
    private String taxMoney, vatMoney, vatAddMoney, receivedMoney;

}
