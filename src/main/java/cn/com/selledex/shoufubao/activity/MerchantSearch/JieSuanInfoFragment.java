/*
 * Shows a merchant's settlement details from a JSON string passed in through newInstance: account
 * type, bank, account name, masked account number, settlement products and fee lines. newInstance
 * stores the string in the arguments, onCreate reads it back, and onCreateView binds the views and
 * calls initView. initView fills each row only when its key exists under "resultBean". Whether
 * "dvpBy" is present sets isPublic, which picks the labels for the name and number rows, so that
 * check must run first. A JSONException stops filling partway, leaving the later rows unset, and
 * is only printed.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.MerchantDetail;
import cn.com.selledex.shoufubao.views.CommondItemView2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JieSuanInfoFragment extends Fragment {

    /**
     * Supplies the stars for the middle of a long account number; its 27 characters cover lengths
     * of 11 to 31.
     */
    private static final String MASK_PLACEHOLDER = "***************************";
    @BindView(R.id.comm_account_type)
    CommondItemView2 commAccountType;
    @BindView(R.id.comm_account_bank_name)
    CommondItemView2 commAccountBankName;
    @BindView(R.id.comm_account_name)
    CommondItemView2 commAccountName;
    @BindView(R.id.comm_settlement_card_number)
    CommondItemView2 commSettlementCardNumber;
    @BindView(R.id.comm_settlement_type)
    CommondItemView2 commSettlementType;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;

    private String json;
    private Unbinder unbinder;
    private MerchantDetail merchantDetail;

    private List<String> insList;
    private boolean loadMore = true;
    private StringBuffer sb = new StringBuffer();
    private String productType1 = "T+1";
    private String productType2 = "T+1 , 秒到";
    /**
     * Set by initView: true when "dvpBy" is absent, false when it is present.
     */
    private boolean isPublic;


    /**
     * The JSON travels as the "json" argument, so onCreate can read it again when the framework
     * recreates the fragment.
     */
    public static JieSuanInfoFragment newInstance(String json)
    {
        JieSuanInfoFragment fragment = new JieSuanInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("json");
        }
    }

    private void initView(String json)
    {
        try {
            JSONObject  jsonObject = new JSONObject(json);
            // A missing "resultBean" throws here, so no row is filled.
            JSONObject resultBean = jsonObject.getJSONObject("resultBean");

            merchantDetail = new MerchantDetail();
            if (resultBean.has("dvpBy")){
                isPublic = false;
                merchantDetail.setDvpBy(resultBean.getString("dvpBy"));
                String s = merchantDetail.getDvpBy();
                // A dvpBy of "0" shows "法人"; any other value shows "非法人".
                commAccountType.getRightTag().setText(s.equals("0") ? "法人":"非法人");
            }else {
                isPublic = true;
                commAccountType.setVisibility(View.GONE);
            }

            if (resultBean.has("bankName")){
                merchantDetail.setBankName(resultBean.getString("bankName"));
                String bankName = merchantDetail.getBankName();
                //如果银行名称过长 (>15),只显示前15位加......
                if (bankName.length() > 15){
                    commAccountBankName.getRightTag().setText(bankName.substring(0, 15) + "......");
                }else {
                    commAccountBankName.getRightTag().setText(bankName);
                }
            }

            if (resultBean.has("settleAccountName")){
                merchantDetail.setSettleAccountName(resultBean.getString("settleAccountName"));
                commAccountName.getRightTag().setText(merchantDetail.getSettleAccountName());
                if (isPublic){
                    commAccountName.getLeftText().setText("对公账户");
                }else {
                    commAccountName.getLeftText().setText("开户名称");
                }
            }

            if (resultBean.has("settleAccount")){
                merchantDetail.setSettleAccount(resultBean.getString("settleAccount"));
                String settleAccount = merchantDetail.getSettleAccount();

                //如果账户号码过长 (>10),用*隐藏中间部分
                if (settleAccount.length() > 10){
                    // Example: a 16-character account keeps its first 6 and last 4 characters, and
                    // MASK_PLACEHOLDER.substring(6, 12) supplies 6 stars between them, so the
                    // length stays 16.
                    settleAccount = settleAccount.substring(0, 6) + MASK_PLACEHOLDER.substring(6, settleAccount.length() - 4) + settleAccount.substring(settleAccount.length() - 4);
                }

                commSettlementCardNumber.getRightTag().setText(settleAccount);
                if (isPublic){
                    commSettlementCardNumber.getLeftText().setText("对公账号");
                }else {
                    commSettlementCardNumber.getLeftText().setText("结算卡号");
                }

            }

            if (resultBean.has("productType")){
                String productType = resultBean.getString("productType");
                StringBuilder sb = new StringBuilder();
                String jiesuantype = "";

                // These are substring checks, so the codes can appear in any order, but the labels
                // always come out in this fixed order. For example, "1171,1000" yields ",T+1,秒到".
                if (productType.contains("1000")){
                    sb.append(",T+1");
                }
                if (productType.contains("1171")){
                    sb.append(",秒到");
                }
                //银联扫码
                if (productType.contains("1191")){
                    sb.append(",银联扫码");
                }
                if (productType.contains("1391")){
                    sb.append(",支付宝微信扫码");
                }

                jiesuantype = sb.toString();
                // Drops the leading comma. If no code matched, the row is set to an empty string.
                if (!TextUtils.isEmpty(jiesuantype))
                    jiesuantype = jiesuantype.substring(1,jiesuantype.length());

                merchantDetail.setProductType(jiesuantype);
                commSettlementType.getRightTag().setText(merchantDetail.getProductType());
            }

            if (resultBean.has("fee")){
                JSONArray fee = resultBean.getJSONArray("fee");

                // Each entry appends one inflated row to llFee. All three keys are required, and a
                // missing one ends the loop through JSONException.
                for (int i = 0; i < fee.length(); i++) {
                    JSONObject jsonObject1 = fee.getJSONObject(i);
                    String mchtFeePctMaxNum = jsonObject1.getString("mchtFeePctMaxNum");
                    String mchtFeePercentNum = jsonObject1.getString("mchtFeePercentNum");
                    String mchtFeeMd = jsonObject1.getString("mchtFeeMd");

                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_merchant_query_detail, null);
                    CommondItemView2 comm_fee = (CommondItemView2) view.findViewById(R.id.comm_fee);
                    comm_fee.getLeftText().setText(mchtFeeMd);
                    // Example: a percent of "0.6" and a max of "20" display as "0.6%-20封顶".
                    comm_fee.getRightTag().setText(mchtFeePercentNum + "%-" + mchtFeePctMaxNum + "封顶");

                    llFee.addView(view);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View mRootView = inflater.inflate(R.layout.fragment_jiesuan_info, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // initView needs the bound views, so it must follow bind; it runs on every onCreateView
        // against a freshly inflated llFee.
        initView(json);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Setting unbinder to null afterwards prevents a second unbind, which would throw
            // IllegalStateException.
            unbinder.unbind();
            unbinder = null;
        }
    }

}
