/*
 * Shows the detail of one past member transaction. onCreate reads the list entry and trade type
 * from the launching Intent and sends a detail request keyed by account, date, merchant code and
 * sequence. onSuccess fills the views from the response and hides rows whose values are empty. A
 * tap on the service-fee row expands or collapses a fee breakdown, tracked by isshow. A tap on the
 * check row opens one of two order screens, chosen by the transaction type.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.transInfo;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.HistoryDealSearch.TransDetailEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.VipTransListeEntity;
import cn.com.selledex.shoufubao.activity.VipDealQuery.VipCodePlateDealOrderActivity;
import cn.com.selledex.shoufubao.activity.VipDealQuery.VipDealOrderQctivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.google.gson.Gson;

import org.json.JSONObject;

public class VipHisTransDetailActivity extends AbstractBaseActivity {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_mchtCd)
    TextView tv_mchtCd;
    @BindView(R.id.tv_transAt)
    TextView tv_transAt;

    @BindView(R.id.rl_failReason)
    RelativeLayout rl_failReason;

    @BindView(R.id.tv_statusCd)
    TextView tv_statusCd;
    @BindView(R.id.rl_statusCd)
    RelativeLayout rl_statusCd;
    @BindView(R.id.tv_failReason)
    TextView tv_failReason;

    @BindView(R.id.tv_deal_type)
    TextView tv_deal_type;

    @BindView(R.id.rl_settlestatus)
    RelativeLayout rl_settlestatus;
    @BindView(R.id.tv_settlestatus)
    TextView tv_settlestatus;

    @BindView(R.id.rl_bankname)
    RelativeLayout rl_bankname;
    @BindView(R.id.tv_deal_bankname)
    TextView tv_deal_bankname;

    @BindView(R.id.rl_deal_bankcard)
    RelativeLayout rl_deal_bankcard;
    @BindView(R.id.tv_deal_bankcard)
    TextView tv_deal_bankcard;

    @BindView(R.id.tv_deal_date)
    TextView tv_deal_date;
    @BindView(R.id.tv_deal_ser)
    TextView tv_deal_ser;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    @BindView(R.id.tv_deal_service)
    TextView tv_deal_service;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.rl_qs)
    RelativeLayout rl_qs;
    @BindView(R.id.tv_deal_qs_service)
    TextView tv_deal_qs_service;
    @BindView(R.id.rl_tx)
    RelativeLayout rl_tx;
    @BindView(R.id.tv_deal_tx_service)
    TextView tv_deal_tx_service;

    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    @BindView(R.id.rl_moneydelay)
    LinearLayout rl_moneydelay;
    @BindView(R.id.tv_money_delay)
    TextView tv_money_delay;
    @BindView(R.id.tv_money_free)
    TextView tv_money_free;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Trade type from the Intent extra "tradeType"; it is sent in the request and forwarded to the
     * QR-code order screen.
     */
    private String tradeType;
    /**
     * List entry passed in as "detailInfo"; it must be present, because onCreate calls its getters
     * without a null check.
     */
    private VipTransListeEntity.ResultBean.DataListBean mDealInfo;

    /**
     * True while the fee breakdown is expanded; each tap on rl_service flips it and shows or hides
     * the breakdown rows to match.
     */
    private boolean isshow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipdeal_query_detail_his);
        // Binding must follow setContentView so the layout's views exist when the annotated fields
        // are looked up.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_deal_record_detail);
        setLeftPreShow(true);
        setIvRightShow(false);

        tradeType = getIntent().getStringExtra("tradeType");
        mDealInfo = (VipTransListeEntity.ResultBean.DataListBean) getIntent().getSerializableExtra("detailInfo");
        // Needs a logged-in user in SfbApplication.mUser, since the account number is read
        // straight from it.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // Dashes are removed from the date, so a "yyyy-MM-dd" value is sent as "yyyyMMdd".
        addParams("transDt", mDealInfo.getTransDt().replace("-", ""));
        addParams("mchtCd", mDealInfo.getMchtCd());
        addParams("maTransSeq", mDealInfo.getMaTransSeq());
        addParams("tradeType", tradeType);
        // The same tag string comes back to onSuccess, which uses it to pick this response.
        sendRequestForCallback("queryMerHisTradeDetilHandle", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryMerHisTradeDetilHandle".equals(tag)) {
            TransDetailEntity en = new Gson().fromJson(jsonData.toString(), TransDetailEntity.class);
            if ("0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    final TransDetailEntity.ResultBean rbEntity = en.getResultBean();
                    // The status row needs both a status and a fail reason, while the fail-reason
                    // row needs only the reason.
                    rl_statusCd.setVisibility(TextUtils.isEmpty(rbEntity.getStatusCd()) || TextUtils.isEmpty(rbEntity.getFailReason()) ? View.GONE : View.VISIBLE);
                    tv_statusCd.setText(rbEntity.getStatusCd());
                    rl_failReason.setVisibility(TextUtils.isEmpty(rbEntity.getFailReason()) ? View.GONE : View.VISIBLE);
                    tv_failReason.setText(rbEntity.getFailReason());

                    tv_mchtCd.setText("商户号 " + rbEntity.getMchtCd());
                    tv_transAt.setText(rbEntity.getTransAtDesc());
                    // The amount is blue only when status equals "00"; any other value, null
                    // included, turns it red.
                    tv_transAt.setTextColor(Color.parseColor(TextUtils.equals("00", rbEntity.getStatus()) ? "#3096ff" : "#ff4040"));
                    tv_deal_type.setText(rbEntity.getMaTransCd());
                    tv_settlestatus.setText(rbEntity.getSettleStatusDesc());
                    // These checks only hide rows and never set them VISIBLE, so a row with a
                    // value keeps the visibility the layout gives it.
                    if (TextUtils.isEmpty(rbEntity.getSettleStatusDesc())) {
                        rl_settlestatus.setVisibility(View.GONE);
                    }
                    tv_deal_bankname.setText(rbEntity.getTransBank());
                    if (TextUtils.isEmpty(rbEntity.getTransBank())) {
                        rl_bankname.setVisibility(View.GONE);
                    }
                    tv_deal_bankcard.setText(rbEntity.getPriAcctNo());
                    if (TextUtils.isEmpty(rbEntity.getPriAcctNo())) {
                        rl_deal_bankcard.setVisibility(View.GONE);
                    }
                    tv_deal_date.setText(rbEntity.getTransDt() + " " + rbEntity.getTransMt());
                    tv_deal_ser.setText(rbEntity.getMaTransSeq());
                    tv_deal_service.setText("¥" + rbEntity.getServiceFeeSum());
                    // The row becomes expandable only when the fee sum parses to a nonzero number;
                    // for "0.00" it parses to 0.0, so no listener is set and the arrow turns gray.
                    if (!TextUtils.isEmpty(rbEntity.getServiceFeeSum()) && Double.parseDouble(rbEntity.getServiceFeeSum()) != 0) {
                        rl_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When expanding, the clearing and extra fee rows show only when
                                // their values parse to nonzero.
                                if (!isshow) {
                                    if (!TextUtils.isEmpty(rbEntity.getCleanServiceFee()) && Double.parseDouble(rbEntity.getCleanServiceFee()) != 0) {
                                        rl_qs.setVisibility(View.VISIBLE);
                                        tv_deal_qs_service.setText("¥" + rbEntity.getCleanServiceFee());
                                    }
                                    if (!TextUtils.isEmpty(rbEntity.getCommServiceFee()) && Double.parseDouble(rbEntity.getCommServiceFee()) != 0) {
                                        rl_tx.setVisibility(View.VISIBLE);
                                        tv_deal_tx_service.setText("¥" + rbEntity.getCommServiceFee());
                                    }
                                    // The text is set even when the fee is zero or empty; in that
                                    // case rl_moneydelay stays hidden.
                                    tv_money_delay.setText(TextUtils.isEmpty(rbEntity.getTxFee()) ? "" : "¥" + rbEntity.getTxFee());
                                    if (!TextUtils.isEmpty(rbEntity.getTxFee()) && Double.parseDouble(rbEntity.getTxFee()) != 0) {
                                        rl_moneydelay.setVisibility(View.VISIBLE);
                                        // freeFlag "0" shows the free label and strikes through
                                        // the fee, so a fee of "2.00" appears crossed out. The
                                        // strike flag is ORed in and never cleared, so it stays on
                                        // for later expansions.
                                        if (TextUtils.equals("0", rbEntity.getFreeFlag())) {
                                            tv_money_free.setVisibility(View.VISIBLE);
                                            tv_money_delay.setPaintFlags(tv_money_delay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        } else {
                                            tv_money_free.setVisibility(View.GONE);
                                        }
                                    }
                                    // The state flips only after the rows are updated, then the
                                    // arrow points up to show the expanded state.
                                    isshow = true;
                                    iv_arrow.setImageResource(R.drawable.icon_arrow_up_blue);
                                } else {
                                    // Collapsing hides all three breakdown rows; rows that never
                                    // became visible are left as they are.
                                    isshow = false;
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
                    } else {
                        // A gray arrow with no listener marks the fee row as not expandable.
                        iv_arrow.setImageResource(R.drawable.icon_arrow_down_gray);
                    }


                    // Only "1" shows the check row and makes it clickable; any other value just
                    // grays its text.
                    if ("1".equals(rbEntity.getIsShowOrder())) {
                        rl_check.setVisibility(View.VISIBLE);
                        rl_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type "1" opens the QR-code order screen with the whole result
                                // bean and tradeType. Every other type opens the bank-card order
                                // screen with only keyRsp.
                                if (TextUtils.equals(rbEntity.getTransType(), "1")) {// 二维码
                                    Intent intent = new Intent();
                                    intent.putExtra("transDetail", rbEntity);
                                    intent.putExtra("tradeType", tradeType);
                                    intent.setClass(VipHisTransDetailActivity.this, VipCodePlateDealOrderActivity.class);
                                    startActivity(intent);

                                } else {// 银行卡
                                    Intent intent = new Intent();
                                    intent.putExtra("keyRsp", rbEntity.getKeyRsp());
                                    intent.setClass(VipHisTransDetailActivity.this, VipDealOrderQctivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        tv_check.setTextColor(Color.parseColor("#999999"));
                    }

                    // The remark row is shown only when remark1 is non-empty.
                    String remark = rbEntity.getRemark1();
                    if (!TextUtils.isEmpty(remark)) {
                        rl_remark.setVisibility(View.VISIBLE);
                        tv_remark.setText(remark);
                    }
                }
            } else {
                // Hands the server's code and description to the base class toast helper.
                showToastComm(en.getCode(), en.getDesc(), true);
            }
        }
    }

    /**
     * Left empty, so this screen does nothing in the onBack callback.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
