/*
 * Loads a merchant's fee entries and lets the user edit them before submitting the whole set back.
 * onCreate reads the merchant from the intent and requests its details. onSuccess then inflates
 * one row per fee entry into llList and adds one string map per row to list_data, in the same
 * order. Text watchers on each row's fields write edits into that row's map. The commit click
 * serializes list_data as feeList and sends it with the account and merchant codes. The reply
 * returns to onSuccess under a second handle.
 */
package cn.com.selledex.shoufubao.activity.newversion;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.bean.FeeLowBean;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.bean.RateModifyEntity;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.Logger;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RateModifyActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    /**
     * The merchant passed in under "checkMerchant". Its mchtCd keys both the detail query and the
     * fee update.
     */
    private Merchant merchant;
    /**
     * Holds one map per fee row, in the same order as the rows in llList. Each watcher finds its
     * map by the loop index it captured, so the two orders must stay the same.
     */
    ArrayList<HashMap> list_data = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_modify);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "费率变更");
        setLeftPreShow(true);
        setIvRightShow(false);

        // The intent must carry extras holding this key, because every request on the screen uses
        // this merchant.
        merchant = (Merchant) getIntent().getExtras().getSerializable("checkMerchant");

        addParams("mchtCd", merchant.getMchtCd());
        sendRequestForCallback("queryMerchantDetailHandler", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onBack(JSONObject resultBean, final String handle) {
    }

    @Override
    public void onSuccess(JSONObject jsonData, final String handle) {
        super.onSuccess(jsonData, handle);
        Logger.e("获取json===", jsonData.toString());
        if (handle.equals("queryMerchantDetailHandler")) {
            Gson gson = new Gson();
            try {
                // Rows are built only when the code is "0000"; otherwise the server's desc is
                // shown. A missing code or desc key throws JSONException, which is caught below
                // and only printed.
                if ("0000".equals(jsonData.getString("code"))) {
                    RateModifyEntity rateModifyEntity = gson.fromJson(jsonData.toString(), RateModifyEntity.class);
                    List<FeeLowBean> fee = rateModifyEntity.getResultBean().getFee();
                    for (int i = 0; i < fee.size(); i++) {
                        final int index = i;
                        // Each row is inflated without a parent and appended to llList at the end
                        // of its iteration, so rows appear in fee order.
                        View view = LayoutInflater.from(this).inflate(R.layout.item_rv_ratemodify, null);
                        TextView tv_mchtFeeMd = view.findViewById(R.id.tv_mchtFeeMd);
                        final EditText et_mchtFeePercentNum = view.findViewById(R.id.et_mchtFeePercentNum);
                        // Rows for products 1391 and 1191 get a rate field that cannot be focused
                        // or clicked, so their rate is submitted as loaded. Every other row is
                        // made editable and requests focus, so the last editable row built ends up
                        // focused.
                        if ("1391".equals(fee.get(i).getProdCd()) || "1191".equals(fee.get(i).getProdCd())) {
                            et_mchtFeePercentNum.setFocusable(false);
                            et_mchtFeePercentNum.setFocusableInTouchMode(false);
                            et_mchtFeePercentNum.setClickable(false);
                        } else {
                            et_mchtFeePercentNum.setFocusableInTouchMode(true);
                            et_mchtFeePercentNum.setFocusable(true);
                            et_mchtFeePercentNum.requestFocus();
                            et_mchtFeePercentNum.setClickable(true);
                        }
                        //封顶
                        LinearLayout ll_fengding = view.findViewById(R.id.ll_fengding);
                        TextView tv_feeRemark = view.findViewById(R.id.tv_feeRemark);
                        // Only entries whose subBizCd is "0001000" show the cap row and get a cap
                        // watcher. Other entries hide it, but their map still receives a
                        // mchtFeePctMaxNum value below.
                        if (fee.get(i).getSubBizCd().equals("0001000")) {
                            ll_fengding.setVisibility(View.VISIBLE);
                            final EditText et_mchtFeePctMax = view.findViewById(R.id.et_mchtFeePctMax);
                            // A pending new cap of 0 counts as none, so the current cap is shown;
                            // otherwise the new cap is shown.
                            if (("" + fee.get(i).getMchtFeePctMaxNewNum()).equals("0")) {
                                et_mchtFeePctMax.setText("" + fee.get(i).getMchtFeePctMax());
                            } else {
                                et_mchtFeePctMax.setText("" + fee.get(i).getMchtFeePctMaxNewNum());
                            }
                            // The text is set before this watcher is added, so the initial value
                            // does not fire afterTextChanged. That method reads list_data at
                            // index, and this row's map is only added further down.
                            et_mchtFeePctMax.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @RequiresApi(api = Build.VERSION_CODES.N)
                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    String str_text = s.toString();
                                    if (!str_text.equals("")) {
                                        // Values under 20 turn red as a warning but are kept.
                                        // Values above 300 are replaced by "300" with the cursor
                                        // after its three digits, so typing 450 shows 300. Values
                                        // from 20 to 300 are shown in black.
                                        if (Integer.valueOf(str_text) < 20) {
                                            et_mchtFeePctMax.setTextColor(getResources().getColor(R.color.color_red_text));
                                        } else if (Integer.valueOf(str_text) > 300) {
                                            et_mchtFeePctMax.setText("300");
                                            et_mchtFeePctMax.setSelection(3);
                                        } else {
                                            et_mchtFeePctMax.setTextColor(getResources().getColor(R.color.black));
                                        }
                                    }
                                }

                                @RequiresApi(api = Build.VERSION_CODES.N)
                                @Override
                                public void afterTextChanged(Editable s) {
                                    HashMap hashMap2 = list_data.get(index);
                                    String str_text = s.toString();
                                    // The map gets the same clamp: "450" is stored as "300", and
                                    // anything else, including an empty field, is stored as typed.
                                    if (!str_text.equals("") && Integer.valueOf(str_text) > 300) {
                                        hashMap2.put("mchtFeePctMaxNum", "300");
                                    } else {
                                        hashMap2.put("mchtFeePctMaxNum", s.toString());
                                    }
                                    list_data.set(index, hashMap2);
                                    String s1 = JsonUtils.serialize(list_data);
                                    Logger.e("00000====", s1);
                                }
                            });

                        } else {
                            ll_fengding.setVisibility(View.GONE);
                        }
                        tv_mchtFeeMd.setText("" + fee.get(i).getMchtFeeMd());
                        // A new rate of "0.00" counts as none pending, so the current rate is
                        // shown. The map below makes the same choice, so the field and its map
                        // start with equal values.
                        if (("" + fee.get(i).getMchtFeePercentNew()).equals("0.00")) {
                            et_mchtFeePercentNum.setText("" + fee.get(i).getMchtFeePercentNum());
                        } else {
                            et_mchtFeePercentNum.setText("" + fee.get(i).getMchtFeePercentNewNum());
                        }
                        tv_feeRemark.setText("" + fee.get(i).getFeeRemark());
                        String prodCd = fee.get(i).getProdCd();
                        String bizCd = fee.get(i).getBizCd();
                        String subBizCd = fee.get(i).getSubBizCd();
                        // Each value goes through "" +, so a null getter result is stored as the
                        // text "null".
                        HashMap<String, String> map = new HashMap<>();
                        map.put("prodCd", "" + prodCd);
                        map.put("bizCd", "" + bizCd);
                        map.put("subBizCd", "" + subBizCd);
                        if (("" + fee.get(i).getMchtFeePercentNew()).equals("0.00")) {
                            map.put("mchtFeePercentNum", "" + fee.get(i).getMchtFeePercentNum());
                        } else {
                            map.put("mchtFeePercentNum", "" + fee.get(i).getMchtFeePercentNewNum());
                        }
                        if (("" + fee.get(i).getMchtFeePctMaxNewNum()).equals("0")) {
                            map.put("mchtFeePctMaxNum", "" + fee.get(i).getMchtFeePctMax());
                        } else {
                            map.put("mchtFeePctMaxNum", "" + fee.get(i).getMchtFeePctMaxNewNum());
                        }
                        list_data.add(map);
                        String s = JsonUtils.serialize(list_data);
                        Logger.e("初始化数据后的json", s);
                        // Keeps typed rates to at most two decimals and no extra leading zeros,
                        // then stores the field's current text in this row's map.
                        et_mchtFeePercentNum.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (s.toString().contains(".")) {
                                    // A leading dot gets a zero in front, so ".5" becomes "0.5".
                                    if (s.toString().indexOf(".") == 0) {
                                        s = "0" + s;
                                        et_mchtFeePercentNum.setText(s);
                                        et_mchtFeePercentNum.setSelection(s.length());
                                    }

                                    // More than two digits after the dot are cut off at the dot
                                    // plus two, so "1.234" becomes "1.23".
                                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                                        et_mchtFeePercentNum.setText(s);
                                        et_mchtFeePercentNum.setSelection(s.length());
                                    }
                                }
                                // A lone "." becomes "0." with the cursor placed after the dot.
                                if (s.toString().trim().substring(0).equals(".")) {
                                    s = "0" + s;
                                    et_mchtFeePercentNum.setText(s);
                                    et_mchtFeePercentNum.setSelection(2);
                                }
                                // A leading zero followed by anything but a dot is cut back to
                                // "0", so typing "05" leaves "0".
                                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                                    if (!s.toString().substring(1, 2).equals(".")) {
                                        et_mchtFeePercentNum.setText(s.subSequence(0, 1));
                                        et_mchtFeePercentNum.setSelection(1);
                                    }
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                HashMap hashMap1 = list_data.get(index);
                                // Reads the field instead of s, so the map gets whatever text the
                                // normalizing setText calls left behind.
                                hashMap1.put("mchtFeePercentNum", et_mchtFeePercentNum.getText().toString());
                                list_data.set(index, hashMap1);
                            }
                        });

                        llList.addView(view);

                    }
                    // Each product code found in productType adds ",label", and the leading comma
                    // is removed afterwards. For example, a productType containing 1000 and 1171
                    // shows "T+1,秒到". Matching uses contains, so a code found anywhere inside the
                    // string counts.
                    String productType = rateModifyEntity.getResultBean().getProductType();
                    String rtnStr = "";
                    if (productType.contains("1000")) {
                        rtnStr += ",T+1";
                    }
                    if (productType.contains("1171")) {
                        rtnStr += ",秒到";
                    }
                    if (productType.contains("1191")) {
                        rtnStr += ",银联扫码";
                    }
                    if (productType.contains("1391")) {
                        rtnStr += ",支付宝微信扫码";
                    }
                    // If no code matched, rtnStr stays empty and the type label is cleared.
                    if (!TextUtils.isEmpty(rtnStr)) {
                        rtnStr = rtnStr.substring(1, rtnStr.length());
                    }
                    tvType.setText(rtnStr);
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The update reply shows a success toast on "0000"; otherwise it shows the server's desc.
        if (handle.equals("updateYsbMechFeeHandler")) {
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            if (baseEntity.getCode().equals("0000")) {
                showToast("变更成功", true);
            } else {
                try {
                    showToast(jsonData.getString("desc"), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.btn_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Sends every row as it stands in list_data, including rows the user never
                // touched, which keep their loaded values.
                String s = JsonUtils.serialize(list_data);
                Logger.e("提交json====", s);
                // The account number comes from the logged-in user, and the merchant code comes
                // from the intent extra read in onCreate.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("mchtCd", merchant.getMchtCd());
                addParams("feeList", s);
                sendRequestForCallback("updateYsbMechFeeHandler", R.string.progress_dialog_text_loading);
                break;
        }
    }
}
