/*
 * Sends one tagged request when created and fills the fixed merchant lines from the JSON returned
 * for that tag. A response whose code is "0000" is also parsed with Gson into MerchantInfoEntity.
 * One inflated LineView row per fee entry is then added to the list layout. Any other code shows
 * the response's desc as a toast.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.MerchantInfoEntity;
import cn.com.selledex.shoufubao.views.LineView;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantInfoUpdateActivity extends AbstractBaseActivity {
    @BindView(R.id.line_merchant_info_merchno)
    LineView mlineViewMerchno;
    @BindView(R.id.line_merchant_info_mechName)
    LineView mlineViewName;
    @BindView(R.id.line_merchant_info_phone)
    LineView mlineViewPhone;
    @BindView(R.id.line_merchant_info_personNo)
    LineView mlineViewPersonNo;
    @BindView(R.id.line_merchant_info_cardno)
    LineView mlineViewCardno;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info_update);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户信息");
        setLeftPreShow(true);
        setIvRightShow(false);
        requestMerchInfo();
    }

    private void requestMerchInfo() {
        // This tag string is the key onBack matches on, so the two must stay identical.
        sendRequestForCallback("queryMerchantDetailByAccountHandle", R.string.text_loading_more);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            if ("queryMerchantDetailByAccountHandle".equals(tag)) {
                // Each field falls back to an empty string when its key is absent, so a response
                // without some keys leaves those lines blank.
                mlineViewMerchno.getCenterTextView().setText(resultBean.has("mchtCd") ? resultBean.getString("mchtCd") : "");
                String result = resultBean.has("name") ? resultBean.getString("name") : "";
                // Names over 15 characters are cut to their first 15 and followed by six dots. For
                // example, a 20-character name shows its first 15 characters plus "......".
                if (result.length() > 15) {
                    result = result.substring(0, 15) + "......";
                }
                mlineViewName.getRightTextView().setText(result);
                mlineViewPhone.getRightTextView().setText(resultBean.has("contactPhoneno") ? resultBean.getString("contactPhoneno") : "");
                mlineViewPersonNo.getRightTextView().setText(resultBean.has("certifNo") ? resultBean.getString("certifNo") : "");
                mlineViewCardno.getRightTextView().setText(resultBean.has("settleAccount") ? resultBean.getString("settleAccount") : "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        try {
            // getString throws JSONException if "code" is absent. The exception is caught below
            // and only printed.
            if ("0000".equals(jsonData.getString("code"))) {
                Gson gson = new Gson();
                MerchantInfoEntity entity = gson.fromJson(jsonData.toString(), MerchantInfoEntity.class);
                List<MerchantInfoEntity.ResultBeanBean.FeeBean> feelist = entity.getResultBean().getFee();
                String productType = entity.getResultBean().getProductType();
                String productTypeListString = "";
                // Each code is tested with contains, so it matches anywhere inside productType.
                // Every label is added with a leading comma. For example, codes 1000 and 1191 give
                // ",T+1,银联扫码".
                if (productType.contains("1000")) {
                    productTypeListString += ",T+1";
                }
                if (productType.contains("1171")) {
                    productTypeListString += ",秒到";
                }
                if (productType.contains("1191")) {
                    productTypeListString += ",银联扫码";
                }
                if (productType.contains("1391")) {
                    productTypeListString += ",支付宝微信扫码";
                }
                if (!TextUtils.isEmpty(productTypeListString)) {
                    // Dropping the first character removes that leading comma, so ",T+1,银联扫码"
                    // becomes "T+1,银联扫码". An empty string is skipped by the check above.
                    productTypeListString = productTypeListString.substring(1, productTypeListString.length());
                }
                // Each fee becomes one row, appended after whatever llList already holds.
                for (int i = 0; i < feelist.size(); i++) {
                    View itemView = LayoutInflater.from(this).inflate(R.layout.item_ll_merchantinfo_update, null);
                    LineView lv = (LineView) itemView.findViewById(R.id.lv);
                    lv.getTextView().setText(feelist.get(i).getMchtFeeMd() + "");
                    // The right text joins the rate and the cap. For example, a rate of 0.6 and a
                    // cap of 20 read "0.6%-20封顶".
                    lv.getRightTextView().setText(feelist.get(i).getMchtFeePercentNum() + "%-" + feelist.get(i).getMchtFeePctMax() + "封顶");
                    llList.addView(itemView);
                }
            } else {
                showToast(jsonData.getString("desc"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
