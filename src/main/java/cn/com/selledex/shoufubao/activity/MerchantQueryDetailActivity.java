/*
 * Shows the full record of one merchant picked on an earlier screen. onCreate binds the row views,
 * then init reads the Merchant passed in the intent, sets the title and sends one request keyed by
 * its merchant code under the tag "queryMerchantDetailHandler". onBack handles the reply with that
 * tag. For each key present it fills a MerchantDetail and the matching row, masks the middle of
 * the phone, licence, ID, settlement and account numbers, lists the addresses behind an expand
 * toggle, turns product codes into names and adds one row per fee.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.bean.MerchantDetail;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.views.CommondItemView2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantQueryDetailActivity extends AbstractBaseActivity {


    /**
     * Source of asterisks for masking. Each mask takes a substring of it sized to hide the middle
     * of the value, so the masked text keeps the value's length.
     */
    private static final String MASK_STARS = "***************************";

    CommondItemView2 commMerchantNo;
    CommondItemView2 commMerchantName;
    CommondItemView2 commMerchantArea;
    CommondItemView2 commMerchantAddress;
    CommondItemView2 commMerchantPersonName;
    CommondItemView2 commMerchantMobile;
    CommondItemView2 commCompanyName;
    CommondItemView2 commBusiLiceNo;
    CommondItemView2 commBusiLiceArea;
    CommondItemView2 commBusiLiceAddress;
    CommondItemView2 commLegalPersonName;
    CommondItemView2 commLegalPersonId;
    CommondItemView2 commNorLegalName;
    CommondItemView2 commNorLegalId;
    LinearLayout llNorLegalContainer;
    CommondItemView2 commAccountType;
    CommondItemView2 commAccountBankName;
    CommondItemView2 commAccountName;
    CommondItemView2 commSettlementCardNumber;
    CommondItemView2 commSettlementType;
    Button btnGoBack;
    CommondItemView2 commOpenDate;
    LinearLayout ll_fee;

    /**
     * Address entries from the reply's insList, created on first use and stored on merchantDetail.
     */
    private List<String> insList;
    /**
     * Toggle state for the address row: true means the next tap expands it, false means the next
     * tap collapses it.
     */
    private boolean loadMore = true;

    private MerchantDetail merchantDetail;
    /**
     * Collects the address entries, one per line, as the text shown in the address row.
     */
    private StringBuffer sb = new StringBuffer();
    private Merchant merchant;
    /**
     * Set from whether the reply has dvpBy, then read to pick the labels of the account name and
     * account number rows.
     */
    private boolean isPublic;
    private String productType1 = "T+1";
    private String productType2 = "T+1 , 秒到";



    /**
     * Passes the reply to the base class first and then logs its full JSON text.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("商户详情:" + jsonData.toString());
    }

    /**
     * Fills the screen from the detail reply; only the tag sent by init is handled. Each key is
     * optional, and a row keeps its layout text when its key is absent. Any JSONException, such as
     * a fee entry without one of its keys, ends processing at that point: rows already filled keep
     * their values and the rest stay as laid out.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

        if (tag.equals("queryMerchantDetailHandler")) {
            try {
                merchantDetail = new MerchantDetail();
                if (resultBean.has("mchtCd")) {
                    merchantDetail.setMchtCd(resultBean.getString("mchtCd"));
                    commMerchantNo.getRightTag().setText(merchantDetail.getMchtCd());
                }
                if (resultBean.has("nameBusi")) {
                    merchantDetail.setNameBusi(resultBean.getString("nameBusi"));
                    commMerchantName.getRightTag().setText(merchantDetail.getNameBusi());
                }
                if (resultBean.has("unionCityDesc")) {
                    merchantDetail.setUnionCityDesc(resultBean.getString("unionCityDesc"));
                    commMerchantArea.getRightTag().setText(merchantDetail.getUnionCityDesc());
                }

                if (resultBean.has("insList")) {
                    JSONArray array = resultBean.getJSONArray("insList");
                    // Final so the click listener below can use it as the number of lines to show
                    // when expanded.
                    final int count = array.length();

                    if (insList == null) {
                        insList = new ArrayList<>();
                    }
                    // Each entry is stored and appended with a trailing newline, so the entries
                    // "A" and "B" give the text "A\nB\n".
                    for (int i = 0; i < count; i++) {

                        insList.add(array.getString(i));
                        sb.append(array.getString(i));
                        sb.append("\n");
                    }
                    // The top padding equals the text size and the right padding is the
                    // right_margin dimension, whatever the entry count.
                    commMerchantAddress.getRightTag().setPadding(0,(int)commMerchantAddress.getRightTag().getTextSize(),(int)getResources().getDimension(R.dimen.right_margin),0);
                    // A single entry has nothing to expand, so the toggle is hidden and the text
                    // fills the row on two lines.
                    if (count == 1){
                        commMerchantAddress.getmRightTouchMore().setVisibility(View.GONE);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        lp.addRule(RelativeLayout.CENTER_VERTICAL);
                        commMerchantAddress.getRightTag().setLayoutParams(lp);
                        commMerchantAddress.getRightTag().setLines(2);
                    }
                    Logger.i("xx", "onBack: " + sb.toString());
                    commMerchantAddress.getRightTag().setText(sb.toString());
                    // Flips between showing all count lines with no ellipsis and showing one line
                    // cut with an ellipsis at the end. loadMore starts true, so the first tap
                    // expands.
                    commMerchantAddress.getmRightTouchMore().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (loadMore) {
                                loadMore = false;
                                commMerchantAddress.getRightTag().setLines(count);
                                commMerchantAddress.getRightTag().setLineSpacing(1.0f, 1.0f);
                                commMerchantAddress.getRightTag().setEllipsize(null);
                                commMerchantAddress.getmRightTouchMore().setText("点击收起");
                            } else {
                                loadMore = true;
                                commMerchantAddress.getRightTag().setLines(1);
                                commMerchantAddress.getRightTag().setEllipsize(TextUtils.TruncateAt.END);
                                commMerchantAddress.getmRightTouchMore().setText("点击展开");
                            }
                        }
                    });

                    merchantDetail.setInsList(insList);
                }

                if (resultBean.has("contactName")) {
                    merchantDetail.setContactName(resultBean.getString("contactName"));
                    commMerchantPersonName.getRightTag().setText(merchantDetail.getContactName());
                }
                if (resultBean.has("contactPhoneno")) {
                    merchantDetail.setContactPhoneno(resultBean.getString("contactPhoneno"));
                    String mobily = merchantDetail.getContactPhoneno();
                    // Keeps the first 3 and last 4 characters and replaces the rest with the same
                    // number of stars. An 11-character value gives 3 + 4 stars + 4; values of 7
                    // characters or fewer are shown as they are.
                    if (mobily.length() > 7) {
                        mobily = mobily.substring(0, 3) + MASK_STARS.substring(3, mobily.length() - 4) + mobily.substring(mobily.length() - 4);
                    }
                    commMerchantMobile.getRightTag().setText(mobily);
                }

                if (resultBean.has("name")) {
                    merchantDetail.setName(resultBean.getString("name"));
                    commCompanyName.getRightTag().setText(merchantDetail.getName());
                }

                if (resultBean.has("busiLiceNo")) {
                    merchantDetail.setBusiLiceNo(resultBean.getString("busiLiceNo"));
                    String busiLiceNo = merchantDetail.getBusiLiceNo();
                    // Keeps the first 6 and last 4 characters and stars the rest, so an
                    // 18-character value gives 6 + 8 stars + 4. Values of 10 characters or fewer
                    // are shown unmasked, and certifNo, stlmWayDesc and settleAccount below follow
                    // the same rule.
                    if (busiLiceNo.length() > 10) {
                        busiLiceNo = busiLiceNo.substring(0, 6) + MASK_STARS.substring(6, busiLiceNo.length() - 4) + busiLiceNo.substring(busiLiceNo.length() - 4);
                    }
                    commBusiLiceNo.getRightTag().setText(busiLiceNo);
                }

                if (resultBean.has("certif")) {
                    merchantDetail.setCertif(resultBean.getString("certif"));
                    commLegalPersonName.getRightTag().setText(merchantDetail.getCertif());
                }
                if (resultBean.has("certifNo")) {
                    merchantDetail.setCertifNo(resultBean.getString("certifNo"));
                    String certifNo = merchantDetail.getCertifNo();
                    if (certifNo.length() > 10) {
                        certifNo = certifNo.substring(0, 6) + MASK_STARS.substring(6, certifNo.length() - 4) + certifNo.substring(certifNo.length() - 4);
                    }
                    commLegalPersonId.getRightTag().setText(certifNo);
                }

                // If the reply names a non-legal person, that row is shown and the line view of
                // the legal person ID row is indented by the layout_action_button_height
                // dimension; otherwise the row is hidden.
                if (resultBean.has("notCertif")) {
                    merchantDetail.setNotCertif(resultBean.getString("notCertif"));
                    commNorLegalName.getRightTag().setText(merchantDetail.getNotCertif());
                    commLegalPersonId.getmLine().setPadding((int) getResources().getDimension(R.dimen.layout_action_button_height), 0, 0, 0);
                    commLegalPersonId.requestLayout();
                    commLegalPersonId.invalidate();
                } else {
                    commNorLegalName.setVisibility(View.GONE);
                }

                // Masked like the ID numbers and shown in the non-legal ID row, which is hidden
                // when the key is absent.
                if (resultBean.has("stlmWayDesc")) {
                    merchantDetail.setStlmWayDesc(resultBean.getString("stlmWayDesc"));
                    String stlmWayDesc = merchantDetail.getStlmWayDesc();
                    if (stlmWayDesc.length() > 10) {
                        stlmWayDesc = stlmWayDesc.substring(0, 6) + MASK_STARS.substring(6, stlmWayDesc.length() - 4) + stlmWayDesc.substring(stlmWayDesc.length() - 4);
                    }
                    commNorLegalId.getRightTag().setText(stlmWayDesc);
                } else {
                    commNorLegalId.setVisibility(View.GONE);
                }

                if (resultBean.has("belongArea")) {
                    merchantDetail.setBelongArea(resultBean.getString("belongArea"));
                    commBusiLiceArea.getRightTag().setText(merchantDetail.getBelongArea());
                }


                if (resultBean.has("regAddr")) {
                    merchantDetail.setRegAddr(resultBean.getString("regAddr"));
                    commBusiLiceAddress.getRightTag().setText(merchantDetail.getRegAddr());
                }


                // If dvpBy is present, isPublic is false and the account type row and non-legal
                // container are shown; "0" reads as 法人 and any other value as 非法人. If it is
                // absent, isPublic is true and both are hidden. This block must stay above
                // settleAccountName and settleAccount, which read isPublic.
                if (resultBean.has("dvpBy")) {
                    isPublic = false;
                    merchantDetail.setDvpBy(resultBean.getString("dvpBy"));
                    String accountType = merchantDetail.getDvpBy();
                    commAccountType.setVisibility(View.VISIBLE);
                    llNorLegalContainer.setVisibility(View.VISIBLE);
                    commAccountType.getRightTag().setText(accountType.equals("0") ? "法人" : "非法人");
                    commLegalPersonId.getmLine().setPadding((int) getResources().getDimension(R.dimen.layout_action_button_height), 0, 0, 0);
                } else {
                    isPublic = true;
                    llNorLegalContainer.setVisibility(View.GONE);
                    commAccountType.setVisibility(View.GONE);
                }


                if (resultBean.has("bankName")) {
                    merchantDetail.setBankName(resultBean.getString("bankName"));
                    commAccountBankName.getRightTag().setText(merchantDetail.getBankName());
                }

                if (resultBean.has("settleAccountName")) {
                    merchantDetail.setSettleAccountName(resultBean.getString("settleAccountName"));
                    commAccountName.getRightTag().setText(merchantDetail.getSettleAccountName());
                    // The label depends on isPublic, which the dvpBy block above has already set
                    // for this reply.
                    if(isPublic){
                        commAccountName.getLeftText().setText("对公账户");
                    }else{
                        commAccountName.getLeftText().setText("开户名称");
                    }

                }

                if (resultBean.has("settleAccount")) {
                    merchantDetail.setSettleAccount(resultBean.getString("settleAccount"));
                    String settleAccount = merchantDetail.getSettleAccount();
                    if (settleAccount.length() > 10) {
                        settleAccount = settleAccount.substring(0, 6) + MASK_STARS.substring(6, settleAccount.length() - 4) + settleAccount.substring(settleAccount.length() - 4);
                    }
                    commSettlementCardNumber.getRightTag().setText(settleAccount);
                    if(isPublic)
                        commSettlementCardNumber.getLeftText().setText("对公账号");
                    else
                        commSettlementCardNumber.getLeftText().setText("结算卡号");
                }
                // Each known code found anywhere in productType adds its name with a leading
                // comma, in a fixed order, so "1000,1391" builds ",T+1,支付宝微信扫码" and ends as
                // "T+1,支付宝微信扫码". If no code matches, the name stays empty and is still stored and
                // shown.
                if (resultBean.has("productType")) {

                    String productType = resultBean.getString("productType");
                    String productTypeName = "";

                    if (productType.contains("1000")) {
                        productTypeName += ",T+1";
                    }

                    if (productType.contains("1171")) {
                        productTypeName += ",秒到";
                    }
                    if (productType.contains("1191")) {
                        productTypeName += ",银联扫码";
                    }
                    if (productType.contains("1391")) {
                        productTypeName += ",支付宝微信扫码";
                    }

                    // drop the leading comma
                    if (!TextUtils.isEmpty(productTypeName))
                        productTypeName = productTypeName.substring(1, productTypeName.length());
                    merchantDetail.setProductType(productTypeName);

                    commSettlementType.getRightTag().setText(merchantDetail.getProductType());
                }
                // The open date comes from the Merchant passed in the intent; the reply is not
                // read for it.
                commOpenDate.getRightTag().setText(merchant.getDateDesc());


                // Each fee entry inflates one item row into ll_fee. Its left text is mchtFeeMd,
                // and its right text is, for a percent of "0.6" and a cap of "20", "0.6%-20封顶".
                if (resultBean.has("fee")) {
                    JSONArray fee = resultBean.getJSONArray("fee");

                    for (int i = 0; i < fee.length(); i++) {
                        JSONObject jsonObject = fee.getJSONObject(i);
                        String mchtFeePctMaxNum = jsonObject.getString("mchtFeePctMaxNum");
                        String mchtFeePercentNum = jsonObject.getString("mchtFeePercentNum");
                        String mchtFeeMd = jsonObject.getString("mchtFeeMd");

                        View view = LayoutInflater.from(this).inflate(R.layout.item_merchant_query_detail, null);

                        CommondItemView2 comm_fee = (CommondItemView2) view.findViewById(R.id.comm_fee);

                        comm_fee.getLeftText().setText(mchtFeeMd);
                        comm_fee.getRightTag().setText(mchtFeePercentNum + "%-" + mchtFeePctMaxNum + "封顶");

                        ll_fee.addView(view);
                    }
                }

            } catch (JSONException e) {
                // Only printed; nothing is shown to the user.
                e.printStackTrace();

            }
        }
    }

    /**
     * ButterKnife.bind must run before init, because init starts the request whose reply onBack
     * writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_query_detail);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Expects the intent extras to hold a Merchant under "checkMerchant". Its name becomes the
     * title and its merchant code becomes the request parameter, and it stays in the field for the
     * open date row. The tag passed here is the one onBack checks.
     */
    public void init() {
        merchant = (Merchant) getIntent().getExtras().getSerializable("checkMerchant");
        initCustomActionBar(R.layout.include_header, merchant.getNameBusi());
        setLeftPreShow(true);
        setIvRightShow(false);
        addParams("mchtCd", merchant.getMchtCd());
        sendRequestForCallback("queryMerchantDetailHandler", R.string.progress_dialog_text_loading);
    }


    /**
     * Bound to the back button by the view binding; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
