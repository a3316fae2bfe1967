/*
 * Screen for withdrawing a terminal ("撤机") from a merchant by entering or scanning its SN.
 * onCreate requests "queryTerminalByAgentHandler" with page size 1 and keeps the first record's
 * mchtCd and termId. Each onResume requests "queryBrandModelHandler", and onBack groups that reply
 * into parallel brand and model lists for a two-column picker. The bind button sends mchtCd,
 * termId and the SN as "terminalBindByAgentHandler". If the reply carries msg, the user is asked
 * to confirm and the request is resent with status "OK". Otherwise the screen closes, after a
 * notice dialog when alertMsg is set.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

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

public class WeaningActivity extends AbstractBaseActivity {

    Button btnBind;
    TextView tvMerchantNo;
    TextView tvTerminalNo;
    TextView tvBrand;
    TextView tvXinghao;
    LinearLayout llBrand;
    LinearLayout llXinghao;
    EditText et_terminal_no;
    private ArrayList<TerminalBrand> brandArray;
    private ArrayList<TerminalModel> modelArray;
    /**
     * brandNames, brandCodes and modelNames are parallel by index: entry i of modelNames holds the
     * model names of brand i. Only brands with at least one named model are included.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<String> brandCodes = new ArrayList<>();
    private List<List<String>> modelNames = new ArrayList<>();
    /**
     * The picker's last chosen brand and model indices, reapplied as the initial selection the
     * next time the picker opens.
     */
    private int brand_position = 0;
    private int xinghao_position = 0;
    /**
     * Taken from the first record of the terminal query and sent with every bind request.
     */
    private String mchtCd;
    private String termId;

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
                if ("0000".equals(entity.getCode())) {
                    TermBindEntity.ResultBeanBean rbEntity = entity.getResultBean();
                    if (rbEntity != null) {
                        // A non-empty msg means the server wants confirmation. Clicking the dialog
                        // re-reads the SN from the field and resends the same tag with status
                        // "OK". That reply comes back here, so another msg would prompt again.
                        if (!TextUtils.isEmpty(rbEntity.getMsg())) {
                            showDialogStrMsg(rbEntity.getMsg());
                            setDialogCallback(new BaseActivity.DialogCallback() {
                                @Override
                                public void onDialogClick() {
                                    String[] codes = checkRequestData();
                                    if (codes == null) {
                                        return;
                                    }
                                    addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                                    addParams("mchtCd", mchtCd);
                                    addParams("termId", termId);
                                    addParams("serialNum", codes[0]);
                                    addParams("status", "OK");
                                    sendRequestForCallback("terminalBindByAgentHandler", R.string.text_loading_more);
                                }
                            });
                            // Returning here keeps the success toast and finish from running while
                            // confirmation is still pending.
                            return;
                        }
                        // A non-empty alertMsg closes the screen, but only after the user
                        // dismisses the notice.
                        if (!TextUtils.isEmpty(rbEntity.getAlertMsg())) {
                            dialogshowToast.setTitle("友情提醒").setMessage(rbEntity.getAlertMsg()).setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }).create(2).show();
                            return;
                        }
                    }
                    // Reached when the result body is null or both msg and alertMsg are empty.
                    showToast("绑定成功", true);
                    finish();
                } else {
                    showToast(entity.getDesc(), false);
                }
            }
        }

        // This chain runs after the one above. The terminal query asked for one record, and only
        // index 0 is read. An empty list leaves the fields blank and mchtCd and termId unset.
        if ("queryTerminalByAgentHandler".equals(tag)) {
            Gson gson = new Gson();
            TerminalBindListEntity a = gson.fromJson(jsonData.toString(), TerminalBindListEntity.class);
            String code = a.getCode();
            if (code.equals("0000")) {
                TerminalBindListEntity.ResultBeanBean resultBean = a.getResultBean();
                if (resultBean.getDataList().isEmpty()) {
                    return;
                }
                termId = resultBean.getDataList().get(0).getTermId();
                mchtCd = resultBean.getDataList().get(0).getMchtCd();
                tvMerchantNo.setText("" + resultBean.getDataList().get(0).getMchtCd());
                tvTerminalNo.setText("" + resultBean.getDataList().get(0).getTermId());
            } else {
                showToast(a.getDesc(), false);
            }
        } else if ("".equals(tag)) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again on every return to this screen, for example after scanning. This is
        // why onBack clears the lists before rebuilding them.
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
    }


    /**
     * Both lists must exist before onBack fills them. onCreate calls this before the first
     * onResume sends the brand/model request.
     */
    private void initData() {
        brandArray = new ArrayList<>();
        modelArray = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weaning);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "撤机");
        setLeftPreShow(true);
        setIvRightShow(false);
        initData1();
        initData();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // Any exception while building the lists is caught, leaving whatever was built before it.
        try {
            if ("queryBrandModelHandler".equals(tag)) {
                // onResume requests again, so drop data from the previous response
                brandArray.clear();
                modelArray.clear();
                brandNames.clear();
                brandCodes.clear();
                modelNames.clear();
                initBrand(resultBean);
                initModel(resultBean);
                // Models are grouped under the brand whose code matches their pcode. For example,
                // brands A (01) and B (02) with models X (pcode 01), Y (01) and Z (03) give
                // brandNames [A], brandCodes [01] and modelNames [[X, Y]]. B is dropped for having
                // no models, and Z is dropped for having no brand.
                for (TerminalBrand brand : brandArray) {
                    List<String> strs = new ArrayList<>();
                    for (TerminalModel model : modelArray) {
                        // brand.getCode() is never null here because initBrand stores "" for a
                        // missing dicCode.
                        if (brand.getCode().equals(model.getPcode()) && !TextUtils.isEmpty(model.getName())) {
                            strs.add(model.getName());
                        }
                    }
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
     * Requests a single terminal record for the user's account. mchtCd is added only when it is
     * already set.
     */
    private void initData1() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        if (!TextUtils.isEmpty(mchtCd)) {
            addParams("mchtCd", "" + mchtCd);
        }
        addParams("pageNum", "1");
        addParams("pageSize", "1");
        sendRequestForCallback("queryTerminalByAgentHandler", R.string.progress_dialog_text_loading);
    }

    public void click(View v) {
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            // Sends the bind request without status. Any confirmation round-trip is handled in
            // onSuccess.
            case R.id.btn_bind:
                String[] codes = checkRequestData();
                if (codes == null) {
                    return;
                }
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                addParams("mchtCd", mchtCd);
                addParams("termId", termId);
                addParams("serialNum", codes[0]);
                sendRequestForCallback("terminalBindByAgentHandler", R.string.text_loading_more);
                break;
            case R.id.iv_scan:
                Intent intent = new Intent();
                intent.setClass(this, ActivityScanerCode.class);
                // Request code 1001 is matched in onActivityResult to read the scanned text.
                startActivityForResult(intent, 1001);
                break;
            // Both rows open the same linked brand/model picker.
            case R.id.ll_brand:
                showOptionsView("选择型号");
                break;
            case R.id.ll_xinghao:
                showOptionsView("选择型号");
                break;
        }
    }

    /**
     * Reads brandList, using "" for a missing dicName or dicCode. A missing brandList throws a
     * JSONException that is caught here, leaving brandArray empty.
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

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads modelList. dicPcode links each model to its brand's code, and missing fields become
     * "".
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

    /**
     * 绑定数据检查
     */
    private String[] checkRequestData() {
        // Returns an array of three with only index 0, the trimmed SN, filled in. It returns null
        // after a toast when the SN is empty, and callers stop on null.
        String snStr = et_terminal_no.getText().toString().trim();
        String[] codeStrs = new String[3];
        if (TextUtils.isEmpty(snStr)) {
            showToast("请填写SN号", false);
            return null;
        }
        codeStrs[0] = snStr;// sn号
        return codeStrs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    // The scanner returns its text under the "result" extra. Posting to the main
                    // looper sets the field on a later pass of the UI thread.
                    final Bundle bundle = data.getExtras();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String result = bundle.getString("result");
                            et_terminal_no.setText(result);
                        }
                    });
                }
                break;
        }
    }

    /**
     * options1 indexes brandNames and option2 indexes the chosen brand's entry in modelNames.
     * setPicker links the two lists so the second column follows the first.
     */
    private void showOptionsView(String message) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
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
        pvOptions.setPicker(brandNames, modelNames);
        pvOptions.setSelectOptions(brand_position, xinghao_position);
        // Hides the soft keyboard so it doesn't cover the picker.
        hideInputMethod();
        pvOptions.show();
    }
}
