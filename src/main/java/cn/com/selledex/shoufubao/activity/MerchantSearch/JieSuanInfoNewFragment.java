/*
 * Shows a merchant's settlement details and fee rates from a JSON string handed in through the
 * fragment arguments. newInstance puts the string in the arguments, onCreate copies it to json,
 * and onCreateView inflates the layout, binds the view fields and then calls initView once,
 * keeping the root view for later calls. initView reads the resultBean object, fills the account
 * rows, and appends up to three fee sections into llFee, each a title row followed by one row per
 * rate. The account type, read first, decides the labels of the later account rows.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.FeeLowBean;
import cn.com.selledex.shoufubao.bean.MerchantDetail;
import cn.com.selledex.shoufubao.views.CommondItemView2;
import cn.com.selledex.shoufubao.views.LineView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JieSuanInfoNewFragment extends Fragment {


    CommondItemView2 commSettlementType;      //结算类型
    private boolean loadMore = true;
    private StringBuffer sb = new StringBuffer();
    private String productType1 = "T+1";        //T+1
    private String productType2 = "T+1 , 秒到";  //秒到
    LinearLayout llFee;

    /**
     * Source of the asterisks that replace the middle characters of the settlement account in
     * initView.
     */
    private static final String MASK = "***************************";

    private View mRootView;

    /**
     * Normal-rate entries parsed from the feeLow value; created in the constructor and only
     * appended to in initView, which runs once per instance.
     */
    private List<FeeLowBean> feeLowList;

    CommondItemView2 commAccountType;          //账户类型
    CommondItemView2 commAccountBankName;         //开户银行
    CommondItemView2 commAccountName;             //对公开户名称
    CommondItemView2 commSettlementCardNumber;     //结算卡号
    /**
     * True when the response has no dvpBy field; decides the left labels of the account name and
     * account number rows.
     */
    private boolean isPublic = false;

    private String json;

    private MerchantDetail merchantDetail;

    /**
     * The JSON goes into the arguments bundle, which Android keeps when the fragment is recreated,
     * and onCreate reads it back from there.
     */
    public static JieSuanInfoNewFragment newInstance(String json) {
        JieSuanInfoNewFragment fragment = new JieSuanInfoNewFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    public JieSuanInfoNewFragment() {
        feeLowList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("json");
        }
    }

    /**
     * Expects the bound fields to be set already; parses jsonData, takes its resultBean object and
     * fills the rows in a fixed order. A JSONException is only printed, so rows filled before it
     * stay and every later step, including re-showing the first fee title, is skipped.
     */
    private void initView(String jsonData) {
        JSONObject resultIntr;
        try {
            resultIntr = new JSONObject(jsonData).getJSONObject("resultBean");
            merchantDetail = new MerchantDetail();

            String dvpBy;
            // dvpBy must be handled first, because its presence sets isPublic, which the account
            // name and number labels below read. A value of "0" shows 法人 and anything else shows
            // 非法人; without the field the account-type row is hidden.
            if (resultIntr.has("dvpBy")) {
                isPublic = false;
                merchantDetail.setDvpBy(resultIntr.getString("dvpBy"));
                dvpBy = merchantDetail.getDvpBy(); //账户类型
                commAccountType.getRightTag().setText(dvpBy.equals("0") ? "法人" : "非法人");
            } else {
                isPublic = true;
                commAccountType.setVisibility(View.GONE);
            }

            if (resultIntr.has("bankName")) {
                merchantDetail.setBankName(resultIntr.getString("bankName"));
                String bankName = merchantDetail.getBankName();
                // Names longer than 15 characters are cut to their first 15 characters plus six
                // dots, so a 20-character name is shown as 21 characters.
                if (bankName.length() > 15) {
                    bankName = bankName.substring(0, 15) + "......";
                    commAccountBankName.getRightTag().setText(bankName);
                } else {
                    commAccountBankName.getRightTag().setText(bankName);
                }
            }

            if (resultIntr.has("settleAccountName")) {
                merchantDetail.setSettleAccountName(resultIntr.getString("settleAccountName"));
                commAccountName.getRightTag().setText(merchantDetail.getSettleAccountName());
                if (isPublic) {
                    commAccountName.getLeftText().setText("对公账户");
                } else {
                    commAccountName.getLeftText().setText("开户名称");
                }
            }

            if (resultIntr.has("settleAccount")) {
                merchantDetail.setSettleAccount(resultIntr.getString("settleAccount"));
                String settleAccount = merchantDetail.getSettleAccount();
                // Keeps the first 6 and last 4 characters and replaces the middle with the same
                // number of asterisks taken from MASK, so a 16-character account becomes 6
                // characters, 6 asterisks and 4 characters. Accounts of 10 characters or fewer are
                // shown whole.
                if (settleAccount.length() > 10) {
                    settleAccount = settleAccount.substring(0, 6)
                            + MASK.substring(6, settleAccount.length() - 4) + settleAccount.substring(settleAccount.length() - 4);
                }
                commSettlementCardNumber.getRightTag().setText(settleAccount);
                if (isPublic) {
                    commSettlementCardNumber.getLeftText().setText("对公账号");
                } else {
                    commSettlementCardNumber.getLeftText().setText("结算卡号");
                }
            }

            // Each known code found anywhere in productType appends its label with a leading
            // comma, and the first comma is dropped afterwards: a value containing 1000 and 1171
            // gives "T+1,秒到". If no code matches, the row is given an empty text.
            if (resultIntr.has("productType")) {
                String productType = resultIntr.getString("productType");
                String data = "";
                if (productType.contains("1000")) {
                    data = data + ",T+1";
                }
                if (productType.contains("1171")) {
                    data = data + ",秒到";
                }
                if (productType.contains("1191")) {
                    data = data + ",银联扫码";
                }
                if (productType.contains("1391")) {
                    data = data + ",支付宝微信扫码";
                }
                if (!TextUtils.isEmpty(data)) {
                    data = data.substring(1, data.length());
                }
                merchantDetail.setProductType(data);
                commSettlementType.getRightTag().setText(merchantDetail.getProductType());
            }


            // optString gives an empty string when showFee is absent, so in that case no fee title
            // turns red.
            String showFee = resultIntr.optString("showFee");    //0:高端服务费率;1:普通服务费率;2:综合服务费率


            // The value is read as text and reparsed by Gson, with each element becoming a
            // FeeLowBean in feeLowList; the normal-rate section below is built from that list
            // rather than from the JSON.
            if (resultIntr.has("feeLow")) {
                String feeLow0 = resultIntr.getString("feeLow");
                Gson gson = new Gson();
                JsonArray jsonArray = new JsonParser().parse(feeLow0).getAsJsonArray();
                for (JsonElement je : jsonArray) {
                    FeeLowBean freeLowBean = gson.fromJson(je, FeeLowBean.class);
                    feeLowList.add(freeLowBean);
                }
            }

            // feeCount counts the fee sections added, and firstTitle holds the title of the first
            // one. That title is hidden when it is added and shown again at the end only if a
            // second section follows, so a lone section appears without a heading.
            View firstTitle = null;
            int feeCount = 0;


            // High-end section, added only when fee is a non-empty array; its title turns red when
            // showFee is "0".
            if (resultIntr.has("fee")) {  //高端服务费率

                JSONArray fee = resultIntr.getJSONArray("fee");
                if (fee != null && fee.length() > 0) {
                    //标题
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_ll_merchantinfo2, null);
                    LineView lv0 = (LineView) inflate.findViewById(R.id.lv);
                    lv0.getTextView().setText("高端服务费率");
                    if (TextUtils.equals(showFee, "0")) {
                        lv0.getTextView().setTextColor(Color.RED);
                    }
                    llFee.addView(inflate);
                    feeCount++;

                    if (feeCount == 1) {
                        firstTitle = inflate;
                        firstTitle.setVisibility(View.GONE);
                    }

                    // Each rate object adds one row, with the card type on the left and, for rate
                    // 0.6 and cap 20, "0.6%-20封顶" on the right. A missing key throws and ends
                    // initView.
                    for (int i = 0; i < fee.length(); i++) {
                        JSONObject jsonObject1 = fee.getJSONObject(i);
                        String mchtFeePctMaxNum = jsonObject1.getString("mchtFeePctMaxNum");//封顶费率
                        String mchtFeePercentNum = jsonObject1.getString("mchtFeePercentNum");//费率
                        String mchtFeeMd = jsonObject1.getString("mchtFeeMd");//卡类型
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_merchant_query_detail, null);
                        CommondItemView2 comm_fee = (CommondItemView2) view.findViewById(R.id.comm_fee);
                        comm_fee.getLeftText().setText(mchtFeeMd);
                        comm_fee.getRightTag().setText(mchtFeePercentNum + "%" + "-" + mchtFeePctMaxNum + "封顶");

                        llFee.addView(view);
                    }
                }


            }

            // Normal section, built from feeLowList, with a red title when showFee is "1". If it
            // is the first section added, its title is the one that gets hidden.
            if (feeLowList.size() > 0) { //普通服务费率

                //标题
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_ll_merchantinfo2, null);
                LineView lv0 = (LineView) inflate.findViewById(R.id.lv);
                lv0.getTextView().setText("普通服务费率");
                if (TextUtils.equals(showFee, "1")) {
                    lv0.getTextView().setTextColor(Color.RED);
                }
                llFee.addView(inflate);
                feeCount++;

                if (feeCount == 1) {
                    firstTitle = inflate;
                    firstTitle.setVisibility(View.GONE);
                }

                for (int i = 0; i < feeLowList.size(); i++) {
                    FeeLowBean freeLowBean = feeLowList.get(i);
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_merchant_query_detail, null);
                    CommondItemView2 comm_fee = (CommondItemView2) view.findViewById(R.id.comm_fee);
                    comm_fee.getLeftText().setText(freeLowBean.getMchtFeeMd());
                    comm_fee.getRightTag().setText(freeLowBean.getMchtFeePercent() + "%" + "-" + freeLowBean.getMchtFeePctMax() + "封顶");
                    llFee.addView(view);
                }
            }

            // Comprehensive section from feeZh, laid out like the high-end one, with a red title
            // when showFee is "2".
            if (resultIntr.has("feeZh")) { //综合服务费率

                JSONArray feeZh = resultIntr.getJSONArray("feeZh");
                if (feeZh != null && feeZh.length() > 0) {
                    //标题
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_ll_merchantinfo2, null);
                    LineView lv0 = (LineView) inflate.findViewById(R.id.lv);
                    lv0.getTextView().setText("综合服务费率");
                    if (TextUtils.equals(showFee, "2")) {
                        lv0.getTextView().setTextColor(Color.RED);
                    }
                    llFee.addView(inflate);
                    feeCount++;

                    if (feeCount == 1) {
                        firstTitle = inflate;
                        firstTitle.setVisibility(View.GONE);
                    }

                    for (int i = 0; i < feeZh.length(); i++) {
                        JSONObject jsonObject1 = feeZh.getJSONObject(i);
                        String mchtFeePctMaxNum = jsonObject1.getString("mchtFeePctMaxNum");//封顶费率
                        String mchtFeePercentNum = jsonObject1.getString("mchtFeePercentNum");//费率
                        String mchtFeeMd = jsonObject1.getString("mchtFeeMd");//卡类型
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_merchant_query_detail, null);
                        CommondItemView2 comm_fee = (CommondItemView2) view.findViewById(R.id.comm_fee);
                        comm_fee.getLeftText().setText(mchtFeeMd);
                        comm_fee.getRightTag().setText(mchtFeePercentNum + "%" + "-" + mchtFeePctMaxNum + "封顶");
                        llFee.addView(view);
                    }
                }

            }

            // With fee and feeZh both non-empty and no feeLow entries, for example, feeCount is 2,
            // so the hidden high-end title becomes visible again.
            if (firstTitle != null && feeCount > 1) {
                firstTitle.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The root view is created, bound and filled only the first time; later calls return the
        // same view, so initView never adds the fee rows twice.
        if (mRootView == null) {

            mRootView = inflater.inflate(R.layout.fragment_jiesuan_info_new, container, false);
            // Binding must come before initView, since initView writes into the bound fields.
            ButterKnife.bind(this, mRootView);
            initView(json);
        }
        return mRootView;
    }

}
