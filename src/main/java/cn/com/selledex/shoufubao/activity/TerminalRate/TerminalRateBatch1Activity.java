/*
 * Gathers the criteria for a batch terminal rate change (brand, SN start and end, and where it
 * applies a policy type and a lock flag) and passes them in a Bundle to
 * TerminalRateBatch2Activity. On create it asks for the brand list (queryBrandModelHandler,
 * answered in onBack). For users whose activity type is "1" it also asks for the policy list
 * (queryAgentPolicySnHandler, answered in onSuccess). These replies fill parallel name and code
 * lists that the pickers read by the same index. The lock row appears only for first-level agents
 * or users with isShowLock. click checks brand, then policy when required, then both serials,
 * before starting the next screen.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.TerminalBrand;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TerminalRateBatch1Activity extends AbstractBaseActivity {

    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.etStartSerial)
    EditText etStartSerial;
    @BindView(R.id.etEndSerial)
    EditText etEndSerial;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.llEtSn)
    LinearLayout llEtSn;
    @BindView(R.id.tv_policyType)
    TextView tv_policyType;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_policyType)
    LinearLayout ll_policyType;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_locked)
    LinearLayout ll_locked;
    @BindView(R.id.tv_lock)
    TextView tv_lock;

    /**
     * Parallel with mPlicyDataList: entry i here is the policy code sent on, and entry i there is
     * the text shown in the picker.
     */
    private ArrayList<String> mPlicyTypeList = new ArrayList<>();
    private ArrayList<String> mPlicyDataList = new ArrayList<>();
    /**
     * Created in initList before the brand request is sent; initBrand appends one TerminalBrand
     * per JSON entry.
     */
    private ArrayList<TerminalBrand> brandArray;
    /**
     * brandNames and brandCodes are parallel, filled in onBack from brandArray; the brand picker
     * maps a chosen index to the code at the same position.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<String> brandCodes = new ArrayList<>();
    /**
     * Picker entries for the lock choice: index 0 maps to setLimitFlag "01" and index 1 to "00".
     */
    private List<String> LockedList = new ArrayList<>();
    /**
     * Server desc from a failed policy request; it is toasted again when the policy picker is
     * opened with no policies.
     */
    private String policyTip;
    /**
     * Default "00", the same value as picking index 1 in the lock picker; it stays so when the
     * lock row is hidden.
     */
    private String setLimitFlag = "00";
    /**
     * Empty until a brand is picked; while empty, the search button only shows a toast.
     */
    private String brandCd = "";
    private String snCdStart = "";
    private String snCdEnd = "";
    /**
     * Null until a policy is picked; it is required only when the user's activity type is "1".
     */
    private String policyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_rate_batch1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"终端费率");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Must run before initBrandData, so brandArray exists when the brand reply reaches onBack.
        initList();
        // The lock row and its picker are offered only to first-level agents ("1") or users with
        // isShowLock.
        if ("1".equals(SfbApplication.mUser.getFirstLevelAgent()) || SfbApplication.mUser.isShowLock()) {
            view1.setVisibility(View.VISIBLE);
            ll_locked.setVisibility(View.VISIBLE);
            ll_locked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptionsView3(LockedList,selectLocked);
                }
            });
        }

        if ("1".equals(SfbApplication.mUser.getActivityType())) {
            ll_policyType.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // The policy list is requested only for activity type "1", the same condition that shows
        // the policy row.
        if ("1".equals(SfbApplication.mUser.getActivityType())) {
            addParams("type", "TRB");
            sendRequestForCallback("queryAgentPolicySnHandler", R.string.text_loading_more);
        }

        initBrandData();
        LockedList.add("开启");
        LockedList.add("关闭");
    }


    @Override
    public void onSuccess(JSONObject jsonData, String serviceCode) {
        super.onSuccess(jsonData, serviceCode);
        try {
            if ("queryAgentPolicySnHandler".equals(serviceCode)) {
                if ("0000".equals(jsonData.getString("code"))) {
                    JSONObject jsonObject = new JSONObject(jsonData.toString());
                    // Throws JSONException if resultBean or datalist is missing; it is caught
                    // below and the policy lists stay empty.
                    JSONArray datalist = jsonObject.getJSONObject("resultBean").getJSONArray("datalist");
                    if (null != datalist && datalist.length() > 0) {
                        // Each entry appends its code and display text together, keeping the two
                        // lists index-aligned for the picker.
                        for (int i = 0; i < datalist.length(); i++) {
                            JSONObject jsonObject1 = datalist.getJSONObject(i);
                            mPlicyTypeList.add(jsonObject1.getString("policyType"));
                            mPlicyDataList.add(jsonObject1.getString("policyTypeStr"));
                        }
                    }
                } else {
                    policyTip = jsonData.getString("desc");
                    showToast(policyTip,false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String serviceCode) {
        try {
            if ("queryBrandModelHandler".equals(serviceCode)) {
                initBrand(resultBean);
                // Copies every parsed brand into the name and code lists; the code is turned into
                // a String by concatenating "".
                for (TerminalBrand bean : brandArray) {
                    brandNames.add(bean.getName());
                    brandCodes.add(bean.getCode() + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBrand(JSONObject jsonObject) {
        try {
            // A missing brandList throws and is caught, leaving no brands, so opening the brand
            // picker later shows a failure toast. Missing dicName or dicCode become "".
            JSONArray jsonArray = jsonObject.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalBrand brand = new TerminalBrand();
                brand.setName(jsonBrand.has("dicName") ? jsonBrand.getString("dicName") : "");
                brand.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                brandArray.add(brand);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    private void initList() {
        brandArray = new ArrayList<>();
    }

    private void initBrandData() {
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
    }


    public void click(View view) {
        // When AntiShake.check returns true for this view id, the tap is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_brand:
                if (brandNames.size() < 1) {
                    showToast("获取品牌失败",false);
                    return;
                }
                showOptionsView1(brandNames, selectBrand);
                break;
            case R.id.ll_policyType:
                if (mPlicyDataList.size()==0){
                    showToast(policyTip,false);
                    return;
                }
                showOptionsView2(mPlicyDataList, selectPolicy);
                break;
            case R.id.btn_search:
                String startSerial = etStartSerial.getText().toString().trim();
                String endSerial = etEndSerial.getText().toString().trim();
                // Checks in order: brand, then policy for activity type "1", then both serial
                // fields after trimming. The serials are not compared with each other.
                if (TextUtils.isEmpty(brandCd)) {
                    showToast("请选择品牌",false);
                    return;
                }

                if ("1".equals(SfbApplication.mUser.getActivityType())) {
                    if (TextUtils.isEmpty(policyType)) {
                        showToast("请选择终端政策",false);
                        return;
                    }
                }

                if (!TextUtils.isEmpty(startSerial) && !TextUtils.isEmpty(endSerial)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("brandCd", brandCd);
                    bundle.putString("snCdStart", startSerial);
                    bundle.putString("snCdEnd", endSerial);
                    // setLimitFlag and policyType are always put in the Bundle, even when their
                    // rows are hidden; policyType may then be null.
                    bundle.putString("setLimitFlag", setLimitFlag);
                    bundle.putString("policyType", policyType);
                    startActivity(TerminalRateBatch2Activity.class, bundle);
                } else {
                    showToast("请输入SN号段",false);
                }
                break;
        }
    }

    private int selectBrand = 0;

    /**
     * The chosen index is used both for the code in brandCodes and the label in list. selectBrand
     * preselects the last choice; the second parameter is not read.
     */
    private void showOptionsView1(final List<String> list, int selectPolicy) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectBrand = options1;
                brandCd = brandCodes.get(options1);
                tvBrand.setText(list.get(options1));
            }
        }).setTitleText("选择品牌")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.setSelectOptions(selectBrand);
        pvOptions.show();
    }

    private int selectPolicy = 0;

    /**
     * Shows mPlicyDataList and stores the code at the same index of mPlicyTypeList. The picker
     * preselects the index passed in, which the caller reads from the selectPolicy field.
     */
    private void showOptionsView2(final List<String> list, int selectPolicy) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                TerminalRateBatch1Activity.this.selectPolicy = options1;
                policyType = mPlicyTypeList.get(options1);
                tv_policyType.setText(mPlicyDataList.get(options1));
            }
        }).setTitleText("选择政策")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.setSelectOptions(selectPolicy);
        pvOptions.show();
    }

    private int selectLocked = 0;
    private void showOptionsView3(final List<String> list, int select) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    setLimitFlag = "01";
                } else if (options1 == 1) {
                    setLimitFlag = "00";
                }
                tv_lock.setText(LockedList.get(options1));
            }
        }).setTitleText("选择费率锁定")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.setSelectOptions(select);
        pvOptions.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
