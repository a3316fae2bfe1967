/*
 * Shows the details of one aggregate-code transaction that the server returns under the request
 * tag "queryMerTradeDetilHandle". initData builds that request from the account number and the
 * transaction key fields. onSuccess then fills the bound views from the inherited resultBean,
 * hiding empty bank rows. It also wires two click handlers: one expands and collapses a fee
 * breakdown, and one opens VipDealOrderQctivity. Those handlers read isshow, cleanServiceFee,
 * commServiceFee and keyRsp, which onSuccess stores as fields so their values are still there when
 * a click happens.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeTrans;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.VipDealQuery.VipDealOrderQctivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class AggregateCodeTransDetailActivity extends AbstractBaseActivity {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_mchtCd)
    TextView tv_mchtCd;
    @BindView(R.id.tv_transAt)
    TextView tv_transAt;
    @BindView(R.id.tv_deal_type)
    TextView tv_deal_type;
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
    @BindView(R.id.rl_moneydelay)
    LinearLayout rl_moneydelay;
    @BindView(R.id.tv_money_delay)
    TextView tv_money_delay;
    @BindView(R.id.tv_money_free)
    TextView tv_money_free;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.rl_fail)
    RelativeLayout rl_fail;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    /**
     * These four values are sent as the request parameters in initData, in the same names.
     */
    private String mchtCd;
    private String maTransSeq;
    private String transDt;
    private String tradeType;
    private String cleanServiceFee;
    private String commServiceFee;
    private String respCd;
    /**
     * When this contains "撤销", the amount is shown with a leading minus sign. A null value counts
     * as not matching.
     */
    private String type;
    /**
     * Holds the expanded state of the fee breakdown. It starts collapsed, and each click on
     * rl_service flips it.
     */
    private boolean isshow=false;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
    /**
     * Kept as a field so the rl_check listener reads the value from the most recent response at
     * click time and passes it on as the "keyRsp" extra.
     */
    String keyRsp;
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // The base class handles the response first; everything below only reacts to this screen's
        // own tag.
        super.onSuccess(jsonData, tag);
        if ("queryMerTradeDetilHandle".equals(tag)) {
            try {
                // A missing "code" key makes getString throw JSONException, which skips all view
                // updates and only prints the trace at the bottom.
                if ("0000".equals(jsonData.getString("code"))) {
                    // With code "0000" but no resultBean, the screen keeps its layout defaults.
                    if (resultBean == null) {
                        return;
                    }
                    String mchtCd;
                    // Every field below follows the same pattern: read it if the key is present,
                    // otherwise use an empty string. A missing merchant number therefore shows as
                    // just "商户号 ".
                    if (resultBean.has("mchtCd")) {
                        mchtCd=resultBean.getString("mchtCd");
                    }else mchtCd="";
                    tv_mchtCd.setText("商户号 "+mchtCd);
                    String transAt;
                    if (resultBean.has("transAt")) {
                        transAt=resultBean.getString("transAt");
                    }else transAt="";
                    // For example, transAt "12.50" with a type containing "撤销" shows "-¥12.50";
                    // any other type shows "¥12.50".
                    if (type != null && type.contains("撤销")){
                        tv_transAt.setText("-¥"+transAt);
                    }else tv_transAt.setText("¥"+transAt);
                    String maTransCd;
                    if (resultBean.has("maTransCd")) {
                        maTransCd=resultBean.getString("maTransCd");
                    }else maTransCd="";
                    tv_deal_type.setText(maTransCd);
                    String transBank;
                    if (resultBean.has("transBank")) {
                        transBank=resultBean.getString("transBank");
                    }else transBank="";
                    tv_deal_bankname.setText(transBank);
                    // Rows are only ever hidden here, never shown again, so a blank bank name or
                    // card number removes its whole row.
                    if (TextUtils.isEmpty(transBank)){
                        rl_bankname.setVisibility(View.GONE);
                    }
                    String priAccNo;
                    if (resultBean.has("priAcctNo")) {
                        priAccNo=resultBean.getString("priAcctNo");
                    }else priAccNo="";
                    tv_deal_bankcard.setText(priAccNo);
                    if (TextUtils.isEmpty(priAccNo)){
                        rl_deal_bankcard.setVisibility(View.GONE);
                    }
                    String transDt;
                    if (resultBean.has("transDt")) {
                        transDt=resultBean.getString("transDt");
                    }else transDt="";
                    String transMt;
                    if (resultBean.has("transMt")) {
                        transMt=resultBean.getString("transMt");
                    }else transMt="";
                    // Date and time are joined with one space; when both are missing the view
                    // holds a lone space.
                    tv_deal_date.setText(transDt +" "+ transMt);
                    String maTransSeq;
                    if (resultBean.has("maTransSeq")) {
                        maTransSeq=resultBean.getString("maTransSeq");
                    }else maTransSeq="";
                    tv_deal_ser.setText(maTransSeq);
                    String serviceFeeSum;
                    if (resultBean.has("serviceFeeSum")) {
                        serviceFeeSum=resultBean.getString("serviceFeeSum");
                    }else serviceFeeSum="";
                    tv_deal_service.setText("¥" + serviceFeeSum);

                    // These two fees go into fields rather than locals because the click listener
                    // below reads them later.
                    if (resultBean.has("cleanServiceFee")) {
                        cleanServiceFee=resultBean.getString("cleanServiceFee");
                    }else cleanServiceFee="";
                    if (resultBean.has("commServiceFee")) {
                        commServiceFee=resultBean.getString("commServiceFee");
                    }else commServiceFee="";
                    String txFee;
                    if (resultBean.has("txFee")) {
                        txFee=resultBean.getString("txFee");
                    }else txFee="";
                    String freeFlag;
                    if (resultBean.has("freeFlag")) {
                        freeFlag=resultBean.getString("freeFlag");
                    }else freeFlag="";
                    // Only a non-empty sum that parses to a non-zero number makes the fee row
                    // expandable. A sum of "0" or "0.00" leaves rl_service without a listener and
                    // shows a gray arrow.
                    if (!TextUtils.isEmpty(serviceFeeSum) && Double.parseDouble(serviceFeeSum)!=0){
                        // txFee and freeFlag are locals, so they are copied into final variables
                        // that the anonymous listener can capture.
                        final String finaltxFee = txFee;
                        final String finalfreeFlag = freeFlag;
                        rl_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Expanding shows only the parts that are non-zero. A clean fee of
                                // "0" keeps rl_qs hidden even while the breakdown is open.
                                if (!isshow) {
                                    if (!TextUtils.isEmpty(cleanServiceFee) && Double.parseDouble(cleanServiceFee)!=0){
                                        rl_qs.setVisibility(View.VISIBLE);
                                        tv_deal_qs_service.setText("¥" + cleanServiceFee);
                                    }
                                    if (!TextUtils.isEmpty(commServiceFee) && Double.parseDouble(commServiceFee)!=0){
                                        rl_tx.setVisibility(View.VISIBLE);
                                        tv_deal_tx_service.setText("¥" + commServiceFee);
                                    }
                                    // The delay fee text is set even when its row stays hidden, so
                                    // an empty txFee clears any earlier text.
                                    tv_money_delay.setText(TextUtils.isEmpty(finaltxFee)?"":"¥"+ finaltxFee);
                                    if (!TextUtils.isEmpty(finaltxFee) && Double.parseDouble(finaltxFee)!=0){
                                        rl_moneydelay.setVisibility(View.VISIBLE);
                                        // A freeFlag of exactly "0" shows the free label and
                                        // strikes through the delay fee; any other value hides the
                                        // label. OR-ing or AND-NOT-ing the strike flag changes
                                        // only that bit and leaves the other paint flags as they
                                        // are.
                                        if (TextUtils.equals("0", finalfreeFlag)) {
                                            tv_money_free.setVisibility(View.VISIBLE);
                                            tv_money_delay.setPaintFlags(tv_money_delay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        }else {
                                            tv_money_free.setVisibility(View.GONE);
                                            tv_money_delay.setPaintFlags(tv_money_delay.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                        }
                                    }
                                    isshow=true;
                                    iv_arrow.setImageResource(R.drawable.icon_arrow_up_blue);
                                } else {
                                    // Collapsing hides all three breakdown rows, whichever of them
                                    // were shown, and points the arrow down again.
                                    isshow=false;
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
                    }else  iv_arrow.setImageResource(R.drawable.icon_arrow_down_gray);

                    // Stored before the listener below is attached, so a click always sends the
                    // value from this response, or "" when the key is absent.
                    keyRsp=resultBean.has("keyRsp")?resultBean.getString("keyRsp"):"";
                    String isShowOrder;
                    if (resultBean.has("isShowOrder")) {
                        isShowOrder=resultBean.getString("isShowOrder");
                    }else isShowOrder="";
                    // Only "1" makes the check row visible and clickable. Any other value grays
                    // its text and leaves the row's visibility as the layout set it.
                    if ("1".equals(isShowOrder)) {
                        rl_check.setVisibility(View.VISIBLE);
                        rl_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("keyRsp",keyRsp);
                                intent.setClass(AggregateCodeTransDetailActivity.this, VipDealOrderQctivity.class);
                                startActivity(intent);
                            }
                        });
                    }else tv_check.setTextColor(Color.parseColor("#999999"));
                } else {
                    // INVISIBLE rather than GONE keeps the container's space while the server's
                    // "desc" message is shown.
                    ll.setVisibility(View.INVISIBLE);
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, because it looks up the bound ids in the
        // content view just set.
        setContentView(R.layout.activity_aggcode_transdetail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "交易详情");
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    private void initData() {
        // This reads SfbApplication.mUser directly, so a user must be logged in before the request
        // is built.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("transDt", transDt);
        addParams("mchtCd", mchtCd);
        addParams("maTransSeq", maTransSeq);
        addParams("tradeType", tradeType);
        sendRequestForCallback("queryMerTradeDetilHandle", R.string.progress_dialog_text_loading);
    }

}
