/*
 * Shows the detail of one merchant transaction. onCreate reads the selected DealInfo and an isHis
 * flag from the launching Intent, adds them as request parameters and sends one of two queries;
 * onSuccess fills the layout when either reply arrives. The reply is parsed with Gson into
 * TransDetailEntity. Rows whose value is empty are hidden, a service-fee row expands and collapses
 * a fee breakdown through the shared isshow flag, and an order row opens one of two order screens.
 * The view fields are filled by ButterKnife.bind in onCreate, so they must not be used before that
 * call.
 */
package cn.com.selledex.shoufubao.activity.HistoryDealSearch;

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
import cn.com.selledex.shoufubao.activity.VipDealQuery.VipCodePlateDealOrderActivity;
import cn.com.selledex.shoufubao.activity.VipDealQuery.VipDealOrderQctivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.DealInfo;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 代理商交易查询的详情界面
 */
public class AgentTransAndHisTransDeatilActivity extends AbstractBaseActivity {

    TextView tv_mchtCd;
    TextView tv_transAt;
    RelativeLayout rl_failReason;
    TextView tv_statusCd;
    RelativeLayout rl_statusCd;
    TextView tv_failReason;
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
    /**
     * True while the fee breakdown is expanded; only the rl_service click listener reads and flips
     * it.
     */
    private boolean isshow = false;
    ImageView iv_arrow;
    RelativeLayout rl_qs;
    TextView tv_deal_qs_service;
    RelativeLayout rl_tx;
    TextView tv_deal_tx_service;
    RelativeLayout rl_check;
    LinearLayout rl_moneydelay;
    TextView tv_money_delay;
    TextView tv_money_free;
    TextView tv_check;
    RelativeLayout rl_remark;
    TextView tv_remark;

    /**
     * Copied from the DealInfo in onCreate and passed on to the code-plate order screen; stays
     * null when no DealInfo was passed.
     */
    private String tradeType;

    @Override
    public void onSuccess(final JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Both query tags produce the same reply shape, so the current and history lookups share
        // one handler; this method ignores other tags after the base class call.
        if (TextUtils.equals("queryMerTradeDetilHandle", tag) ||
                TextUtils.equals("queryMerHisTradeDetilHandle", tag)){
            Gson gson = new Gson();
            TransDetailEntity en = gson.fromJson(jsonData.toString(), TransDetailEntity.class);
            // Only code "0000" fills the screen. Any other code shows its code and desc in a
            // toast, and a success reply without a result body leaves the layout as inflated.
            if (TextUtils.equals("0000", en.getCode())){
                if (en.getResultBean() != null){
                    final TransDetailEntity.ResultBean rbEntity = en.getResultBean();
                    // 交易状态描述
                    rl_statusCd.setVisibility(TextUtils.isEmpty(rbEntity.getStatusCd())
                            || TextUtils.isEmpty(rbEntity.getFailReason()) ? View.GONE : View.VISIBLE);
                    tv_statusCd.setText(rbEntity.getStatusCd());
                    // rl_failReason depends on the reason alone, while the status row above needs
                    // both status and reason to be non-empty; a status with an empty reason
                    // therefore hides both rows.
                    rl_failReason.setVisibility(TextUtils.isEmpty(rbEntity.getFailReason()) ? View.GONE : View.VISIBLE);
                    tv_failReason.setText(rbEntity.getFailReason());

                    // 商户号
                    tv_mchtCd.setText("商户号 " + rbEntity.getMchtCd());
                    tv_transAt.setText(rbEntity.getTransAtDesc());
                    // Status "00" colours the amount blue; every other status, including null,
                    // colours it red.
                    tv_transAt.setTextColor(Color.parseColor(TextUtils.equals("00", rbEntity.getStatus())
                            ?  "#3096ff" : "#ff4040"));

                    // 交易类型
                    tv_deal_type.setText(rbEntity.getMaTransCd());

                    // 结算状态
                    tv_settlestatus.setText(rbEntity.getSettleStatusDesc());
                    // The settlement, bank and card rows are only ever hidden here, never shown,
                    // so the text is set first and an empty value then removes its row.
                    if (TextUtils.isEmpty(rbEntity.getSettleStatusDesc()))
                        rl_settlestatus.setVisibility(View.GONE);

                    // 银行名称
                    tv_deal_bankname.setText(rbEntity.getTransBank());
                    if (TextUtils.isEmpty(rbEntity.getTransBank()))
                        rl_bankname.setVisibility(View.GONE);

                    // 银行卡号
                    tv_deal_bankcard.setText(rbEntity.getPriAcctNo());
                    if (TextUtils.isEmpty(rbEntity.getPriAcctNo()))
                        rl_deal_bankcard.setVisibility(View.GONE);

                    // Date and time are joined with a space; string concatenation turns a null
                    // part into the text null.
                    tv_deal_date.setText(rbEntity.getTransDt() + " " + rbEntity.getTransMt());
                    tv_deal_ser.setText(rbEntity.getMaTransSeq());

                    tv_deal_service.setText("¥" + rbEntity.getServiceFeeSum());
                    // An empty or zero total gets the gray down arrow and no click listener, so
                    // the breakdown can never open; for example "0.00" parses to 0. Any non-zero
                    // total makes rl_service a toggle.
                    if (TextUtils.isEmpty(rbEntity.getServiceFeeSum()) || Double.parseDouble(rbEntity.getServiceFeeSum()) == 0)
                        iv_arrow.setImageResource(R.drawable.icon_arrow_down_gray);
                    else {
                        rl_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Expanding shows each sub-fee row only when its value is
                                // non-empty and non-zero, so the breakdown may show fewer than
                                // three rows.
                                if (!isshow){
                                    if (!TextUtils.isEmpty(rbEntity.getCleanServiceFee()) && Double.parseDouble(rbEntity.getCleanServiceFee()) != 0){
                                        rl_qs.setVisibility(View.VISIBLE);
                                        // 清算服务费
                                        tv_deal_qs_service.setText("¥" + rbEntity.getCleanServiceFee());
                                    }
                                    if (!TextUtils.isEmpty(rbEntity.getCommServiceFee()) && Double.parseDouble(rbEntity.getCommServiceFee()) != 0){
                                        rl_tx.setVisibility(View.VISIBLE);
                                        tv_deal_tx_service.setText("¥" + rbEntity.getCommServiceFee());
                                    }

                                    tv_money_delay.setText(TextUtils.isEmpty(rbEntity.getTxFee()) ? "" : "¥" + rbEntity.getTxFee());
                                    if (!TextUtils.isEmpty(rbEntity.getTxFee()) && Double.parseDouble(rbEntity.getTxFee()) != 0) {
                                        rl_moneydelay.setVisibility(View.VISIBLE);
                                        // A freeFlag of "0" shows the free label and strikes
                                        // through the delay amount. The flag is OR-ed into the
                                        // existing paint flags so that other flags are kept.
                                        if (TextUtils.equals("0", rbEntity.getFreeFlag())) {
                                            tv_money_free.setVisibility(View.VISIBLE);
                                            tv_money_delay.setPaintFlags(tv_money_delay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        }
                                        else
                                            tv_money_free.setVisibility(View.GONE);
                                    }
                                    isshow = true;
                                    iv_arrow.setImageResource(R.drawable.icon_arrow_up_blue);
                                }
                                else {
                                    // Collapsing hides the three breakdown rows and switches to
                                    // the blue down arrow, not the gray one used when there is
                                    // nothing to expand.
                                    isshow = false;
                                    if (rl_tx.getVisibility() == View.VISIBLE)
                                    rl_tx.setVisibility(View.GONE);
                                    if (rl_qs.getVisibility() == View.VISIBLE)
                                    rl_qs.setVisibility(View.GONE);
                                    if (rl_moneydelay.getVisibility() == View.VISIBLE)
                                        rl_moneydelay.setVisibility(View.GONE);
                                    iv_arrow.setImageResource(R.drawable.icon_arrow_down_blue);
                                }
                            }
                        });
                    }
                    // The order row is visible and clickable only when isShowOrder is "1";
                    // otherwise its label turns gray and no listener is set.
                    if (TextUtils.equals("1", rbEntity.getIsShowOrder())){
                        rl_check.setVisibility(View.VISIBLE);
                        rl_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // transType "1" opens the code-plate order screen with the whole
                                // result bean and tradeType; any other value opens the other order
                                // screen with only keyRsp.
                                if (TextUtils.equals(rbEntity.getTransType(), "1")){
                                    Intent intent = new Intent();
                                    intent.putExtra("transDetail", rbEntity);
                                    intent.putExtra("tradeType", tradeType);
                                    intent.setClass(AgentTransAndHisTransDeatilActivity.this, VipCodePlateDealOrderActivity.class);
                                    startActivity(intent);
                                }
                                else {
                                    Intent intent = new Intent();
                                    intent.putExtra("keyRsp", rbEntity.getKeyRsp());
                                    intent.setClass(AgentTransAndHisTransDeatilActivity.this, VipDealOrderQctivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    else
                        tv_check.setTextColor(Color.parseColor("#999999"));
                    // 备注
                    String remark = rbEntity.getRemark1();
                    // The remark row appears only for a non-empty remark1.
                    if (!TextUtils.isEmpty(remark)) {
                        rl_remark.setVisibility(View.VISIBLE);
                        tv_remark.setText(remark);
                    }
                }
            }
            else
                showToastComm(en.getCode(), en.getDesc(), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipdeal_query_detail_his);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_deal_record_detail);
        setLeftPreShow(true);
        setIvRightShow(false);
        // isHis defaults to false, which selects the current-transaction query below.
        boolean isHis = getIntent().getBooleanExtra("isHis", false);
        DealInfo mDealInfo = (DealInfo) getIntent().getSerializableExtra("checkDealInfo");
        // accountNo is always sent. The four transaction keys are added only when a DealInfo was
        // passed, but the request below is sent either way.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        if (mDealInfo != null){
            tradeType = mDealInfo.getTradeType();
            // The date is sent without hyphens, so the form yyyy-MM-dd becomes yyyyMMdd.
            addParams("transDt", mDealInfo.getTransDt().replace("-", ""));
            addParams("mchtCd", mDealInfo.getMchtCd());
            addParams("maTransSeq", mDealInfo.getMaTransSeq());
            addParams("tradeType", mDealInfo.getTradeType());
        }

            // The tag chosen here is the one onSuccess matches on to parse the reply.
            if (isHis)
                sendRequestForCallback("queryMerHisTradeDetilHandle", R.string.progress_dialog_text_loading);
            else
                sendRequestForCallback("queryMerTradeDetilHandle", R.string.progress_dialog_text_loading);


    }

    /**
     * Left empty; replies for this screen are handled in onSuccess by tag.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }
}
