/*
 * Shows one profit-share income record, filled only from string extras of the launching Intent,
 * with no request made. onCreate inflates the layout and binds the package-private view fields
 * through FenRunDetailAc_ViewBinding. It then sets the header and branches on the inOrOut extra.
 * Values 2 and 3 give a cashback view with the SN. Values 1 and 7 give a transaction view with
 * card number, amount, reference and fee. Any other value leaves only the time filled.
 */
package cn.com.selledex.shoufubao.activity.sy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * 分润明细
 */
public class FenRunDetailAc extends AbstractBaseActivity {

    /**
     * The views below are assigned by FenRunDetailAc_ViewBinding during ButterKnife.bind and set
     * to null by its unbind, so they can be used only between those two calls. They stay
     * package-private so that class can write them.
     */
    RelativeLayout ll_fenrundeal_sn;
    TextView tv3;
    TextView tv_fenrun_total;
    TextView tv_fenrundeal_sn;
    TextView tv_fenrundeal_time;
    TextView tv_fenrundeal_name;
    RelativeLayout rl_account;
    TextView tv_account;
    RelativeLayout rl_cardnum;
    TextView tv_cardnum;
    RelativeLayout ll_deal_total;
    TextView tv_fenrun_deal_total;
    RelativeLayout rl_system_num;
    TextView tv_system_num;
    RelativeLayout rl_fee;
    TextView tv_fenrun_free;
    RelativeLayout rl_fenruntotal;


    /**
     * Filled from Intent extras in onCreate. Each is null when the launcher did not put that
     * extra.
     */
    private String inOrOut;
    private String amount;
    private String createTime;
    private String time;
    private String SN;
    private String mchtCd;

    private String bankAcctNo;
    private String trantsAmt;
    private String transDt;
    private String keyRsp;
    private String trantsFee;


    @Override
    public void onSuccess(JSONObject jsonData, String action) {
        super.onSuccess(jsonData, action);
    }

    /**
     * Does nothing, because the screen is filled only from Intent extras.
     */
    @Override
    protected void onBack(JSONObject resultBean, String action) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the binding looks up every
        // view in it and throws when one is missing.
        setContentView(R.layout.ac_fenrun_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "收益详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        inOrOut = getIntent().getStringExtra("inOrOut");
        amount = getIntent().getStringExtra("amount");
        createTime = getIntent().getStringExtra("createTime");
        mchtCd = getIntent().getStringExtra("MchtCd");
        // The time is set before branching so that it appears whatever inOrOut holds. The 1 and 7
        // branches may replace it with transDt.
        tv_fenrundeal_time.setText(createTime);
        // Values 2 and 3 share one cashback layout. Value 3 is titled as reaching a target and 2
        // as activation, and the system number, fee and amount rows are hidden.
        if ("2".equals(inOrOut) || "3".equals(inOrOut)) {
            if ("3".equals(inOrOut)) {
                tv_fenrundeal_name.setText("达标返现");
            } else {
                tv_fenrundeal_name.setText("激活返现");
            }
            rl_system_num.setVisibility(View.GONE);
            rl_fee.setVisibility(View.GONE);
            ll_deal_total.setVisibility(View.GONE);
            SN = getIntent().getStringExtra("SN");
            // In this branch the account row shows the merchant code and the SN row shows the SN
            // extra. tv3 is retitled for cashback.
            tv_account.setText(mchtCd);
            tv_fenrundeal_sn.setText(SN);
            tv3.setText("返现金额");
            tv_fenrun_total.setText("¥" + amount);
        } else if ("1".equals(inOrOut)) {
            String ext5 = getIntent().getStringExtra("ext5");
            bankAcctNo = getIntent().getStringExtra("bankAcctNo");
            trantsAmt = getIntent().getStringExtra("trantsAmt");
            keyRsp = getIntent().getStringExtra("keyRsp");
            transDt = getIntent().getStringExtra("transDt");
            trantsFee = getIntent().getStringExtra("trantsFee");
            // Only an ext5 of 1 hides the account, amount, reference and fee rows, leaving card
            // number and total. A value of 0, null or anything else keeps all of them.
            if (!"0".equals(ext5)) {
                if ("1".equals(ext5)) {
                    rl_account.setVisibility(View.GONE);
                    ll_deal_total.setVisibility(View.GONE);
                    tv_system_num.setVisibility(View.GONE);
                    rl_fee.setVisibility(View.GONE);
                    rl_system_num.setVisibility(View.GONE);
                }
            }
            // The SN row is hidden for transaction records, because only the cashback branch fills
            // it.
            ll_fenrundeal_sn.setVisibility(View.GONE);
            tv_fenrundeal_name.setText("交易分润");
            tv_account.setText(mchtCd);
            tv_cardnum.setText(bankAcctNo);
            tv_fenrun_deal_total.setText("¥" + trantsAmt);
            tv_system_num.setText(keyRsp);
            // The transaction date is preferred. A null or empty transDt falls back to createTime,
            // so a transDt of "" shows createTime.
            if (TextUtils.isEmpty(transDt)) {
                tv_fenrundeal_time.setText(createTime);
            }else {
                tv_fenrundeal_time.setText(transDt);
            }
            // Amounts get the ¥ prefix by string concatenation, so an absent extra shows as ¥null.
            tv_fenrun_total.setText("¥" + amount);
            tv_fenrun_free.setText("¥" + trantsFee);
        } else if ("7".equals(inOrOut)) {
            String ext5 = getIntent().getStringExtra("ext5");
            bankAcctNo = getIntent().getStringExtra("bankAcctNo");
            trantsAmt = getIntent().getStringExtra("trantsAmt");
            keyRsp = getIntent().getStringExtra("keyRsp");
            transDt = getIntent().getStringExtra("transDt");
            trantsFee = getIntent().getStringExtra("trantsFee");
            tv_fenrundeal_name.setText("提价分成");
            ll_fenrundeal_sn.setVisibility(View.GONE);
            if (!"0".equals(ext5)) {
                if ("1".equals(ext5)) {
                    rl_account.setVisibility(View.GONE);
                    ll_deal_total.setVisibility(View.GONE);
                    tv_system_num.setVisibility(View.GONE);
                    rl_fee.setVisibility(View.GONE);
                    rl_system_num.setVisibility(View.GONE);
                }
            }
            tv_account.setText(mchtCd);
            tv_cardnum.setText(bankAcctNo);
            tv_fenrun_deal_total.setText("¥" + trantsAmt);
            tv_system_num.setText(keyRsp);
            if (TextUtils.isEmpty(transDt)) {
                tv_fenrundeal_time.setText(createTime);
            }else {
                tv_fenrundeal_time.setText(transDt);
            }
            tv_fenrun_total.setText("¥" + amount);
            tv_fenrun_free.setText("¥" + trantsFee);
        }
    }
}
