/*
 * Shows the signed-in merchant's details, fetched by one request sent when the activity is
 * created. onBack fills the five fixed rows from resultBean for the tag
 * queryMerchantDetailByAccountHandle. onSuccess parses a reply whose code is 0000 with Gson into
 * MerchantInfoEntity and appends a settlement-product row plus one row per fee entry to llList.
 * Any other code shows its desc as a toast.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.MerchantInfoEntity;
import cn.com.selledex.shoufubao.views.LineView;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantInfoActivity extends AbstractBaseActivity {

    LineView mlineViewMerchno;
    LineView mlineViewName;
    LineView mlineViewPhone;
    LineView mlineViewPersonNo;
    LineView mlineViewCardno;

    LinearLayout llList;
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            if ("queryMerchantDetailByAccountHandle".equals(tag)){
                // Each field falls back to an empty string when missing.
                mlineViewMerchno.getRightTextView().setText(resultBean.has("mchtCd") ? resultBean.getString("mchtCd") : "");
                String name = resultBean.has("name") ? resultBean.getString("name") : "";
                // A name longer than 15 characters is cut to its first 15, followed by six dots.
                if (name.length()>15){
                    name = name.substring(0,15)+"......";
                }
                mlineViewName.getRightTextView().setText(name);
                mlineViewPhone.getRightTextView().setText(resultBean.has("contactPhoneno") ? resultBean.getString("contactPhoneno") : "");
                mlineViewPersonNo.getRightTextView().setText(resultBean.has("certifNo") ? resultBean.getString("certifNo") : "");
                mlineViewCardno.getRightTextView().setText(resultBean.has("settleAccount") ? resultBean.getString("settleAccount") : "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData,String tag) {
        // Rows are appended to llList, so each successful reply adds rows to those already shown.
        super.onSuccess(jsonData,tag);
        try {
            String code = jsonData.getString("code");
            if ("0000".equals(code)){
                Gson gson = new Gson();
                MerchantInfoEntity merchantInfoEntity = gson.fromJson(jsonData.toString(),MerchantInfoEntity.class);
                List<MerchantInfoEntity.ResultBeanBean.FeeBean> fee = merchantInfoEntity.getResultBean().getFee();
                String s = merchantInfoEntity.getResultBean().getProductType();
                String index1 = "";
                // productType is searched for product codes as substrings, and each match appends
                // a label after a comma; the leading comma is removed below. For example, a
                // productType containing 1000 and 1391 yields "T+1,支付宝微信扫码", and with no match the
                // row shows empty text.
                if (s.contains("1000")) {
                    index1 = index1+","+"T+1";
                }
                if (s.contains("1171")) {
                    index1 = index1+","+"秒到";
                }
                if (s.contains("1191")) {
                    index1 = index1+","+"银联扫码";
                }
                if (s.contains("1391")) {
                    index1 = index1+","+"支付宝微信扫码";
                }
                if (!TextUtils.isEmpty(index1))
                    index1 = index1.substring(1,index1.length());

                View view = LayoutInflater.from(this).inflate(R.layout.item_ll_merchantinfo,null);
                LineView lv = (LineView) view.findViewById(R.id.lv);

                lv.getTextView().setText("结算产品类型");
                lv.getRightTextView().setText(index1);
                llList.addView(view);

                // Each fee row shows mchtFeeMd as its title, and on the right the percent, a dash,
                // the maximum and the cap label. For example, percent 0.6 and max 20 show
                // 0.6%-20封顶.
                for (int i = 0 ; i<fee.size() ; i++){
                    view = LayoutInflater.from(this).inflate(R.layout.item_ll_merchantinfo,null);
                    lv = (LineView) view.findViewById(R.id.lv);
                    lv.getTextView().setText(fee.get(i).getMchtFeeMd()+"");
                    lv.getRightTextView().setText(fee.get(i).getMchtFeePercentNum()+"%"+"-"+fee.get(i).getMchtFeePctMax()+"封顶");
                    llList.addView(view);
                }
            }else{
                showToast(jsonData.getString("desc"),false);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"商户信息");
        setLeftPreShow(true);
        setIvRightShow(false);

        // The request goes out on every create, so a recreated activity queries again.
        requestMerchInfo();
    }

    //    请求商户信息
    private void requestMerchInfo() {
        sendRequestForCallback("queryMerchantDetailByAccountHandle",R.string.text_loading_more);
    }

}
