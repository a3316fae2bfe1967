/*
 * Shows the detail of one transaction. onCreate reads the flag, tradeType and DealInfo extras,
 * registers request parameters taken from the logged-in user and the DealInfo, and sends one of
 * two detail requests chosen by flag. onSuccess parses the reply with Gson into TransDetailEntity
 * and, when the code is "0000", fills the bound views and hides rows whose values are empty. Two
 * click handlers are built from the parsed result: one on the service-fee row that expands and
 * collapses the fee breakdown through the isshow field, and one on the check row that opens an
 * order screen chosen by transType.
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
import cn.com.selledex.shoufubao.bean.DealInfo;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 功能描述:交易记录详情页面
 */

public class VipDealQueryDetailHisActivity extends AbstractBaseActivity {
    /**
     * The view fields are package-private so the binding class in the same package can assign
     * them; ButterKnife.bind in onCreate fills them before any of them is read.
     */
    LinearLayout ll;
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
     * Only "1" and "2" lead to a request being sent; any other value leaves the screen with its
     * layout defaults.
     */
    private String flag;
    /**
     * Sent as a request parameter and also forwarded to the order screen when transType is "1".
     */
    private String tradeType;
    /**
     * Supplies transDt, mchtCd and maTransSeq for the request; it is read only in onCreate.
     */
    private DealInfo mDealInfo;
    /**
     * True while the fee breakdown is expanded; each click on rl_service flips it.
     */
    private boolean isshow=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because bind looks the views up in the
        // content that was just set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipdeal_query_detail_his);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_deal_record_detail);
        setLeftPreShow(true);
        setIvRightShow(false);
        flag = getIntent().getStringExtra("flag");
        tradeType = getIntent().getStringExtra("tradeType");
        mDealInfo = (DealInfo) getIntent().getSerializableExtra("checkDealInfo");
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // Dashes are stripped before sending, so a value such as "12-34" is sent as "1234".
        addParams("transDt", mDealInfo.getTransDt().replace("-",""));
        addParams("mchtCd", mDealInfo.getMchtCd());
        addParams("maTransSeq", mDealInfo.getMaTransSeq());
        addParams("tradeType",tradeType);
        // All parameters are added before either request is sent.
        if (flag.equals("1")) {
            sendRequestForCallback("queryMerTradeDetilHandle", R.string.progress_dialog_text_loading);
        } else if (flag.equals("2")) {
            sendRequestForCallback("queryMerHisTradeDetilHandle", R.string.progress_dialog_text_loading);
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Both detail tags are handled the same way; any other tag is left to the superclass.
        super.onSuccess(jsonData, tag);
        if ("queryMerTradeDetilHandle".equals(tag)
                || "queryMerHisTradeDetilHandle".equals(tag)) {
            //解析
            Gson gson = new Gson();
            // The whole JSON reply is turned back into a string and mapped onto TransDetailEntity.
            final TransDetailEntity en = gson.fromJson(jsonData.toString(), TransDetailEntity.class);
            // Only code "0000" leads to filling the views; any other code goes to showToastComm
            // with the code and its description.
            if ("0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    final TransDetailEntity.ResultBean rbEntity = en.getResultBean();

                    rl_failReason.setVisibility(TextUtils.isEmpty(rbEntity.getFailReason())?View.GONE:View.VISIBLE);
                    tv_failReason.setText(rbEntity.getFailReason());
                    // The status row needs both values: a statusCd of "05" with an empty
                    // failReason still leaves the row hidden.
                    rl_statusCd.setVisibility((TextUtils.isEmpty(rbEntity.getStatusCd())||TextUtils.isEmpty(rbEntity.getFailReason()))? View.GONE:View.VISIBLE);
                    tv_statusCd.setText(rbEntity.getStatusCd());
                    tv_mchtCd.setText("商户号 "+rbEntity.getMchtCd());
                    tv_transAt.setText(rbEntity.getTransAtDesc());
                    // TextUtils.equals accepts null, so a missing status takes the second color
                    // rather than throwing.
                    tv_transAt.setTextColor(Color.parseColor(TextUtils.equals("00", rbEntity.getStatus()) ? "#3096ff" : "#ff4040"));
                    tv_deal_type.setText(rbEntity.getMaTransCd());
                    tv_settlestatus.setText(rbEntity.getSettleStatusDesc());
                    // These rows are only ever hidden here, never shown, so a non-empty value
                    // keeps the visibility set in the layout.
                    if (TextUtils.isEmpty(rbEntity.getSettleStatusDesc())){
                        rl_settlestatus.setVisibility(View.GONE);
                    }
                    tv_deal_bankname.setText(rbEntity.getTransBank());
                    if (TextUtils.isEmpty(rbEntity.getTransBank())){
                        rl_bankname.setVisibility(View.GONE);
                    }
                    tv_deal_bankcard.setText(rbEntity.getPriAcctNo());
                    if (TextUtils.isEmpty(rbEntity.getPriAcctNo())){
                        rl_deal_bankcard.setVisibility(View.GONE);
                    }
                    tv_deal_date.setText(rbEntity.getTransDt() + " " + rbEntity.getTransMt());
                    tv_deal_ser.setText(rbEntity.getMaTransSeq());
                    tv_deal_service.setText("¥" + rbEntity.getServiceFeeSum());
                    //手续费
                    if (!TextUtils.isEmpty(rbEntity.getServiceFeeSum()) && Double.parseDouble(rbEntity.getServiceFeeSum()) != 0) {
                        rl_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Expanding shows each sub-fee row only if its own value is
                                // non-empty and non-zero, so a click can set isshow without
                                // showing any row.
                                if (!isshow) {
                                    //清算手续费
                                    if (!TextUtils.isEmpty(rbEntity.getCleanServiceFee()) && Double.parseDouble(rbEntity.getCleanServiceFee()) != 0) {
                                        rl_qs.setVisibility(View.VISIBLE);
                                        tv_deal_qs_service.setText("¥" + rbEntity.getCleanServiceFee());
                                    }
                                    if (!TextUtils.isEmpty(rbEntity.getCommServiceFee()) && Double.parseDouble(rbEntity.getCommServiceFee()) != 0) {
                                        rl_tx.setVisibility(View.VISIBLE);
                                        tv_deal_tx_service.setText("¥" + rbEntity.getCommServiceFee());
                                    }
                                    // This text is set before the zero check. An empty txFee gives
                                    // an empty label, and the row stays hidden if the value is
                                    // empty or parses to 0.
                                    tv_money_delay.setText( TextUtils.isEmpty(rbEntity.getTxFee())?"":"¥" +rbEntity.getTxFee());
                                    if (!TextUtils.isEmpty(rbEntity.getTxFee()) && Double.parseDouble(rbEntity.getTxFee())!=0){
                                        rl_moneydelay.setVisibility(View.VISIBLE);
                                        // A freeFlag of exactly "0" shows the free label and
                                        // strikes through the amount; any other value, null
                                        // included, hides the label.
                                        if (TextUtils.equals("0",rbEntity.getFreeFlag())){
                                            tv_money_free.setVisibility(View.VISIBLE);
                                            tv_money_delay.setPaintFlags(tv_money_delay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        }else {
                                            tv_money_free.setVisibility(View.GONE);
                                        }
                                    }

                                    // The state and the arrow change after the rows, whatever rows
                                    // ended up visible.
                                    isshow = true;
                                    iv_arrow.setImageResource(R.drawable.icon_arrow_up_blue);
                                } else {
                                    isshow = false;
                                    // Collapsing hides only the rows that are visible now, so rows
                                    // never shown in the expand step are left alone.
                                    if (rl_tx.getVisibility() == View.VISIBLE) {
                                        rl_tx.setVisibility(View.GONE);
                                    }
                                    if (rl_qs.getVisibility() == View.VISIBLE) {
                                        rl_qs.setVisibility(View.GONE);
                                    }
                                    if (rl_moneydelay.getVisibility() == View.VISIBLE) {
                                        rl_moneydelay.setVisibility(View.GONE);
                                    }
                                    iv_arrow.setImageResource(R.drawable.icon_arrow_down_blue);
                                }
                            }
                        });
                    }else{
                        // Without a non-zero fee, no listener is attached, so taps on the row do
                        // nothing.
                        iv_arrow.setImageResource(R.drawable.icon_arrow_down_gray);
                    }
                /**
                 * 查订单：isShowOrder为"1"时可点击查看订单，否则置灰
                 */

                    if ("1".equals(rbEntity.getIsShowOrder())) {
                        // The row is made visible and clickable only when isShowOrder is exactly
                        // "1".
                        rl_check.setVisibility(View.VISIBLE);
                        rl_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A transType of "1" passes the whole result bean to
                                // VipCodePlateDealOrderActivity; any other value passes only
                                // keyRsp to VipDealOrderQctivity.
                                if(TextUtils.equals(rbEntity.getTransType(),"1")){

                                    Intent intent = new Intent();
                                    // Passing rbEntity as an extra relies on ResultBean being
                                    // Serializable or Parcelable, since those are the object types
                                    // putExtra accepts.
                                    intent.putExtra("transDetail", rbEntity);
                                    intent.putExtra("tradeType",tradeType);
                                    intent.setClass(VipDealQueryDetailHisActivity.this, VipCodePlateDealOrderActivity.class);
                                    startActivity(intent);
                                }else{
                                    Intent intent = new Intent();
                                    intent.putExtra("keyRsp", rbEntity.getKeyRsp());
                                    intent.setClass(VipDealQueryDetailHisActivity.this, VipDealOrderQctivity.class);
                                    startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // In this branch no listener is set, so the row only changes its text
                        // color.
                        tv_check.setTextColor(Color.parseColor("#999999"));
                    }
                    /**
                     * 备注
                     */
                    String remark = rbEntity.getRemark1();
                    // The remark row is only shown here, never hidden, so an empty remark keeps
                    // its layout visibility.
                    if(!TextUtils.isEmpty(remark)){
                        rl_remark.setVisibility(View.VISIBLE);
                        tv_remark.setText(remark);
                    }
                }
            } else {
                // The third argument is passed as true to showToastComm.
                showToastComm(en.getCode(), en.getDesc(), true);
            }
        }
    }

    /**
     * Left empty, so this callback does nothing in this screen.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

}
