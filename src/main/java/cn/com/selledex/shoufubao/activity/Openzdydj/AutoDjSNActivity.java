/*
 * Collects the filter for a terminal list screen: an optional SN range, a required terminal brand
 * and, when the incoming "status" extra is "0", a required terminal policy. It starts a brand
 * request in onCreate; that reply fills the parallel brand lists in onBack. Each tap on the policy
 * row makes a new policy request, whose reply in onSuccess rebuilds the parallel policy lists and
 * opens a picker. Picker callbacks store the chosen codes, and the next button checks them before
 * passing them as extras to AutoDjSnListActivity under request code 2.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.TerminalBrand;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoDjSNActivity extends AbstractBaseActivity {
    /**
     * Static handle to the live instance; onDestroy clears it only if it still points at this
     * instance, so a newer instance's handle is kept.
     */
    public static AutoDjSNActivity mAutoDjSNActivity;
    @BindView(R.id.et_merchant_sn_start)
    EditText et_merchant_sn_start;
    @BindView(R.id.et_merchant_sn_end)
    EditText et_merchant_sn_end;
    @BindView(R.id.rl_terminal_policy)
    RelativeLayout rl_terminal_policy;
    @BindView(R.id.tv_terminal_policy)
    TextView tv_terminal_policy;
    @BindView(R.id.rl_terminal_brand)
    RelativeLayout rl_terminal_brand;
    @BindView(R.id.tv_terminal_brand)
    TextView tv_terminal_brand;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private String sn_start = "";
    private String sn_end = "";
    private String status = "";
    private int selectStatu = 0;
    private ArrayList<String> statusLists = new ArrayList<>();
    /**
     * policyNames, backFlags and policyCodes are parallel lists filled in one loop in onSuccess,
     * so one picker index selects the name, flag and code of the same policy.
     */
    private List<String> policyNames = new ArrayList<>();
    private List<String> backFlags = new ArrayList<>();
    private List<String> policyCodes = new ArrayList<>();
    private String servFeeSwt;
    private int selectBrand = 0;
    private int selectPolicy = 0;
    /**
     * Parallel to brandCodes; both are allocated in onCreate before the brand request and appended
     * to in onBack in the same order.
     */
    private List<String> brandNames;
    private List<String> brandCodes;
    /**
     * Stays null until a brand is picked, which blocks the next button.
     */
    private String brandCode;
    private ArrayList<TerminalBrand> brandArray;
    private String policyCode;
    private String policyBackFlag;


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            // Only the brand reply is parsed here; the policy reply is handled in onSuccess.
            if ("queryBrandModelHandler".equals(tag)) {
                initBrand(resultBean);
                // Walks the whole of brandArray, so names and codes keep the same positions as the
                // parsed brands.
                for (TerminalBrand bean : brandArray) {
                    brandNames.add(bean.getName());
                    brandCodes.add(bean.getCode() + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        try {
            if ("queryAgentPolicyHandler".equals(tag)) {
                // Any code other than "0000" shows the server's "desc" text as a toast instead.
                if ("0000".equals(jsonData.getString("code"))) {
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    if (resultBean != null) {
                        JSONArray datalist = resultBean.getJSONArray("datalist");
                        // The lists are cleared only when the reply has entries, so an empty
                        // datalist leaves the previously loaded policies in place for the size
                        // check below.
                        if (datalist != null && datalist.length() > 0) {
                            policyNames.clear();
                            backFlags.clear();
                            policyCodes.clear();
                            // Resets the picker's starting row because the old index may not fit
                            // the new list.
                            selectPolicy = 0;
                            for (int i = 0; i < datalist.length(); i++) {
                                JSONObject jsonObject = (JSONObject) datalist.get(i);
                                String name = jsonObject.getString("policyTypeStr");
                                String backFlag = "";
                                // A missing "backFlag" is stored as "" so the three lists keep
                                // equal length.
                                if (jsonObject.has("backFlag")) {
                                    backFlag = jsonObject.getString("backFlag");
                                }
                                String code = jsonObject.getString("policyType");
                                policyNames.add(name);
                                backFlags.add(backFlag);
                                policyCodes.add(code);
                            }
                        }
                        // Guards the picker against an empty list, which is the case when no reply
                        // has yet brought any policy.
                        if (policyNames.size() == 0) {
                            showToast("获取政策政策类型失败，请稍后重试", false);
                            return;
                        }
                        showOptionsView3(policyNames, selectPolicy);
                    }
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } else if ("queryBrandModelHandler".equals(tag)) {
                if (!"0000".equals(jsonData.getString("code"))) {
                    showToast(jsonData.getString("desc"), false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends "type" = "ZDY"; the reply arrives in onSuccess under the tag
     * "queryAgentPolicyHandler".
     */
    public void getPolicyList() {
        addParams("type", "ZDY");
        sendRequestForCallback("queryAgentPolicyHandler", R.string.text_loading_more);
    }

    private void initBrand(JSONObject jsonStr) {
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalBrand bean = new TerminalBrand();
                // Missing "dicName" or "dicCode" keys become "", so one incomplete entry does not
                // stop parsing of the rest.
                bean.setName(jsonBrand.has("dicName") ? jsonBrand.getString("dicName") : "");
                bean.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                brandArray.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autodj_sn);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端使用费设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Runs before setOnclick so the policy row is already hidden when status is "1".
        initview();
        statusLists.add("开启");
        statusLists.add("关闭");
        servFeeSwt = "";
        setOnclick();
        mAutoDjSNActivity = this;
        policyNames = new ArrayList<>();
        backFlags = new ArrayList<>();
        policyCodes = new ArrayList<>();
        brandNames = new ArrayList<>();
        brandCodes = new ArrayList<>();
        // The lists must exist before getBrand, because the reply path in onBack appends to them.
        brandArray = new ArrayList<>();
        getBrand();
    }

    private void getBrand() {
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
    }

    private void setOnclick() {
        rl_terminal_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPolicyList();
            }
        });
        rl_terminal_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brand names come only from the request sent in onCreate; if it failed or has not
                // returned, the picker is refused.
                if (brandNames.size() == 0) {
                    showToast("获取终端品牌失败，请稍后重试", false);
                    return;
                }
                showOptionsView2(brandNames, selectBrand);
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sn_start = et_merchant_sn_start.getText().toString().trim();
                sn_end = et_merchant_sn_end.getText().toString().trim();
                // The SN range must be given in full or left out: start "100" with an empty end
                // stops here, and both empty passes.
                if (!TextUtils.isEmpty(sn_start) && TextUtils.isEmpty(sn_end)) {
                    showToast("请输入结束SN号", false);
                    return;
                }
                if (!TextUtils.isEmpty(sn_end) && TextUtils.isEmpty(sn_start)) {
                    showToast("请输入起始SN号", false);
                    return;
                }
                if (TextUtils.isEmpty(brandCode)) {
                    showToast("请选择终端品牌", false);
                    return;
                }
                // A policy is required only when status is "0", the case in which the policy row
                // stays visible.
                if ("0".equals(status) && TextUtils.isEmpty(policyCode)) {
                    showToast("请选择终端政策", false);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("serialNumStart", sn_start);
                intent.putExtra("serialNumEnd", sn_end);
                intent.putExtra("posBrand", brandCode);
                // For any other status the list screen gets no "termPolicy" or "backFlag" extra.
                if ("0".equals(status)) {
                    if (backFlags != null && backFlags.size() > 0) {
                        // backFlag is the one stored with the chosen policyCode.
                        intent.putExtra("backFlag", policyBackFlag);
                    }
                    intent.putExtra("termPolicy", policyCode);
                }
                intent.putExtra("status", status);
                intent.setClass(AutoDjSNActivity.this, AutoDjSnListActivity.class);
                // Request code 2 is matched in onActivityResult.
                startActivityForResult(intent, 2);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the list screen ends with result 1, this screen passes result 1 on to its caller
        // and closes too.
        if (requestCode == 2 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    private void showOptionsView3(final List list, int selectOption) {
        final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectPolicy = options1;
                // options1 indexes policyCodes and backFlags as well, which is valid only because
                // the three lists were filled together.
                policyCode = policyCodes.get(selectPolicy);
                policyBackFlag = backFlags.get(selectPolicy);
                tv_terminal_policy.setText((String) list.get(options1));
            }
        }).setTitleText("选择终端政策").setSubCalSize(14).setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        hideInputMethod();
        // Preselects the row given by selectOption, which is 0 right after a fresh policy reply.
        pvOptions.setSelectOptions(selectOption);
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        if (mAutoDjSNActivity == this) {
            mAutoDjSNActivity = null;
        }
        super.onDestroy();
    }

    private void initview() {
        // Null when the caller sends no "status" extra; then every "0" and "1" comparison is
        // false, so the policy row stays shown but is neither required nor sent.
        status = getIntent().getStringExtra("status");
        if ("1".equals(status)) {
            rl_terminal_policy.setVisibility(View.GONE);
        }
    }

    private void showOptionsView2(final List list, int selectOption) {
        final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectBrand = options1;
                // brandCodes shares indexes with brandNames, so the picked row maps straight to
                // its code.
                brandCode = brandCodes.get(selectBrand);
                tv_terminal_brand.setText((String) list.get(options1));
            }
        }).setTitleText("选择品牌").setSubCalSize(14).setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        hideInputMethod();
        // Starts on the last picked brand, or the first on the first open.
        pvOptions.setSelectOptions(selectBrand);
        pvOptions.show();
    }

}
