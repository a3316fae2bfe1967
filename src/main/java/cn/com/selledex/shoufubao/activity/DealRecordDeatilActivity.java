/*
 * Shows the detail of one transaction record. onCreate takes a DealInfo and a flag from the
 * launching Intent. It sends the account number, date, merchant code and sequence number as
 * request parameters, and picks one of two request names by the flag. The result object arrives in
 * onBack, which copies fourteen fields into the bound text views. The views are bound in onCreate
 * before any request goes out, so they exist by the time a result is shown.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.DealInfo;

import org.json.JSONObject;

/**
 * 交易详情
 */

public class DealRecordDeatilActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_merchant_num)
    TextView mTvMerchantNum;
    @BindView(R.id.tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R.id.tv_terminal_no)
    TextView mTvTerminalNo;
    @BindView(R.id.tv_trans_account_no)
    TextView mTvTransAccountNo;
    @BindView(R.id.tv_trans_amt)
    TextView mTvTransAmt;
    @BindView(R.id.tv_trans_type)
    TextView mTvTransType;
    @BindView(R.id.tv_trans_resp)
    TextView mTvTransResp;
    @BindView(R.id.tv_trans_status)
    TextView mTvTransStatus;
    @BindView(R.id.tv_trans_date)
    TextView mTvTransDate;
    @BindView(R.id.tv_trans_date_time)
    TextView mTvTransDateTime;
    @BindView(R.id.tv_trans_card_type)
    TextView mTvTransCardType;
    @BindView(R.id.tv_touch_type)
    TextView mTvTouchType;
    @BindView(R.id.tv_trans_log_no)
    TextView mTvTransLogNo;
    @BindView(R.id.tv_sys_log_no)
    TextView mTvSysLogNo;
    /**
     * Request selector from the Intent: "1" sends queryMerTradeDetilHandle and "2" sends
     * queryMerHisTradeDetilHandle. Any other value sends nothing, so every field stays blank.
     */
    private String flag;
    /**
     * Record chosen on the previous screen. Only its date, merchant code and sequence number are
     * used, as request keys.
     */
    private DealInfo mDealInfo;

    /**
     * The tag is not checked, so both request names fill the same views. Each key falls back to an
     * empty string when absent, so a partial result shows blanks instead of failing.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            String mchtCd = resultBean.has("mchtCd") ? resultBean.getString("mchtCd") : "";
            String nameBusi = resultBean.has("nameBusi") ? resultBean.getString("nameBusi") : "";
            String termId = resultBean.has("termId") ? resultBean.getString("termId") : "";
            String priAccNo = resultBean.has("priAcctNo") ? resultBean.getString("priAcctNo") : "";
            String transAt = resultBean.has("transAt") ? resultBean.getString("transAt") : "";
            String maTransCd = resultBean.has("maTransCd") ? resultBean.getString("maTransCd") : "";
            String respCd = resultBean.has("respCd") ? resultBean.getString("respCd") : "";
            String transSt = resultBean.has("transSt") ? resultBean.getString("transSt") : "";
            String transDt = resultBean.has("transDt") ? resultBean.getString("transDt") : "";
            String transMt = resultBean.has("transMt") ? resultBean.getString("transMt") : "";
            String cardType = resultBean.has("cardType") ? resultBean.getString("cardType") : "";
            String posEntryMdCd = resultBean.has("posEntryMdCd") ? resultBean.getString("posEntryMdCd") : "";
            String maTransSeq = resultBean.has("maTransSeq") ? resultBean.getString("maTransSeq") : "";
            String keyRsp = resultBean.has("keyRsp") ? resultBean.getString("keyRsp") : "";

            mTvMerchantNum.setText(mchtCd);

            // Long merchant names are cut: a 14-character name shows its first 10 characters
            // followed by six dots, while 10 or fewer characters show whole.
            if (!TextUtils.isEmpty(nameBusi)) {
                if (nameBusi.length() > 10) {
                    nameBusi = nameBusi.substring(0, 10) + "......";
                }
            }

            mTvMerchantName.setText(nameBusi);
            mTvTerminalNo.setText(termId);
            mTvTransAccountNo.setText(priAccNo);
            mTvTransAmt.setText(transAt);
            mTvTransType.setText(maTransCd);
            mTvTransResp.setText(respCd);
            mTvTransStatus.setText(transSt);
            mTvTransDate.setText(transDt);
            mTvTransDateTime.setText(transMt);
            mTvTransCardType.setText(cardType);
            mTvTouchType.setText(posEntryMdCd);
            mTvTransLogNo.setText(maTransSeq);
            mTvSysLogNo.setText(keyRsp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up the views inside it.
        setContentView(R.layout.activity_deal_record_deatil);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_deal_record_detail);
        setLeftPreShow(true);
        setIvRightShow(false);
        flag = getIntent().getStringExtra("flag");
        mDealInfo = (DealInfo) getIntent().getSerializableExtra("checkDealInfo");

        // Parameters are added before the request is sent so that they go with it. The account
        // number comes from the logged-in user held on the application.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // Hyphens are stripped, so a hyphen-separated date is sent as digits only.
        addParams("transDt", mDealInfo.getTransDt().replace("-", ""));
        addParams("mchtCd", mDealInfo.getMchtCd());
        addParams("maTransSeq", mDealInfo.getMaTransSeq());

        if (flag.equals("1")) {
            sendRequestForCallback("queryMerTradeDetilHandle", R.string.progress_dialog_text_loading);
        } else if (flag.equals("2")) {
            sendRequestForCallback("queryMerHisTradeDetilHandle", R.string.progress_dialog_text_loading);
        }

    }
}
