/*
 * Shows the full record of one past transaction. onCreate reads a DealInfo from the launching
 * intent under HisDealRecordInfoActivity.CHECK_DEAL_INFO and adds the user's account number as a
 * request parameter. When that DealInfo is present, it also adds its date, merchant code, sequence
 * and trade type, then sends the request tagged queryMerHisTradeDetilHandle. onBack takes a JSON
 * result and copies each known key into a string that stays empty when the key is absent, then
 * writes those strings into the bound text views. The remark row is switched on only for a
 * non-empty remark.
 */
package cn.com.selledex.shoufubao.activity.HistoryDealSearch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.DealInfo;

import org.json.JSONObject;

public class HisDealRecordDeatilActivity  extends AbstractBaseActivity {

    /**
     * Transaction chosen on the list screen; it only supplies request parameters, and every value
     * on screen comes from the JSON result instead.
     */
    private DealInfo mDealInfo;

    @BindView(R.id.tv_merchant_num)
    TextView    mTvMerchantNum;
    @BindView(R.id.tv_merchant_name)
    TextView    mTvMerchantName;
    @BindView(R.id.tv_terminal_no)
    TextView    mTvTerminalNo;
    @BindView(R.id.tv_trans_account_no)
    TextView    mTvTransAccountNo;
    @BindView(R.id.tv_trans_amt)
    TextView    mTvTransAmt;
    @BindView(R.id.tv_trans_type)
    TextView    mTvTransType;
    @BindView(R.id.tv_trans_resp)
    TextView    mTvTransResp;
    @BindView(R.id.tv_trans_status)
    TextView    mTvTransStatus;
    @BindView(R.id.tv_trans_date)
    TextView    mTvTransDate;
    @BindView(R.id.tv_trans_date_time)
    TextView    mTvTransDateTime;

    @BindView(R.id.tv_trans_card_type)
    TextView    mTvTransCardType;

    @BindView(R.id.tv_touch_type)
    TextView    mTvTouchType;

    @BindView(R.id.tv_trans_log_no)
    TextView    mTvTransLogNo;
    @BindView(R.id.tv_sys_log_no)
    TextView    mTvSysLogNo;

    /**
     * Remark row container; onBack sets it VISIBLE only when remark1 is non-empty, and otherwise
     * leaves whatever visibility the layout gives it.
     */
    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;
    @BindView(R.id.tv_remark)
    TextView       tv_remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record_deatil);
        // Must follow setContentView, because binding looks up every annotated view in the layout
        // just set, and a missing id makes the binding throw.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_deal_record_detail);
        setLeftPreShow(true);
        setIvRightShow(false);

        // Null when the extra is missing; then only accountNo is sent, without the transaction
        // keys.
        mDealInfo = (DealInfo) getIntent().getSerializableExtra(HisDealRecordInfoActivity.CHECK_DEAL_INFO);
        addParams("accountNo",SfbApplication.mUser.getAccountNo());
        if (mDealInfo != null) {
            // Strips dashes, so a date such as YYYY-MM-DD is sent as YYYYMMDD; getTransDt must not
            // return null here or replace throws before the request is sent.
            addParams("transDt",mDealInfo.getTransDt().replace("-","") );
            addParams("mchtCd",mDealInfo.getMchtCd());
            addParams("maTransSeq",mDealInfo.getMaTransSeq());
            addParams("tradeType",mDealInfo.getTradeType());
        }
        // Sent whether or not a DealInfo arrived.
        sendRequestForCallback("queryMerHisTradeDetilHandle", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // The tag is not checked, so any result passed in here is treated as the detail reply.
        try {
            String mchtCd="";
            if (resultBean.has("mchtCd")) {
                mchtCd=resultBean.getString("mchtCd");
            }
            String nameBusi="";
            if (resultBean.has("nameBusi")) {
                nameBusi=resultBean.getString("nameBusi") ;
            }
            String termId="";
            if (resultBean.has("termId")) {
                termId=resultBean.getString("termId") ;
            }
            String priAccNo="";
            if (resultBean.has("priAcctNo")) {
                priAccNo  = resultBean.getString("priAcctNo");
            }

            String transAt="";
            if (resultBean.has("transAt")) {
                transAt  = resultBean.getString("transAt") ;
            }

            String transAtDesc="";
            if (resultBean.has("transAtDesc")) {
                transAtDesc  = resultBean.getString("transAtDesc");
            }
            String maTransCd="";
            if (resultBean.has("maTransCd")) {
                maTransCd  =  resultBean.getString("maTransCd") ;
            }
            String respCd="";
            if (resultBean.has("respCd")) {
                respCd  = resultBean.getString("respCd") ;
            }
            String transSt="";
            if (resultBean.has("transSt")) {
                transSt  = resultBean.getString("transSt") ;
            }
            String transDt="";
            if (resultBean.has("transDt")) {
                transDt  = resultBean.getString("transDt") ;
            }
            String transMt="";
            if (resultBean.has("transMt")) {
                transMt  = resultBean.getString("transMt") ;
            }
            String cardType="";
            if (resultBean.has("cardType")) {
                cardType  =  resultBean.getString("cardType");
            }
            String posEntryMdCd="";
            if (resultBean.has("posEntryMdCd")) {
                posEntryMdCd  =  resultBean.getString("posEntryMdCd");
            }
            String maTransSeq="";
            if (resultBean.has("maTransSeq")) {
                maTransSeq  =  resultBean.getString("maTransSeq") ;
            }
            String keyRsp="";
            if (resultBean.has("keyRsp")) {
                keyRsp  =  resultBean.getString("keyRsp") ;
            }
            // optString yields an empty string when remark1 is absent, so this key needs no
            // separate has() test.
            String remark=resultBean.optString("remark1");

            // All reads happen above this point, before the first setText, so a JSON failure while
            // reading leaves every view with its previous text.
            mTvMerchantNum.setText(mchtCd);
            mTvMerchantName.setText(nameBusi);
            mTvTerminalNo.setText(termId);

            mTvTransAccountNo.setText(priAccNo);

            mTvTransAmt.setText(transAtDesc);
            mTvTransType.setText(maTransCd);

            mTvTransResp.setText(respCd);
            mTvTransStatus.setText(transSt);

            mTvTransDate.setText(transDt);
            mTvTransDateTime.setText(transMt);

            mTvTransCardType.setText(cardType);
            mTvTouchType.setText(posEntryMdCd);

            mTvTransLogNo.setText(maTransSeq);
            mTvSysLogNo.setText(keyRsp);
            // Empty or absent remark skips this block, so an empty remark never makes the row
            // appear.
            if (!TextUtils.isEmpty(remark)){
                rl_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(remark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
