/*
 * Builds a search form for activated terminals and passes its filters to
 * ActivateTerminalSearchListActivity in a Bundle. onCreate requests brand and model data. onBack
 * turns that reply into parallel name, code and model lists, then either adds one fixed policy
 * entry or requests the policy list, which onSuccess fills. A single throttled click handler opens
 * the scanner, the two-level brand/model picker, the policy, direct-subordinate and date pickers,
 * and each picker writes its choice into shared fields. The search button reads those fields and
 * the text inputs, checks the date range and starts the list screen.
 */
package cn.com.selledex.shoufubao.activity.ActivateTerminalSearch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.TerminalBrand;
import cn.com.selledex.shoufubao.bean.TerminalModel;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ActivateTerminalSearchActivity extends AbstractBaseActivity {
    @Bind(R.id.iv_scan)
    ImageView iv_scan;
    @Bind(R.id.et_sersn)
    EditText et_sersn;
    @Bind(R.id.et_seach_account_no)
    EditText etSeachAccountNo;
    @Bind(R.id.et_seach_accountName)
    EditText etSeachAccountName;
    @Bind(R.id.rl_brand)
    RelativeLayout rlBrand;
    @Bind(R.id.rl_xinghao)
    RelativeLayout rlXinghao;
    @Bind(R.id.rl_policy)
    RelativeLayout rl_policy;
    @Bind(R.id.rl_ckzs)
    RelativeLayout rl_ckzs;
    @Bind(R.id.tv_ckzs)
    TextView tv_ckzs;
    @Bind(R.id.tv_policy)
    TextView tv_policy;
    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.tv_xinghao)
    TextView tvXinghao;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.btn_search)
    Button btnSearch;
    @Bind(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @Bind(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @Bind(R.id.ll_show_zhishu)
    LinearLayout llShowZhishu;
    /**
     * Entities parsed from the brand/model reply. initData creates them, and only initBrand and
     * initModel append to them.
     */
    private ArrayList<TerminalBrand> brandArray;
    private ArrayList<TerminalModel> modelArray;
    /**
     * brandCodes, brandNames and modelNames are index-aligned: entry i of each belongs to
     * brandArray entry i. Each modelNames entry holds that brand's model names followed by 不限, so
     * it is never empty.
     */
    private List<String> brandCodes = new ArrayList<>();
    private List<String> brandNames = new ArrayList<>();
    private List<List<String>> modelNames = new ArrayList<>();
    /**
     * Brand and model codes sent with the search. Empty means no filter on that field, which is
     * what the 不限 choices produce.
     */
    private String seachPosBrand = "";
    private String seachPosName = "";
    /**
     * Last picked indexes in the two-level picker, passed back to setSelectOptions so the picker
     * reopens on the previous choice.
     */
    private int positionBrand = 0;
    private int positionModel = 0;
    /**
     * Direct-subordinate flag sent as isZhishu: 1 for 是, 0 for 否, and 1 until the picker changes
     * it. iszs holds the two option labels in that order.
     */
    private String isZhishu = "1";
    private List<String> iszs = new ArrayList<String>();
    private String startDateStr_;
    private String endDateStr_;
    /**
     * Date from TimeUtil that both date pickers check against. It is set at the end of onCreate.
     */
    private String currentTime;

    /**
     * Index-aligned policy labels and codes. policyCode and selectPolicy record the current
     * choice, and an empty code means no policy filter.
     */
    private List<String> policyNames = new ArrayList<String>();
    private List<String> policyCodes = new ArrayList<String>();
    private String policyCode = "";
    private int selectPolicy = 0;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the policy reply is handled here. On code 0000 each datalist entry appends its label
     * and code in step, and a trailing 不限 with an empty code is added only when datalist had
     * entries. Any other code shows desc as a toast. A JSONException is printed and stops the
     * loop, so entries added before it stay in the lists.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryAgentPolicyHandler".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    if (resultBean != null) {
                        JSONArray datalist = resultBean.getJSONArray("datalist");
                        if (datalist != null && datalist.length() > 0) {
                            for (int i = 0; i < datalist.length(); i++) {
                                JSONObject jsonObject = (JSONObject) datalist.get(i);
                                policyNames.add(jsonObject.getString("policyTypeStr"));
                                policyCodes.add(jsonObject.getString("policyType"));
                            }
                            policyNames.add("不限");
                            policyCodes.add("");
                        }
                    }
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the brand/model reply: parses entities, sets up the policy source, then builds the
     * index-aligned picker lists. Any exception is printed and swallowed, so the picker lists may
     * stay empty or partly filled.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            if ("queryBrandModelHandler".equals(tag)) {
                initBrand(resultBean);
                initModel(resultBean);
                // Activity type 0 gets one fixed policy with an empty code and no request. Any
                // other type asks the server, and onSuccess fills the lists later.
                if ("0".equals(SfbApplication.mUser.getActivityType())) {
                    policyNames.add("2018老政");
                    policyCodes.add("");
                } else {
                    getPolicyList();
                }
                // Example: brand A with code 01 plus the added 不限 with an empty code, and models
                // m1 and m2 with pcode 01, give brandNames [A, 不限] and modelNames [[m1, m2, 不限],
                // [不限]]. Models with empty names are skipped. A model with an empty dicPcode lists
                // under the 不限 brand, because that brand's code is also empty.
                for (int i = 0; i < brandArray.size(); i++) {
                    TerminalBrand brand = brandArray.get(i);
                    List<String> strs = new ArrayList<String>();
                    for (int j = 0; j < modelArray.size(); j++) {
                        TerminalModel model = modelArray.get(j);
                        if (brand.getCode().equals(model.getPcode()) && !TextUtils.isEmpty(model.getName())) {
                            strs.add(model.getName());
                        }
                    }
                    brandNames.add(brand.getName());
                    brandCodes.add(brand.getCode());
                    if (!strs.isEmpty()) {
                        strs.add("不限");
                        modelNames.add(strs);
                    } else {
                        ArrayList<String> list = new ArrayList<>();
                        list.add("不限");
                        modelNames.add(list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_terminal_search);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "激活终端查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
        // initData must have run before onBack handles the reply, since onBack appends to the
        // brandArray and modelArray that initData creates.
        initData();
        initListener();
        currentTime = TimeUtil.getOldDate(0);
    }

    /**
     * The TAQ type parameter is added before the send so it goes with this request. The reply
     * reaches onSuccess under the same tag.
     */
    public void getPolicyList() {
        addParams("type","TAQ");
        sendRequestForCallback("queryAgentPolicyHandler", R.string.text_loading_more);
    }

    private void initData() {
        brandArray = new ArrayList<TerminalBrand>();
        modelArray = new ArrayList<TerminalModel>();
        // Order matters: index 0 is 是 and index 1 is 否, which showOptionsView1 maps to isZhishu.
        iszs.add("是");
        iszs.add("否");
    }

    /**
     * Reads brandList into brandArray, using empty strings for a missing dicName or dicCode. It
     * then appends a 不限 brand with an empty code so the no-filter choice comes last. A missing
     * brandList or a bad entry is printed and also skips the 不限 entry.
     */
    private void initBrand(JSONObject jsonStr) {
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalBrand brand = new TerminalBrand();
                brand.setName(jsonBrand.has("dicName") ? jsonBrand.getString("dicName") : "");
                brand.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                brandArray.add(brand);
            }
            TerminalBrand brand = new TerminalBrand();
            brand.setName("不限");
            brand.setCode("");
            brandArray.add(brand);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads modelList into modelArray, and dicPcode links each model to a brand's dicCode. Missing
     * keys become empty strings. No 不限 model is added here, since onBack adds one per brand.
     */
    private void initModel(JSONObject jsonStr) {
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("modelList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalModel model = new TerminalModel();
                model.setName(jsonBrand.has("name") ? jsonBrand.getString("name") : "");
                model.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                model.setPcode(jsonBrand.has("dicPcode") ? jsonBrand.getString("dicPcode") : "");
                modelArray.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        // All listed views share one click stream. throttleFirst passes the first click and drops
        // others within 500 ms after it, so a double tap opens only one picker or one search. The
        // handler then branches on which view was clicked.
        RxUtils.clickView(iv_scan, rlXinghao, rlBrand, rlStartTime, rlEndTime, rl_ckzs, btnSearch, rl_policy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        if (view.equals(iv_scan)) {
                            Intent intent = new Intent();
                            intent.setClass(ActivateTerminalSearchActivity.this, ActivityScanerCode.class);
                            // Request code 1001 is matched in onActivityResult to read back the
                            // scanned serial number.
                            startActivityForResult(intent, 1001);
                        } else if (view.equals(rlBrand)) {
                            // The brand and model rows open the same two-level picker, because a
                            // model choice depends on the brand.
                            showOptionsView2("选择品牌", brandNames, modelNames);
                        } else if (view.equals(rlXinghao)) {
                            showOptionsView2("选择型号", brandNames, modelNames);
                        } else if (view.equals(rl_policy)) {
                            showOptionsView3(policyNames,selectPolicy);
                        } else if (view.equals(rlStartTime)) {
                            showDatePicker(1, new getDateLisener() {
                                @Override
                                public void getDate(String resultdate, String date) {
                                    // A -1 result is treated as the chosen date lying after
                                    // currentTime. Such a date is rejected, and the label and
                                    // field keep their old values.
                                    if (TimeUtil.compare_date(currentTime, date) == -1) {
                                        showToast("不可选择当日之后的日期", false);
                                    } else {
                                        tvStartDate.setText(date);
                                        startDateStr_ = date;
                                    }
                                }
                            }, true);
                        } else if (view.equals(rlEndTime)) {
                            showDatePicker(1, new getDateLisener() {
                                @Override
                                public void getDate(String resultdate, String date) {
                                    if (TimeUtil.compare_date(currentTime, date) == -1) {
                                        showToast("不可选择当日之后的日期", false);
                                    } else {
                                        tvEndDate.setText(date);
                                        endDateStr_ = date;
                                    }
                                }
                            }, true);
                        } else if (view.equals(rl_ckzs)) {
                            showOptionsView1("是否直属", iszs);
                        } else if (view.equals(btnSearch)) {

                            // Text inputs are trimmed. Brand, model, flag and policy come from the
                            // fields the pickers set.
                            Bundle bundle = new Bundle();
                            String seachSerialNum = et_sersn.getText().toString().trim();
                            String seachAccountNo = etSeachAccountNo.getText().toString().trim();
                            String seachAccountName = etSeachAccountName.getText().toString().trim();
                            String star_time = tvStartDate.getText().toString().trim();
                            String end_time = tvEndDate.getText().toString().trim();
                            bundle.putString("seachSerialNum", seachSerialNum); //机具sn
                            bundle.putString("seachPosBrand", seachPosBrand);   //品牌
                            bundle.putString("seachPosName", seachPosName);     //型号
                            LogUtils.loge("提交品牌code=" + seachPosBrand + ",提交型号code=" + seachPosName);
                            bundle.putString("seachAccountNo", seachAccountNo);
                            bundle.putString("seachAccountName", seachAccountName);
                            // Date labels that still start with 请选择 count as unset, and this block
                            // and the next accept either both dates or neither. If start is unset,
                            // an empty minDate is sent. If start is set but end is unset, the
                            // search stops with a toast. Otherwise the dashes are stripped from
                            // the label.
                            if (star_time.startsWith("请选择")) {
                                bundle.putString("minDate", "");
                            } else if (end_time.startsWith("请选择")) {
                                showToast("请选择截止时间", false);
                                return;
                            } else {
                                String minDate = star_time.replace("-", "");
                                bundle.putString("minDate", minDate);

                            }
                            // Mirrors the start check: if end is unset, an empty maxDate is sent,
                            // and if end is set but start is unset, the search stops.
                            if (end_time.startsWith("请选择")) {
                                bundle.putString("maxDate", "");

                            } else if (star_time.startsWith("请选择")) {
                                showToast("请选择起始时间", false);
                                return;
                            } else {
                                String maxDate = end_time.replace("-", "");
                                bundle.putString("maxDate", maxDate);
                            }
                            if (!star_time.startsWith("请选择") && !end_time.startsWith("请选择")) {
                                // With both dates set, a result of 1 means the start is later than
                                // the end and blocks the search. Equal dates pass.
                                int jugeDate = TimeUtil.compare_date(star_time, end_time);
                                if (jugeDate == 1) {
                                    showToast("起始时间应早于截止时间", false);
                                    return;
                                }
                            }

                            bundle.putString("isZhishu", isZhishu);//判断是否直属
                            // Empty unless a policy was picked. The 不限 and fixed old-policy
                            // entries also carry an empty code.
                            bundle.putString("policyCode",policyCode);
                            startActivity(ActivateTerminalSearchListActivity.class, bundle);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is handled. On RESULT_OK the extra named result is written into the
        // serial number input through a main-looper Handler. Any other result code leaves the
        // input unchanged.
        switch (requestCode) {
            //扫码返回结果
            case 1001:
                if (resultCode == RESULT_OK) {
                    final Bundle bundle = data.getExtras();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            String result = bundle.getString("result");
                            et_sersn.setText(result);
                        }
                    });
                }
                break;
            default:
                break;

        }
    }

    /**
     * Shows the brand/model picker over list1 and list2, preselected at positionBrand and
     * positionModel. The listener indexes brandNames, brandCodes and modelNames directly, so
     * callers must pass those same lists for the indexes to line up. Picking the 不限 brand sets
     * seachPosBrand to empty.
     */
    private void showOptionsView2(String titile, List<String> list1, List<List<String>> list2) {
        /**
         *@回调监听
         */
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvBrand.setText(brandNames.get(options1));
                tvBrand.setTextColor(getResources().getColor(R.color.item_role_name_color));
                tvXinghao.setText(modelNames.get(options1).get(option2));
                tvXinghao.setTextColor(getResources().getColor(R.color.item_role_name_color));
                seachPosBrand = brandCodes.get(options1); //提交品牌code

                // The model code is looked up by display name among the models of the chosen
                // brand, and the first name match wins. A name with no match, such as
                // 不限, leaves seachPosName empty. With modelArray empty the loop does not run and
                // the previous code stays.
                String xinghao_name = modelNames.get(options1).get(option2);
                for (TerminalModel model : modelArray) {
                    if (model.getName().equals(xinghao_name) && seachPosBrand.equals(model.getPcode())) {
                        seachPosName = model.getCode();
                        break;
                    } else {
                        seachPosName = "";
                    }
                }   //提交型号code

                LogUtils.loge("选择的品牌code=" + seachPosBrand + ",选择的型号code=" + seachPosName);
                // Saved so the next opening starts on this pair.
                positionBrand = options1;
                positionModel = option2;
            }
        })

                .setTitleText(titile)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list1, list2);//二级选择器
        hideInputMethod();
        pvOptions.setSelectOptions(positionBrand, positionModel);
        pvOptions.show();
    }

    /**
     * One-level picker for the direct-subordinate flag. The listener reads iszs rather than list.
     * Each choice clears both account inputs, so values typed under the other mode are not sent.
     * No preselection is set.
     */
    private void showOptionsView1(String titile, List<String> list) {
        /**
         *@回调监听
         */
        final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //选中位置

                String o1 = iszs.get(options1);
                tv_ckzs.setText(o1);
                tv_ckzs.setTextColor(getResources().getColor(R.color.item_role_name_color));
                if (o1.equals("是")) {
                    llShowZhishu.setVisibility(View.VISIBLE);
                    etSeachAccountName.setText("");
                    etSeachAccountNo.setText("");
                    isZhishu = "1";
                } else if (o1.equals("否")) {
                    llShowZhishu.setVisibility(View.GONE);
                    etSeachAccountName.setText("");
                    etSeachAccountNo.setText("");
                    isZhishu = "0";
                }
            }
        })

                .setTitleText(titile)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);//一级选择器
        hideInputMethod();

        pvOptions.show();
    }

    private void showOptionsView3(final List<String> list,int select) {
        // Does nothing while policyNames or policyCodes is empty, such as before the policy reply
        // arrives or after a failed one.
        if (list.isEmpty() || policyCodes.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen index picks the code from the aligned policyCodes and is kept so the
                // picker reopens there.
                selectPolicy = options1;
                policyCode = policyCodes.get(options1);
                tv_policy.setText(list.get(options1));
                tv_policy.setTextColor(getResources().getColor(R.color.item_role_name_color));
            }
        })
                .setTitleText("选择政策")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);//一级选择器
        hideInputMethod();
        pvOptions.setSelectOptions(selectPolicy);
        pvOptions.show();
    }
}
