/*
 * Imports a payment terminal: the user picks a brand and model in a two-level picker, types or
 * scans a serial number, may choose a terminal policy, and submits. On creation the user's
 * activity type is read into dlsFlag, which decides whether the policy row shows and sets oldFlag;
 * then the policy list is requested once. The brand/model catalogue is requested on every
 * onResume. Responses are routed by tag: onSuccess fills the policy arrays, onBack rebuilds the
 * catalogue lists, and onSimpleBack reports the import result. The confirm button runs
 * checkRequestData, adds the parameters and sends the import request.
 */
package cn.com.selledex.shoufubao.activity.TerminalInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.TerminalBrand;
import cn.com.selledex.shoufubao.bean.TerminalModel;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LineView;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Description 终端导入
 */
public class TerminalPushActivity extends AbstractBaseActivity {

    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.line_view_brand)
    LineView lineViewBrand;
    @BindView(R.id.line_view_model)
    LineView lineViewModel;
    @BindView(R.id.line_view_sn_num)
    LineView lineViewSnNum;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.line_terminal_policyType)
    LineView line_terminal_policyType;
    @BindView(R.id.lv_isDongjie)
    LineView lvIsDongjie;
    @BindView(R.id.lv_yajinFanhuan)
    LineView lvYajinFanhuan;
    @BindView(R.id.lv_dongjie_dsc)
    LineView lvDongjieDsc;
    //押金政策
    @BindView(R.id.lv_xinzheng)
    LineView lv_xinzhen;
    //自定义押金
    @BindView(R.id.ll_diydj)
    LinearLayout ll_diydj;
    @BindView(R.id.et_djie_number)
    EditText et_djie_number;

    /**
     * Created in initData and refilled on each catalogue response; checkRequestData searches them
     * by display name to turn the picked labels into codes.
     */
    private ArrayList<TerminalBrand> brandArray;
    private ArrayList<TerminalModel> modelArray;

    /**
     * brandNames, brandCodes and modelNames are kept index-aligned: entry i of each describes the
     * same brand. Only brands that have at least one named model are added, so the picker never
     * shows a brand with an empty second column.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<String> brandCodes = new ArrayList<>();
    private List<List<String>> modelNames = new ArrayList<>();

    /**
     * Read from the user's activity type. "0" sets oldFlag to "1"; "1" or "2" sets oldFlag to "2"
     * and shows the policy row; any other value leaves oldFlag null.
     */
    private String dlsFlag;
    private String oldFlag;
    /**
     * Flipped between "1" and "0" by each click on the lvIsDongjie row, which also updates that
     * row's text.
     */
    private String IsAuthFlag = "1";//1-是，0-否
    //默认0
    private String freezeNum = "0";//押金冻结
    private String isCashBack = "0";//押金返还：1-代理商，0-商户
    /**
     * Parallel to mStrinPlicyType: index i holds the label and the code of the same policy. Both
     * stay null until a policy response with at least one entry arrives.
     */
    String[] mStringData;
    String[] mStrinPlicyType;
    /**
     * Stays empty until a policy is picked; when dlsFlag is "1", submission is refused while it is
     * empty.
     */
    private String policyType = "";
    private ImageView iv_scan;
    private EditText et_scan;
    /**
     * Set in the policy dialog, true when the chosen code contains one of three fixed substrings,
     * together with the matching amount hint.
     */
    private boolean isCheckYxbPolicy;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("终端导入json=" + jsonData.toString());
        try {
            // Only the policy-list tag is handled here; other tags get only the superclass
            // handling and the log line.
            if ("queryAgentPolicyHandler".equals(tag)) {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    JSONObject jsonObject = new JSONObject(jsonData.toString());
                    JSONObject jsonObject_data = jsonObject.getJSONObject("resultBean");
                    JSONArray jsonArray = jsonObject_data.getJSONArray("datalist");
                    // An empty or absent list leaves both arrays as they were (null on first
                    // load), so the policy row then shows the failure toast.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        mStringData = new String[jsonArray.length()];
                        mStrinPlicyType = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // getString throws when a key is missing; the catch below then ends
                            // the loop, and the remaining slots stay null.
                            mStringData[i] = jsonObject1.getString("policyTypeStr");
                            mStrinPlicyType[i] = jsonObject1.getString("policyType");
                        }
                    }
                } else {
                    String desc = jsonData.getString("desc");
                    showToast(desc, false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onBack(JSONObject resultBean, String TAG) {
        try {
            // Only the catalogue tag is handled. The lists are cleared first because the same
            // lists are appended to on every resume.
            if ("queryBrandModelHandler".equals(TAG)) {
                // 每次onResume都会重新请求，先清空旧数据避免重复
                brandArray.clear();
                modelArray.clear();
                brandNames.clear();
                brandCodes.clear();
                modelNames.clear();
                initBrand(resultBean);
                initModel(resultBean);
                List<String> nameList;
                // Example: brands A (code a1) and B (code b1); models X and Y with pcode a1, Z
                // with pcode c9. A collects [X, Y], B collects nothing and is skipped, and Z
                // matches no brand. The result is brandNames [A], brandCodes [a1], modelNames [[X,
                // Y]].
                for (TerminalBrand brand : brandArray) {
                    nameList = new ArrayList<>();
                    for (TerminalModel model : modelArray) {
                        if (brand.getCode().equals(model.getPcode())) {
                            // Models with an empty name are left out of the picker but stay in
                            // modelArray.
                            if (!TextUtils.isEmpty(model.getName())) {
                                nameList.add(model.getName());
                            }
                        }
                    }
                    // The three checks test the same condition, so the three lists always grow
                    // together and stay aligned.
                    if (!nameList.isEmpty()) {
                        brandNames.add(brand.getName());
                    }
                    if (!nameList.isEmpty()) {
                        brandCodes.add(brand.getCode());
                    }
                    if (!nameList.isEmpty()) {
                        modelNames.add(nameList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            // code and desc are read before the tag is checked, so a response missing either key
            // throws, is caught, and shows no dialog.
            String code = jsonData.getString("code");
            String desc = jsonData.getString("desc");
            if ("terminalLeandHandler".equals(tag)) {
                if ("0000".equals(code)) {
                    // Success shows a fixed message; failure shows the server's desc text instead.
                    showDialogStrMsgAndFinish("导入成功", true);
                } else {
                    showDialogStrMsgAndFinish(desc, false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "终端导入");
        setContentView(R.layout.activity_terminal_push);
        // Binding must follow setContentView so that the @BindView fields resolve; initView uses
        // them right after.
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);
        // initData must run before initView, because initView calls dlsFlag.equals and would throw
        // on a null flag.
        initData();
        initView();
        // The sizes are raw pixels: a 40×60 box with a 20 px right margin. One params object is
        // shared by the three arrow icons.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (40, 60);
        params.rightMargin = 20;
        lineViewBrand.getRightImageView().setLayoutParams(params);
        line_terminal_policyType.getRightImageView().setLayoutParams(params);
        lineViewModel.getRightImageView().setLayoutParams(params);

        // The policy list is fetched once per creation, unlike the catalogue, which is fetched
        // again on every resume.
        getData();
    }

    private void getData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("type", "DI");
        sendRequestForCallback("queryAgentPolicyHandler", R.string.text_loading_more);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sent on every resume, including the first one right after onCreate; onBack clears the
        // old lists before refilling them.
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
    }

    //初始化相关View并且设置相应Listener
    private void initView() {
        // All deposit-related rows start hidden; only the lvIsDongjie handler below changes the
        // visibility of any of them.
        lv_xinzhen.setVisibility(View.GONE);
        lvIsDongjie.setVisibility(View.GONE);
        lvYajinFanhuan.setVisibility(View.GONE);
        lvDongjieDsc.setVisibility(View.GONE);
        ll_diydj.setVisibility(View.GONE);

        if (dlsFlag.equals("0")) {
            oldFlag = "1";
        } else if (dlsFlag.equals("1") || dlsFlag.equals("2")) {
            line_terminal_policyType.setVisibility(View.VISIBLE);
            oldFlag = "2";
        }
        btnConfirm.setOnClickListener(new BaseOnClickListener(TerminalPushActivity.this) {
            @Override
            public void OnAnimClick(View view) {
                hideInputMethod();
                // checkRequestData shows its own toast and returns null on failure, so nothing
                // more is needed here.
                String[] requestData = checkRequestData();
                if (requestData != null) {
                    // The policy is required and sent only when dlsFlag is "1"; for "2" the row is
                    // visible but the choice is not added to the request.
                    if ("1".equals(dlsFlag)) {
                        if (policyType.isEmpty()) {
                            showToast("请选择终端政策", false);
                            return;
                        } else {
                            addParams("policyType", policyType);
                        }
                    }
                    addParams("serialNum", requestData[0]);
                    addParams("brand", requestData[1]);
                    addParams("model", requestData[2]);

                    sendRequestForCallback("terminalLeandHandler", R.string.text_loading_more);
                }
            }
        });

        lvIsDongjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On "否" this hides the description, policy and return rows; on "是" it shows only
                // the description and return rows again.
                if ("1".equals(IsAuthFlag)) {//是 -> 否
                    IsAuthFlag = "0";
                    lvIsDongjie.getRightTextView().setText("否");
                    lvDongjieDsc.setVisibility(View.GONE);
                    lv_xinzhen.setVisibility(View.GONE);
                    lvYajinFanhuan.setVisibility(View.GONE);
                } else {//否 -> 是
                    IsAuthFlag = "1";
                    lvIsDongjie.getRightTextView().setText("是");
                    lvDongjieDsc.setVisibility(View.VISIBLE);
                    lvYajinFanhuan.setVisibility(View.VISIBLE);
                }
            }
        });

        //押金返回
        lvYajinFanhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choices depend on oldFlag: "2" offers only the agent, "1" offers agent and
                // merchant. Position 0 stores isCashBack "1" and position 1 stores "0", so under
                // oldFlag "2" only "1" can be chosen.
                String[] mString = null;
                if ("2".equals(oldFlag)) {
                    mString = new String[]{"代理商"};
                } else if ("1".equals(oldFlag)) {
                    mString = new String[]{"代理商", "商户"};
                }
                final NormalListDialog dialog = new NormalListDialog(context, mString);
                dialog.title("请选择").show();
                final String[] ss = mString;
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            isCashBack = "1";
                        } else if (position == 1) {
                            isCashBack = "0";
                        }
                        lvYajinFanhuan.getRightTextView().setText(ss[position]);
                        dialog.dismiss();
                    }
                });
            }
        });

        //终端政策
        line_terminal_policyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only if at least one policy was loaded; otherwise a toast
                // reports that the policy data failed to load.
                if (mStringData != null && mStringData.length >= 1) {
                    final NormalListDialog dialog = new NormalListDialog(context, mStringData);
                    dialog.title("请选择").show();
                    dialog.titleBgColor(Color.parseColor("#3096FF"));
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The clicked position indexes both parallel arrays: the code goes
                            // into the request and the label goes onto the row.
                            policyType = mStrinPlicyType[position];
                            line_terminal_policyType.getRightTextView().setText(mStringData[position]);
                            line_terminal_policyType.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
                            // Example: a code containing "20Q4" sets the hint to 0–300 and the
                            // flag to true; any code without the three substrings sets the hint to
                            // 0–298 and the flag to false.
                            if (!TextUtils.isEmpty(policyType)
                                    && (policyType.contains("20Q1X") || policyType.contains("20Q4") || policyType.contains("21Q4"))) {
                                et_djie_number.setHint("请输入0-300元");
                                isCheckYxbPolicy = true;
                            } else {
                                et_djie_number.setHint("请输入0-298元");
                                isCheckYxbPolicy = false;
                            }
                            dialog.dismiss();
                        }
                    });
                } else {
                    showToast("获取终端政策数据失败", false);
                }
            }
        });

        // Four views feed one click stream. throttleFirst drops any click within 500 ms of an
        // accepted one. Each accepted view is dispatched by identity: the SN icon opens the
        // scanner, the deposit row opens the amount dialog, and anything else (the brand or model
        // layout) opens the picker.
        RxUtils.clickView(lineViewBrand.getRightLayout(), lineViewModel.getRightLayout(),
                lineViewSnNum.getRightImageView(), lvDongjieDsc)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        hideInputMethod();
                        if (view.equals(lineViewSnNum.getRightImageView())) {
                            Intent intent = new Intent();
                            intent.setClass(TerminalPushActivity.this, ActivityScanerCode.class);
                            // Request code 1001 is the one onActivityResult handles.
                            startActivityForResult(intent, 1001);
                        } else if (view.equals(lvDongjieDsc)) {
                            if ("1".equals(dlsFlag)) {
                                String[] mStringItems = null;
                                // oldFlag "2" offers two items, mapped below to 238 and 300;
                                // oldFlag "1" maps position 0 to 118 and position 1 to 298.
                                if ("2".equals(oldFlag)) {
                                    mStringItems = new String[]{"电签238元", "传统298元"};
                                } else if ("1".equals(oldFlag)) {
                                    if ("0".equals(dlsFlag)) {
                                        mStringItems = new String[]{"298元"};
                                    } else {
                                        mStringItems = new String[]{"118元", "298元"};
                                    }
                                }
                                final NormalListDialog dialog = new NormalListDialog(context, mStringItems);
                                dialog.titleBgColor(Color.parseColor("#3096FF"));
                                dialog.title("请选择").show();
                                final String[] ss = mStringItems;
                                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                                    @Override
                                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (position == 0) {
                                            if ("2".equals(oldFlag)) {
                                                freezeNum = "238";
                                            } else if ("1".equals(oldFlag)) {
                                                freezeNum = "118";
                                            }
                                        } else if (position == 1) {
                                            if ("2".equals(oldFlag)) {
                                                freezeNum = "300";
                                            } else if ("1".equals(oldFlag)) {
                                                freezeNum = "298";
                                            }
                                        }
                                        lvDongjieDsc.getRightTextView().setText(ss[position]);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            showOptionsView("选择型号");
                        }
                    }
                });

//押金政策显示
        lv_xinzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 2019 item sets freezeNum to "300" and the return and amount texts to agent
                // and "传统298元"; the 2018 item sets "298", merchant and "298元". isCashBack is not
                // changed here.
                final String[] mStringItems = new String[]{"2019政策", "2018政策"};
                final NormalListDialog dialog = new NormalListDialog(context, mStringItems);
                dialog.title("请选择").show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            freezeNum = "300";
                            lvYajinFanhuan.getRightTextView().setText("代理商");
                            lvDongjieDsc.getRightTextView().setText("传统298元");
                        } else if (position == 1) {
                            freezeNum = "298";
                            lvYajinFanhuan.getRightTextView().setText("商户");
                            lvDongjieDsc.getRightTextView().setText("298元");
                        }
                        lv_xinzhen.getRightTextView().setText(mStringItems[position]);
                        dialog.dismiss();
                    }
                });
            }
        });

        // Looked up with findViewById rather than bound. It uses the same request code as the SN
        // row icon, so both scans share one result path.
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(new BaseOnClickListener(TerminalPushActivity.this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent = new Intent();
                intent.setClass(TerminalPushActivity.this, ActivityScanerCode.class);
                startActivityForResult(intent, 1001);
            }

        });
        et_scan = (EditText) findViewById(R.id.et_scan);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // Only OK results are applied; a cancelled scan leaves both fields unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    final Bundle bundle = data.getExtras();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The update is posted to the main looper, so it runs after onActivityResult
                    // returns. The result is written to both the SN row and et_scan;
                    // checkRequestData reads et_scan.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String result = bundle.getString("result");
                            lineViewSnNum.setEditString(result);
                            et_scan.setText(result);
                        }
                    });
                }
                break;
        }
    }


    private void initData() {

        // The activity type is read once per creation; every later branch on dlsFlag and oldFlag
        // uses this value.
        dlsFlag = SfbApplication.mUser.getActivityType();
        brandArray = new ArrayList<>();
        modelArray = new ArrayList<>();

    }

    private void initBrand(JSONObject jsonStr) {
        try {
            // A missing brandList throws and is caught here, which leaves brandArray empty after
            // onBack's clear. Missing dicName or dicCode become empty strings.
            JSONArray jsonArray = jsonStr.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalBrand brand = new TerminalBrand();
                brand.setName(jsonBrand.has("dicName") ? jsonBrand.getString("dicName") : "");
                brand.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                brandArray.add(brand);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initModel(JSONObject jsonStr) {
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("modelList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalModel model = new TerminalModel();
                // Models use the key "name", where brands use "dicName"; dicPcode holds the code
                // of the parent brand and is what onBack and checkRequestData match against.
                model.setName(jsonBrand.has("name") ? jsonBrand.getString("name") : "");
                model.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                model.setPcode(jsonBrand.has("dicPcode") ? jsonBrand.getString("dicPcode") : "");
                modelArray.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //校验请求数据
    private String[] checkRequestData() {
        // The labels still reading "请选择" means the picker was never confirmed, because the picker
        // replaces that text.
        String brandStr = lineViewBrand.getRightTextView().getText().toString();
        String modleStr = lineViewModel.getRightTextView().getText().toString();
        String snStr = et_scan.getText().toString();
        String[] codeStrs = new String[3];
        if (brandStr.equals("请选择")) {
            showToast(" 请选择品牌 ", false);
            return null;
        }
        if (modleStr.equals("请选择")) {
            showToast("请选择型号", false);
            return null;
        }
        if (TextUtils.isEmpty(snStr)) {
            showToast("请填写SN号", false);
            return null;
        }
        // YH600型号的SN号去掉开头的"10"
        if (!TextUtils.isEmpty(modleStr) && !TextUtils.isEmpty(modleStr)) {
            // Example: model "YH600" with SN "10ABC123" becomes "ABC123". An SN of exactly "10" is
            // kept, because its length must be greater than 2.
            if ("YH600".equals(modleStr)) {
                if (snStr.length() > 2) {
                    String substring = snStr.substring(0, 2);
                    if ("10".equals(substring)) {
                        snStr = snStr.substring(2, snStr.length());
                    }
                }
            }
        }

        codeStrs[0] = snStr;

        // Codes are looked up by display name and the first match wins (a model must also belong
        // to the chosen brand); if nothing matches, that slot stays null. The array is ordered
        // serial, brand code, model code.
        for (TerminalBrand brand : brandArray) {
            if (brand.getName().equals(brandStr)) {
                codeStrs[1] = brand.getCode();
                break;
            }
        }
        // If the brand lookup failed, codeStrs[1] is null, so equals(null) is false for every
        // model and the model code stays null as well.
        for (TerminalModel model : modelArray) {
            if (model.getName().equals(modleStr) && model.getPcode().equals(codeStrs[1])) {
                codeStrs[2] = model.getCode();
                break;
            }
        }
        return codeStrs;
    }

    /**
     * 显示多级选择View
     */
    @SuppressWarnings("unchecked")
    private void showOptionsView(String message) {

        // options1 is the brand index and option2 is the model index within
        // modelNames.get(options1); this relies on the aligned lists built in onBack.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(TerminalPushActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // This guards against confirming before the catalogue has loaded, when there is
                // nothing to index.
                if (brandNames.isEmpty()) {
                    return;
                }
                lineViewBrand.getRightTextView().setText(brandNames.get(options1));
                lineViewBrand.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
                lineViewModel.getRightTextView().setText(modelNames.get(options1).get(option2));
                lineViewModel.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
            }
        })
                .setTitleText(message)
                //副标题和确定取消字体大小
                .setSubCalSize(14)
                //标题字体大小
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        // The picker is built anew on each open, so it uses whatever the lists hold at that
        // moment.
        pvOptions.setPicker(brandNames, modelNames);

        hideInputMethod();
        pvOptions.show();
    }
}
