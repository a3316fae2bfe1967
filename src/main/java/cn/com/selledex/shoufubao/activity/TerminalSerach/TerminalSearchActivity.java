/*
 * Collects filters for a terminal search and opens TerminalSerachListActivity with them in a
 * Bundle. The filters are a serial number (typed or scanned), brand and model, several yes/no/不限
 * choices, an activation state, a policy type and a date range. On create it requests
 * "queryBrandModelHandler". onBack turns that reply into the brand and model picker lists, then
 * either adds one fixed policy entry or requests "queryAgentPolicyHandler", whose reply onSuccess
 * adds to the policy lists. Picker and date callbacks store the chosen codes in fields, and the
 * search button validates the dates and reads those fields into the Bundle.
 */
package cn.com.selledex.shoufubao.activity.TerminalSerach;

import android.app.Activity;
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

import butterknife.BindView;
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
import cn.com.selledex.shoufubao.views.LineView;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class TerminalSearchActivity extends AbstractBaseActivity {



    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.lv_brand)
    LineView lvBrand;
    @BindView(R.id.lv_xinghao)
    LineView lvXinghao;
    @BindView(R.id.lv_is_bind)
    LineView lvIsBind;
    @BindView(R.id.lv_is_chuku)
    LineView lvIsChuku;
    @BindView(R.id.lv_is_zhishu)
    LineView lvIsZhishu;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_is_zhishu_input)
    LinearLayout llIsZhishuInput;
    @BindView(R.id.et_mercht_name)
    EditText etMerchantName;
    @BindView(R.id.et_sersn)
    EditText et_sersn;
    @BindView(R.id.et_merchant_no)
    EditText etMerchantNo;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.lv_is_active)
    LineView lv_is_active;
    @BindView(R.id.lv_type)
    LineView lv_type;


    /**
     * brandNames, brandCodes and modelNames are parallel: index i in each describes the same
     * brand, because onBack appends to all three in one loop, and the brand picker's first-column
     * position indexes all of them.
     */
    private List<String> brandCodes = new ArrayList<>();
    private List<String> brandNames = new ArrayList<>();
    private java.util.List<java.util.List<String>> modelNames = new java.util.ArrayList<>();
    /**
     * Created empty by initData and filled by initBrand and initModel from the brand/model reply;
     * modelArray is also searched by name when a model is picked.
     */
    private ArrayList<TerminalBrand> brandArray;
    private ArrayList<TerminalModel> modelArray;





    //是否直属 默认为不是直属
    private String isZhishu = "1";
    //是否绑定  
    private String isBind ="";
    //是否出库  
    private String isChuku = "";

    /**
     * Filled by initDialogData; showOptionsView1 reads the picked label back from these same lists
     * by picker position, so their order and contents must match what the picker was shown.
     */
    private List<String> isNOAndUnlimited = new ArrayList<>();
    private List<String> isNO = new ArrayList<>();
    /**
     * 品牌code
     */
    private String seachPosBrand = "";
    /**
     * 型号code
     */
    private String seachPosName = "";
    /**
     * Last picked brand and model positions, reapplied with setSelectOptions when the two-level
     * picker opens again.
     */
    private int positionBrand = 0;
    private int positionModel = 0;
    private String searchIsAct ="";
    private List<String> isActList = new ArrayList<>();

    /**
     * Parallel lists for the policy picker: the name at a position is shown and the code at the
     * same position is sent as policyCode.
     */
    private List<String> policyCodes = new ArrayList<>();
    private List<String> policyNames = new ArrayList<>();
    private String policyCode="";
    /**
     * searchMinDate and searchMaxDate hold the first string the date picker returns and go into
     * the Bundle; startDateStr_ and endDateStr_ hold the second string, which is displayed and
     * used to validate the range as "yyyy-MM-dd".
     */
    private String searchMinDate = "";
    private String searchMaxDate = "";
    private String startDateStr_ = "";
    private String endDateStr_ = "";
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Only the policy query reply is handled here; a code of "0000" means success, and any
        // other code shows the reply's desc as a toast.
        super.onSuccess(jsonData, tag);
        if("queryAgentPolicyHandler".equals(tag)){
            try {
                if("0000".equals(jsonData.getString("code"))){
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    if(resultBean!=null){
                        JSONArray datalist = resultBean.getJSONArray("datalist");
                        // When datalist is empty nothing is added, not even the 不限 row, so the
                        // policy picker has no rows to choose.
                        if(datalist!=null && datalist.length()>0){
                            for(int i=0;i<datalist.length();i++){
                                JSONObject jsonObject = (JSONObject) datalist.get(i);
                                policyNames.add(jsonObject.getString("policyTypeStr"));
                                policyCodes.add(jsonObject.getString("policyType"));
                            }
                            // The 不限 row goes last with an empty code, so picking it sends an
                            // empty policyCode.
                            policyNames.add("不限");
                            policyCodes.add("");
                        }
                    }
                }else{

                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // A JSON failure or null field in here stops the list building partway, and lists already
        // appended keep what they have.
        try {
            //首先我要创建所有数据

            if ("queryBrandModelHandler".equals(tag)) {

                initBrand(resultBean);
                initModel(resultBean);
                // With activity type "0" no policy request is sent; the picker gets one fixed row
                // whose code is empty.
                if("0".equals(SfbApplication.mUser.getActivityType())){
                    policyNames.add("2018老政");
                    policyCodes.add("");
                }else{
                    getPolicyList();
                }

                // Pairs models to brands by matching the model's pcode to the brand's code, and
                // skips models with empty names. Example: brands A and B plus the appended 不限
                // brand (code ""), models m1 and m2 with pcode A, give modelNames [[m1, m2, 不限],
                // [不限], [不限]], unless some model had no dicPcode, which puts it under the 不限
                // brand.
                for (TerminalBrand brand : brandArray) {
                    List<String> strs = new ArrayList<>();

                    for (TerminalModel model : modelArray) {
                        if (brand.getCode().equals(model.getPcode())) {
                            if (!TextUtils.isEmpty(model.getName())) {
                                strs.add(model.getName());
                            }
                        }
                    }

                    brandNames.add(brand.getName());
                    brandCodes.add(brand.getCode());
                    // Each inner list ends with 不限 and so is never empty, which keeps the second
                    // picker column selectable for every brand.
                    if (!strs.isEmpty()) {
                        strs.add("不限");
                        modelNames.add(strs);
                    }else{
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
    /**
     * 查询代理商政策列表
     */
    private void getPolicyList(){
        // The "type" value "DQ" is passed as the request parameter; the reply arrives in onSuccess
        // under the same tag.
        addParams("type","DQ");
        sendRequestForCallback("queryAgentPolicyHandler", R.string.text_loading_more);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initListener subscribes to them, and initDialogData fills the
        // yes/no lists before any picker can be opened.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_search);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"终端查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
        initData();
        initDialogData();
        initListener();
    }

    private void initDialogData() {
        isNO.add("是");
        isNO.add("否");
        isNOAndUnlimited.add("是");
        isNOAndUnlimited.add("否");
        isNOAndUnlimited.add("不限");

        isActList.add("未激活");
        isActList.add("已激活");
        isActList.add("不限");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        brandArray = new ArrayList<>();
        modelArray = new ArrayList<>();
    }

    /**
     * Keys missing from an entry become empty strings. A 不限 brand with an empty code is always
     * appended last, so it is the final picker row and sends no brand filter.
     */
    private void initBrand(JSONObject jsonStr) {
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalBrand terminalBrand = new TerminalBrand();
                terminalBrand.setName(jsonBrand.has("dicName") ? jsonBrand.getString("dicName") : "");
                terminalBrand.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                brandArray.add(terminalBrand);
            }
            final TerminalBrand terminalBrand = new TerminalBrand();
            terminalBrand.setName("不限");
            terminalBrand.setCode("");
            brandArray.add(terminalBrand);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each model keeps dicPcode as its pcode, which onBack uses to group models under brands, and
     * dicCode as its code, which is what the search sends.
     */
    private void initModel(JSONObject jsonStr) {
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("modelList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalModel terminalModel = new TerminalModel();
                terminalModel.setName(jsonBrand.has("name") ? jsonBrand.getString("name") : "");
                terminalModel.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                terminalModel.setPcode(jsonBrand.has("dicPcode") ? jsonBrand.getString("dicPcode") : "");
                modelArray.add(terminalModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {

        // throttleFirst lets the first click in each 500 ms window through and drops the rest, so
        // a double tap opens one picker or one list screen.
        RxUtils.clickView(iv_scan, lvBrand, lvXinghao, lvIsBind, lv_is_active, lvIsChuku, lvIsZhishu, btnSearch)
                .throttleFirst(500, TimeUnit.MILLISECONDS)//限制快速点击
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        if (view.equals(iv_scan)) {
                            Intent intent = new Intent(context, ActivityScanerCode.class);
                            // Request code 1001 is the one onActivityResult checks to put the
                            // scanned text into the serial field.
                            startActivityForResult(intent, 1001);
                        } else if (view.equals(lvBrand)) {
                            // Brand and model rows open the same two-level picker, differing only
                            // in its title, so either row sets both values.
                            showOptionsView2("选择品牌", brandNames, modelNames);

                        } else if (view.equals(lvXinghao)) {

                            showOptionsView2("选择型号", brandNames, modelNames);
                        } else if (view.equals(lvIsBind)) {
                            showOptionsView1("1", "是否绑定", isNOAndUnlimited);

                        } else if (view.equals(lv_is_active)) {

                            showOptionsView1("4", "是否已激活", isActList);

                        } else if (view.equals(lvIsChuku)) {

                            showOptionsView1("2", "是否出库", isNOAndUnlimited);

                        } else if (view.equals(lvIsZhishu)) {
                            showOptionsView1("3", "是否直属", isNO);

                        } else if (view.equals(btnSearch)) {
                            // A date range needs both ends or neither; one end alone stops the
                            // search with a toast.
                            if (!TextUtils.isEmpty(startDateStr_) && TextUtils.isEmpty(endDateStr_)) {
                                showToast("请选择结束日期", false);
                                return;
                            }
                            if (!TextUtils.isEmpty(endDateStr_) && TextUtils.isEmpty(startDateStr_)) {
                                showToast("请选择开始日期", false);
                                return;

                            }
                            if (!TextUtils.isEmpty(startDateStr_) & !TextUtils.isEmpty(endDateStr_)) {
                                // A compare_date result of 1 is treated as the start being after
                                // the end.
                                int jugeDate = TimeUtil.compare_date(startDateStr_, endDateStr_);
                                if (jugeDate == 1) {
                                    showToast("起始日期应早于结束日期", false);
                                    return;
                                }
                                if (!TextUtils.isEmpty(startDateStr_) && !TextUtils.isEmpty(endDateStr_)) {
                                    // Spans over 365 days are rejected. Example: a start and end
                                    // 366 days apart give dateDiff 366, which is greater than 365,
                                    // so a toast is shown and nothing opens.
                                    if (TimeUtil.dateDiff(startDateStr_, endDateStr_, "yyyy-MM-dd") > 365) {
                                        showToast("请选择1年之内的日期", false);
                                        return;
                                    }
                                }
                            }


                            // Free-text filters are read and trimmed only at search time; the
                            // other values come from fields that the pickers set earlier.
                            Bundle bundle = new Bundle();
                            String  seachSerialNum =et_sersn.getText().toString().trim();

                            String seachAccountNo = etMerchantNo.getText().toString().trim();

                            String seachAccountName = etMerchantName.getText().toString().trim();

                            bundle.putString("seachIsDirectly", isZhishu);
                            bundle.putString("seachSerialNum", seachSerialNum);
                            bundle.putString("seachPosBrand", seachPosBrand);
                            bundle.putString("seachPosName", seachPosName);
                            bundle.putString("seachIsBrand", isBind);
                            bundle.putString("seachIsUsed", isChuku);
                            bundle.putString("seachAccountNo", seachAccountNo);
                            bundle.putString("seachAccountName", seachAccountName);
                            bundle.putString("searchIsAct",searchIsAct);
                            bundle.putString("searchMaxDate",searchMaxDate);
                            bundle.putString("searchMinDate",searchMinDate);
                            bundle.putString("policyCode",policyCode);
                            startActivity(TerminalSerachListActivity.class, bundle);
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK reply to request 1001 gets this far; the "result" extra is
                    // written to the serial field in a Runnable posted to the main looper.
                    final Bundle bundle = data.getExtras();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String result = bundle.getString("result");
                            et_sersn.setText(result);
                        }
                    });
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * flag picks which filter the selection sets, and options1 is looked up in the list that flag
     * reads, not in the list parameter. Callers must therefore pass the matching list: "1" and "2"
     * with isNOAndUnlimited, "3" with isNO, "4" with isActList and "5" with policyNames.
     */
    private void showOptionsView1(final String flag, String message, List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(flag.equals("1")){
                    String name = isNOAndUnlimited.get(options1);
                    //返回的分别是三个级别的选中位置

                    lvIsBind.getRightTextView().setText(name);

                    lvIsBind.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));

                    // 是 maps to "Y", 否 to "N" and 不限 to an empty string, which leaves this filter
                    // out of the search.
                    if (name.equals("是")) {
                        isBind = "Y";
                    } else if (name.equals("否")) {
                        isBind = "N";
                    } else {
                        //不限就把搜是否绑定字段置空
                        isBind = "";
                    }
                }else if(flag.equals("2")){
                    String name = isNOAndUnlimited.get(options1);
                    lvIsChuku.getRightTextView().setText(name);
                    //设置字体颜色
                    lvIsChuku.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
                    if (name.equals("是")) {
                        isChuku = "Y";
                    } else if (name.equals("否")) {
                        isChuku = "N";
                    } else {
                        //不限就把搜是否出库字段置空
                        isChuku = "";
                    }
                }else if(flag.equals("3")){
                    String name = isNO.get(options1);
                    //返回的分别是三个级别的选中位置

                    lvIsZhishu.getRightTextView().setText(name);
                    //设置字体颜色
                    lvIsZhishu.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
                    // Here 是 gives "0" and shows llIsZhishuInput, 否 gives "1" and hides it; isNO
                    // has no 不限 row, so one of the two always applies.
                    if (name.equals("是")) {
                        isZhishu = "0";
                        llIsZhishuInput.setVisibility(View.VISIBLE);
                    } else if (name.equals("否")) {
                        isZhishu = "1";
                        llIsZhishuInput.setVisibility(View.GONE);
                    }
                }else if(flag.equals("4")){
                    String name = isActList.get(options1);
                    //返回的分别是三个级别的选中位置

                    lv_is_active.getRightTextView().setText(name);
                    //设置字体颜色
                    lv_is_active.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
                    // 已激活 gives "1", 未激活 gives "0" and 不限 gives an empty string.
                    if (name.equals("已激活")) {
                        searchIsAct = "1";
                    } else if (name.equals("未激活")) {
                        searchIsAct = "0";
                    } else if(name.equals("不限")){
                        searchIsAct="";
                    }
                }else if(flag.equals("5")){
                    // The policy lists can be empty if their reply has not arrived or had no
                    // entries, so an out-of-range position is ignored.
                    if(options1 >= policyNames.size() || options1 >= policyCodes.size()){
                        return;
                    }
                    String name = policyNames.get(options1);
                    policyCode = policyCodes.get(options1);
                    lv_type.getRightTextView().setText(name);
                    //设置字体颜色
                    lv_type.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));

                }
            }
        }).setTitleText(message)
                .setSubCalSize(14) //确定和取消文字大小
                .setTitleSize(18) //标题文字大小
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);//一级选择器
        hideInputMethod();
        pvOptions.show();
    }


    private void showOptionsView2(String message, List<String> list1, java.util.List<java.util.List<String>> list2) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The callback reads brandNames and modelNames directly rather than list1 and
                // list2, so it relies on callers passing those same lists.
                lvBrand.getRightTextView().setText(brandNames.get(options1));
                //设置字体颜色
                lvBrand.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
                lvXinghao.getRightTextView().setText(modelNames.get(options1).get(option2));
                //设置字体颜色
                lvXinghao.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
                seachPosBrand = brandCodes.get(options1);
                // The model code is found by name across all models, not just those of the picked
                // brand, and the first match wins. A name with no match, such as 不限, leaves
                // seachPosName empty; if modelArray is empty, the previous value is kept.
                String xinghao_name = modelNames.get(options1).get(option2);
                for (TerminalModel model : modelArray) {
                    if (model.getName().equals(xinghao_name)) {
                        seachPosName = model.getCode();
                        break;
                    }else{
                      seachPosName ="";
                    }
                }
                LogUtils.loge("选择的品牌code=" + seachPosBrand + ",选择的型号code=" + seachPosName);
                // Stored so the next opening of this picker starts on the same brand and model.
                positionBrand = options1;
                positionModel = option2;
            }
        })

                .setTitleText(message)
                .setSubCalSize(14) //确定和取消文字大小
                .setTitleSize(18) //标题文字大小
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

    public void click(View v){
        // Dispatches by view id. For both date rows the picker's second string is shown and kept
        // for validation, and the first goes into the Bundle.
        switch(v.getId()){
            case R.id.rl_start_time:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {


                            tv_start_date.setText(date1);
                            startDateStr_ = date1;
                        searchMinDate = date;
                    }
                }, true);
                break;
            case R.id.rl_end_time:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {

                            tv_end_date.setText(date1);
                            endDateStr_ = date1;
                        searchMaxDate = date;
                    }
                }, true);
                break;
            case R.id.lv_type:
                // The policy row uses flag "5", whose callback reads policyNames and policyCodes
                // by the same position.
                showOptionsView1("5", "选择终端政策", policyNames);

                break;
        }
    }
}
