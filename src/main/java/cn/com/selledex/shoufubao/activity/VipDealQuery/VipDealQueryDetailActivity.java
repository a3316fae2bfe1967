/*
 * Shows the details of one merchant transaction. onCreate inflates the layout, binds the view
 * fields, reads the merchant number, transaction date, sequence number and trade type from the
 * launching Intent, and initData sends them in a detail request. The reply arrives in onSuccess,
 * which parses it into TransDetailEntity, fills each row and hides rows whose values are empty.
 * The service-fee row can toggle a fee breakdown, tracked by isshow, and the check row can open
 * one of two order screens, chosen by the transaction type.
 */
package cn.com.selledex.shoufubao.activity.VipDealQuery;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.HistoryDealSearch.TransDetailEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 交易查询-交易详情
 */

public class VipDealQueryDetailActivity  extends AbstractBaseActivity {
    // views are bound by VipDealQueryDetailActivity_ViewBinding
    LinearLayout ll;
    TextView tv_statusCd;
    RelativeLayout rl_statusCd;
    TextView tv_failReason;
    TextView tv_mchtCd;
    TextView tv_transAt;
    TextView tv_deal_type;
    RelativeLayout rl_settlestatus;
    TextView tv_settlestatus;
    RelativeLayout rl_bankname;
    TextView tv_deal_bankname;
    RelativeLayout rl_deal_bankcard;
    TextView tv_deal_bankcard;
    TextView tv_deal_date;
    TextView tv_deal_ser;
    RelativeLayout rl_service;
    TextView tv_deal_service;
    ImageView iv_arrow;
    RelativeLayout rl_qs;
    TextView tv_deal_qs_service;
    RelativeLayout rl_tx;
    TextView tv_deal_tx_service;
    LinearLayout rl_moneydelay;
    TextView tv_money_delay;
    TextView tv_money_free;
    RelativeLayout rl_check;
    TextView tv_check;
    RelativeLayout rl_fail;
    TextView tv_fail;
    RelativeLayout rl_remark;
    TextView tv_remark;
    RelativeLayout rl_failReason;
    /**
     * True while the fee breakdown under rl_service is expanded. It starts false, so the first tap
     * on the row expands it and the next tap collapses it.
     */
    private boolean isshow = false;

    /**
     * Filled from Intent extras in onCreate and sent as request parameters by initData; tradeType
     * is also passed on to the code-plate order screen.
     */
    private String mchtCd;
    private String transDt;
    private String maTransSeq;
    private String tradeType;
    @Override
    protected void onBack(JSONObject resultBean, String serCode) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String serCode) {
        super.onSuccess(jsonData, serCode);
        // Either service code is handled the same way, although initData only sends the first one.
        if ("queryMerTradeDetilHandle".equals(serCode)||"queryMerHisTradeDetilHandle".equals(serCode)) {
            TransDetailEntity en = new Gson().fromJson(jsonData.toString(), TransDetailEntity.class);
            // "0000" is the only code treated as success; any other code shows a toast built from
            // the code and description instead.
            if ("0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    final TransDetailEntity.ResultBean rbEntity = en.getResultBean();

                    // The status row needs both a status and a fail reason. For example, a status
                    // of "X" with an empty fail reason hides the row, and the status text is still
                    // set.
                    rl_statusCd.setVisibility(TextUtils.isEmpty(rbEntity.getStatusCd()) ||TextUtils.isEmpty(rbEntity.getFailReason())?View.GONE :View.VISIBLE);
                    tv_statusCd.setText(rbEntity.getStatusCd());
                    rl_failReason.setVisibility(TextUtils.isEmpty(rbEntity.getFailReason())?View.GONE :View.VISIBLE);
                    tv_failReason.setText(rbEntity.getFailReason());

                    tv_mchtCd.setText("商户号 "+rbEntity.getMchtCd());
                    tv_transAt.setText(rbEntity.getTransAtDesc());
                    // The amount is blue when status is "00" and red for any other value,
                    // including null.
                    tv_transAt.setTextColor(Color.parseColor(TextUtils.equals("00",rbEntity.getStatus())?"#3096ff":"#ff4040"));
                    tv_deal_type.setText(rbEntity.getMaTransCd());
                    tv_settlestatus.setText(rbEntity.getSettleStatusDesc());
                    // Rows are only ever hidden here, never shown, so any row that stays must be
                    // visible in the layout by default.
                    if(TextUtils.isEmpty(rbEntity.getSettleStatusDesc())){
                        rl_settlestatus.setVisibility(View.GONE);
                    }
                    tv_deal_bankname.setText(rbEntity.getTransBank());
                    if(TextUtils.isEmpty(rbEntity.getTransBank())){
                        rl_bankname.setVisibility(View.GONE);
                    }
                    tv_deal_bankcard.setText(rbEntity.getPriAcctNo());
                    if(TextUtils.isEmpty(rbEntity.getPriAcctNo())){
                        rl_deal_bankcard.setVisibility(View.GONE);
                    }
                    tv_deal_date.setText(rbEntity.getTransDt()+" "+rbEntity.getTransMt());
                    tv_deal_ser.setText(rbEntity.getMaTransSeq());
                    tv_deal_service.setText("¥"+rbEntity.getServiceFeeSum());
                    // An empty or zero total fee gets a gray down arrow and no click listener, so
                    // the breakdown can never open. For example, "0.00" parses to 0 and takes this
                    // branch.
                    if(TextUtils.isEmpty(rbEntity.getServiceFeeSum())||Double.parseDouble(rbEntity.getServiceFeeSum())==0){
                        iv_arrow.setImageResource(R.drawable.icon_arrow_down_gray);
                    }else {
                        rl_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Expanding shows each sub-fee row only when its fee is non-empty
                                // and non-zero. A total of "2.00" split as clean "2.00" and
                                // commission "0" shows only rl_qs.
                                if(!isshow){
                                    if(!TextUtils.isEmpty(rbEntity.getCleanServiceFee())&& Double.parseDouble(rbEntity.getCleanServiceFee())!=0){
                                        rl_qs.setVisibility(View.VISIBLE);
                                        tv_deal_qs_service.setText("¥"+rbEntity.getCleanServiceFee());
                                    }
                                    if(!TextUtils.isEmpty(rbEntity.getCommServiceFee())&& Double.parseDouble(rbEntity.getCommServiceFee())!=0){
                                        rl_tx.setVisibility(View.VISIBLE);
                                        tv_deal_tx_service.setText("¥"+rbEntity.getCommServiceFee());
                                    }
                                    // The text is set even when the fee is zero and the row stays
                                    // hidden.
                                    tv_money_delay.setText(TextUtils.isEmpty(rbEntity.getTxFee())?"":"¥"+rbEntity.getTxFee());

                                    if(!TextUtils.isEmpty(rbEntity.getTxFee())&&Double.parseDouble(rbEntity.getTxFee())!=0){
                                        rl_moneydelay.setVisibility(View.VISIBLE);
                                        // A free flag of "0" shows the free label and strikes
                                        // through the fee. OR-ing the flag keeps the view's
                                        // existing paint flags.
                                        if (TextUtils.equals("0",rbEntity.getFreeFlag())){
                                            tv_money_free.setVisibility(View.VISIBLE);
                                            tv_money_delay.setPaintFlags(tv_money_delay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        }else {
                                            tv_money_free.setVisibility(View.GONE);
                                        }
                                    }
                                    isshow = true;
                                    iv_arrow.setImageResource(R.drawable.icon_arrow_up_blue);
                                }else {
                                    // Collapsing hides all three breakdown rows, whichever ones
                                    // were shown.
                                    isshow = false;
                                    if(rl_tx.getVisibility() == View.VISIBLE)rl_tx.setVisibility(View.GONE);
                                    if(rl_qs.getVisibility() == View.VISIBLE)rl_qs.setVisibility(View.GONE);
                                    if(rl_moneydelay.getVisibility() == View.VISIBLE)rl_moneydelay.setVisibility(View.GONE);
                                    iv_arrow.setImageResource(R.drawable.icon_arrow_down_blue);
                                }
                            }
                        });
                    }



                    // Only "1" makes the check row visible and clickable. Otherwise only the label
                    // is grayed and no listener is set, so the row's visibility comes from the
                    // layout.
                    if("1".equals(rbEntity.getIsShowOrder())){
                        rl_check.setVisibility(View.VISIBLE);
                        rl_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Transaction type "1" passes the whole result bean, plus
                                // tradeType, to the code-plate order screen. Any other type passes
                                // only keyRsp.
                                if(TextUtils.equals(rbEntity.getTransType(),"1")){//码牌
                                    Intent intent = new Intent();
                                    intent.putExtra("transDetail",rbEntity);
                                    intent.putExtra("tradeType",tradeType);
                                    intent.setClass(VipDealQueryDetailActivity.this, VipCodePlateDealOrderActivity.class);
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent();
                                    intent.putExtra("keyRsp",rbEntity.getKeyRsp());
                                    intent.setClass(VipDealQueryDetailActivity.this, VipDealOrderQctivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }else {
                        tv_check.setTextColor(Color.parseColor("#999999"));
                    }
                    // The remark row is only made visible here, so it must start hidden in the
                    // layout to stay hidden when there is no remark.
                    String remark =rbEntity.getRemark1();
                    if(!TextUtils.isEmpty(remark)){
                        rl_remark.setVisibility(View.VISIBLE);
                        tv_remark.setText(remark);
                    }

                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipdeal_query_detail);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "交易详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The extras must be read before initData, which sends them. A missing extra stays null.
        transDt = getIntent().getStringExtra("transDt");
        mchtCd = getIntent().getStringExtra("mchtCd");
        maTransSeq  = getIntent().getStringExtra("maTransSeq");
        tradeType = getIntent().getStringExtra("tradeType");
        initData();
    }


    /**
     * 交易详情
     */
    private void initData() {
        // Reads the account number from SfbApplication.mUser, so a user must already be set there.
        // A null mUser throws here.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("transDt", transDt);
        addParams("mchtCd", mchtCd);
        addParams("maTransSeq", maTransSeq);
        addParams("tradeType",tradeType);
        // The reply is delivered to onSuccess with this same service code.
        sendRequestForCallback("queryMerTradeDetilHandle", R.string.progress_dialog_text_loading);
    }
}
