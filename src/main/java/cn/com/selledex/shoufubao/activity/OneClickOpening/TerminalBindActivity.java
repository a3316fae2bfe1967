/*
 * Binds a serial number to one merchant terminal and lets the user pick a brand and model.
 * onCreate reads mchtCd and termId from the intent and asks for the terminal through initData1,
 * and each onResume asks for the brand and model catalogue. The catalogue reply reaches onBack,
 * which joins models to brands into index-aligned lists for the two-level picker. The SN comes
 * from typing or a scan. The bind reply may ask for a confirmation that resends the same request
 * with status OK, show a notice before closing, or close right after a success toast.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TermBindEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalBindListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.TerminalBrand;
import cn.com.selledex.shoufubao.bean.TerminalModel;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds an SN to a merchant's terminal. mchtCd comes from the intent, with the row's termId when
 * the bind list opens it. termId is then set from the terminal query, and the brand and model
 * lists feed the two-level picker.
 */
public class TerminalBindActivity extends AbstractBaseActivity {

    /**
     * Merchant code from the intent, sent unchanged with every bind request.
     */
    private String mchtCd;
    /**
     * Starts as the intent's termId, which may be null, and is replaced by the first row of the
     * terminal query reply; the bind request sends whatever value it holds at that moment.
     */
    private String termId;
    TextView tvTerminalNo;
    TextView tvMerchantNo;
    TextView tvBrand;
    TextView tvXinghao;
    EditText et_terminal_no;
    Button btnBind;
    LinearLayout llBrand;
    LinearLayout llXinghao;
    /**
     * brandNames, brandCodes and modelNames hold one entry per brand that has at least one named
     * model, so index i of each describes the same brand.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<String> brandCodes = new ArrayList<>();
    private List<List<String>> modelNames = new ArrayList<>();
    /**
     * Last picker choice, passed back through setSelectOptions so the picker reopens on it; both
     * start at 0.
     */
    private int brand_position = 0;
    private int xinghao_position = 0;


    /**
     * Routes replies by tag. The terminal query is logged here and parsed in the second if chain
     * below. The brand and model reply is only logged, because onBack builds its lists. The bind
     * reply is handled in place.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        if ("queryTerminalByAgentHandler".equals(tag)) {
            LogUtils.loge("初始化界面数据" + jsonData.toString());
        } else if ("queryBrandModelHandler".equals(tag)) {
            LogUtils.loge("品牌型号" + jsonData.toString());
        } else if ("terminalBindByAgentHandler".equals(tag)) {
            LogUtils.loge("绑定" + jsonData.toString());
            Gson gson = new Gson();
            TermBindEntity entity = gson.fromJson(jsonData.toString(), TermBindEntity.class);
            if (entity != null) {
                // Code 0000 marks success; any other code shows the reply's desc as a toast and
                // keeps the screen open for another try.
                if ("0000".equals(entity.getCode())) {
                    TermBindEntity.ResultBeanBean rbEntity = entity.getResultBean();
                    if (rbEntity != null) {
                        // A non-empty msg needs the user's confirmation: the dialog callback
                        // rebuilds the bind request from the current SN field and adds status OK,
                        // and the return keeps the activity open until that second reply arrives.
                        if (!TextUtils.isEmpty(rbEntity.getMsg())) {
                            showDialogStrMsg(rbEntity.getMsg());
                            setDialogCallback(new BaseActivity.DialogCallback() {
                                @Override
                                public void onDialogClick() {
                                    String[] codes = checkRequestData();
                                    if (codes != null) {
                                        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                                        addParams("mchtCd", mchtCd);
                                        addParams("termId", termId);
                                        addParams("serialNum", codes[0]);
                                        addParams("status", "OK");
                                        sendRequestForCallback("terminalBindByAgentHandler", R.string.text_loading_more);
                                    }
                                }
                            });
                            return;
                        } else if (!TextUtils.isEmpty(rbEntity.getAlertMsg())) {
                            // With no msg but an alertMsg, the notice is shown and the activity
                            // closes only when the user confirms it.
                            dialogshowToast.setTitle("友情提醒")
                                    .setMessage(rbEntity.getAlertMsg())
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        dialog.dismiss();
                                        this.finish();
                                    })
                                    .create(2)
                                    .show();
                            return;
                        }
                    }
                    // Reached when resultBean is null or has neither msg nor alertMsg.
                    showToast("绑定成功", true);
                    this.finish();
                } else {
                    showToast(entity.getDesc(), false);
                }
            }
        }

        // The query asks for one row (pageSize 1), so only index 0 is read; an empty list keeps
        // the intent's termId and leaves both text views unchanged.
        if ("queryTerminalByAgentHandler".equals(tag)) {
            Gson gson = new Gson();
            TerminalBindListEntity a = gson.fromJson(jsonData.toString(), TerminalBindListEntity.class);
            String code = a.getCode();
            if (code.equals("0000")) {
                TerminalBindListEntity.ResultBeanBean resultBean = a.getResultBean();
                if (!resultBean.getDataList().isEmpty()) {
                    termId = resultBean.getDataList().get(0).getTermId();
                    tvMerchantNo.setText("" + resultBean.getDataList().get(0).getMchtCd());
                    tvTerminalNo.setText("" + resultBean.getDataList().get(0).getTermId());
                }
            } else {
                showToast(a.getDesc(), false);
            }
        } else if ("".equals(tag)) {
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so the catalogue is fetched each time
     * and onBack rebuilds the lists from scratch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
    }

    /**
     * Raw parse results of the catalogue reply, created by initData and refilled by onBack.
     */
    private ArrayList<TerminalBrand> brandArray;
    private ArrayList<TerminalModel> modelArray;

    private void initData() {
        brandArray = new ArrayList<>();
        modelArray = new ArrayList<>();
    }

    /**
     * Returns the trimmed SN in slot 0 of a three-slot array, or null after a toast when the field
     * is empty or only spaces; for example "  A1B2 " yields "A1B2". The confirmation dialog calls
     * it too, so the SN is read again at confirm time.
     */
    private String[] checkRequestData() {
        String snStr = et_terminal_no.getText().toString().trim();
        String[] codeStrs = new String[3];
        if (TextUtils.isEmpty(snStr)) {
            showToast("请填写SN号", false);
            return null;
        }
        codeStrs[0] = snStr;
        return codeStrs;
    }

    //扫码回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code click uses to start the scanner; on RESULT_OK the "result"
        // extra becomes the SN text, posted to the main looper so the field is set on the UI
        // thread.
        switch (requestCode) {
            case 1001: {
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {
                            String result = bundle.getString("result");
                            et_terminal_no.setText(result);
                        }
                    });
                }
            }
            default:
                break;
        }
    }

    /**
     * Models are matched to brands where dicPcode equals the brand's dicCode, and unnamed models
     * are dropped. Example: brands X and Y with models a (pcode X) and b (pcode Z) give brandNames
     * [X] and modelNames [[a]]; Y has no models and is left out. Any exception is only printed,
     * leaving the lists as far as they were filled.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            if ("queryBrandModelHandler".equals(tag)) {//获取品牌型号
                // brandArray and modelArray must already exist; initData creates them in onCreate.
                // All lists are emptied before being refilled from this reply.
                brandArray.clear();
                modelArray.clear();
                brandNames.clear();
                brandCodes.clear();
                modelNames.clear();
                initBrand(resultBean);//初始化品牌
                initModel(resultBean);
                for (TerminalBrand brand : brandArray) {
                    List<String> strs = new ArrayList<>();
                    for (TerminalModel model : modelArray) {
                        if (brand.getCode().equals(model.getPcode()) && !TextUtils.isEmpty(model.getName())) {
                            strs.add(model.getName());
                        }
                    }
                    // One non-empty check guards all three adds, which keeps the lists the same
                    // length and aligned for the picker.
                    if (!strs.isEmpty()) {
                        brandNames.add(brand.getName());
                    }

                    if (!strs.isEmpty()) {
                        brandCodes.add(brand.getCode());
                    }

                    if (!strs.isEmpty()) {
                        modelNames.add(strs);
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
    }

    /**
     * Asks for one terminal of this merchant, or the one of the intent's termId. mchtCd and termId
     * are added only when non-empty.
     */
    private void initData1() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        if (!TextUtils.isEmpty(mchtCd)) {
            addParams("mchtCd", "" + mchtCd);
        }
        if (!TextUtils.isEmpty(termId)) {
            addParams("termId", "" + termId);
        }
        addParams("pageNum", "1");
        addParams("pageSize", "1");
        sendRequestForCallback("queryTerminalByAgentHandler", R.string.progress_dialog_text_loading);
    }


    /**
     * Extras are read before initData1 because it sends mchtCd and termId; initData runs here,
     * ahead of onResume, which requests the catalogue that onBack adds to these lists.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = R.layout.activity_terminal_bind_oneclick;
        setContentView(layoutResID);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端绑定");
        setLeftPreShow(true);
        setIvRightShow(false);
        mchtCd = getIntent().getStringExtra("mchtCd");
        termId = getIntent().getStringExtra("termId");
        initData1();
        initData();
    }

    /**
     * Taps are dispatched by view id, and a tap is dropped when AntiShake.check returns true for
     * that id. The bind button sends accountNo, mchtCd, termId and the SN without status, and both
     * the brand and model rows open the same picker.
     */
    public void click(View v) {
        if (AntiShake.check(v.getId())) return;

        switch (v.getId()) {
            case R.id.btn_bind:
                String[] codes = checkRequestData();
                if (codes != null) {
                    addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                    addParams("mchtCd", mchtCd);
                    addParams("termId", termId);
                    addParams("serialNum", codes[0]);
                    sendRequestForCallback("terminalBindByAgentHandler", R.string.text_loading_more);
                }

                break;

            case R.id.iv_scan: {//二维码扫描
                Intent intent = new Intent();
                intent.setClass(TerminalBindActivity.this, ActivityScanerCode.class);
                startActivityForResult(intent, 1001);
                break;
            }

            case R.id.ll_brand:
                showOptionsView("选择型号");
                break;
            case R.id.ll_xinghao:
                showOptionsView("选择型号");
                break;
        }
    }

    /**
     * 初始化品牌信息
     *
     * @param jsonStr
     */
    private void initBrand(JSONObject jsonStr) {
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalBrand brand = new TerminalBrand();
                // Missing dicName or dicCode become empty strings; a missing brandList or a bad
                // element throws JSONException, which stops the loop but keeps the brands already
                // added.
                brand.setName(jsonBrand.has("dicName") ? jsonBrand.getString("dicName") : "");
                brand.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                brandArray.add(brand);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化型号信息
     *
     * @param jsonStr
     */
    private void initModel(JSONObject jsonStr) {
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("modelList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalModel model = new TerminalModel();
                // dicPcode holds the code of the owning brand, which onBack compares with each
                // brand's dicCode; missing keys become empty strings.
                model.setName(jsonBrand.has("name") ? jsonBrand.getString("name") : "");
                model.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                model.setPcode(jsonBrand.has("dicPcode") ? jsonBrand.getString("dicPcode") : "");
                modelArray.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a picker over brandNames with the matching modelNames row as second level, titled
     * with message and preselected at the last chosen positions.
     */
    private void showOptionsView(String message) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                if (brandNames.isEmpty()) {
                    return;
                }
                // options1 indexes a brand and option2 a model within it; e.g. brandNames [X, Y]
                // and modelNames [[a], [b, c]] with choice (1, 1) show Y and c. The third level is
                // unused, and an empty catalogue returns above without changes.
                tvBrand.setText(brandNames.get(options1));
                tvXinghao.setText(modelNames.get(options1).get(option2));
                brand_position = options1;
                xinghao_position = option2;
            }
        })
                .setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(brandNames, modelNames);//二级选择器

        pvOptions.setSelectOptions(brand_position, xinghao_position);
        hideInputMethod();
        pvOptions.show();
    }
}
