/*
 * Binds a typed or scanned device serial number to the merchant terminal chosen on the previous
 * screen. onCreate reads a JSON extra to fill the merchant code, terminal id and brand/model
 * picker lists. The confirm button sends a "posAuthStatus" request. Its reply either binds at once
 * or routes through a hand-sign or video screen, and each of those routes ends in a
 * "terminalBindHandler" request with status OK. Replies come back through onSuccess keyed by tag.
 * Each request is built by addParams calls followed by sendRequestForCallback, and merNo, termId
 * and signContent2 carry state between those steps.
 */
package cn.com.selledex.shoufubao.activity.TerminalInfo;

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
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.TermHandSignActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.VedioCheckActivity;
import cn.com.selledex.shoufubao.activity.insurance.DelayInsuranceActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TermBindEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TermInfo.TermPosAuthEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.sign.CommSignEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.bean.TerminalBrand;
import cn.com.selledex.shoufubao.bean.TerminalModel;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.RxTools.InsuranceDialog;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LineView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Description:终端绑定
 */

public class TerminalBindActivity extends AbstractBaseActivity {
    /**
     * The view fields are package-private so the ViewBinding class can fill them when
     * ButterKnife.bind runs in onCreate; they are null again after unbind.
     */
    LinearLayout layoutContent;
    ImageView imgResult;
    TextView tvResult;
    LinearLayout layoutResult;
    LineView mlineViewMerNo;
    LineView mlineViewTermId;
    LineView mlineViewBrand;
    LineView mlineViewModel;
    //扫码
    ImageView iv_scan;
    EditText et_sersn;
    Button btnConfirm;

    /**
     * Request code for the scanner screen; on RESULT_OK its "result" extra is written into
     * et_sersn.
     */
    public static final int SCANNING_REQUEST_CODE = 1001;
    /**
     * Request code for the hand-sign screen; only a RESULT_OK reply leads to the confirmed bind in
     * bindSnOk.
     */
    private final int AUTH_CODE = 1002;

    /**
     * brandNames and modelNames are parallel: entry i of modelNames holds the model names for
     * brandNames entry i, which is what the two-level picker indexes by.
     */
    private List<String> brandNames = new ArrayList<>();  //品牌名称集合
    private List<List<String>> modelNames = new ArrayList<>();    //型号名称集合
    private ArrayList<TerminalBrand> brandArray;
    private ArrayList<TerminalModel> modelArray;

    /**
     * Extras keys: the JSON extra must be an object with terminalList, brandList and modelList
     * arrays, and the number extra is the index into terminalList (default 0).
     */
    protected static String INTENT_JSON_ARRAY = "INTENT_JSON_ARRAY";
    protected static String INTENT_TERMINAL_NUM = "INTENT_TERMINAL_NUM";
    /**
     * Filled from the selected terminalList entry in initInfoData and sent with every request;
     * they stay null if that entry can't be read.
     */
    private String merNo;
    private String termId;
    /**
     * Sign text from a "02" authorisation reply, handed to the hand-sign screen.
     */
    private String signContent2;

    /**
     * Decides whether the insurance dialog follows a successful bind; it starts true and only a
     * user-info reply changes it.
     */
    private boolean isPgShow = true;

    @Override
    protected void onBack(JSONObject resultBean, String tag_json) {

    }

    @Override
    public void onSuccess(JSONObject resultBean, String tag_json) {
        super.onSuccess(resultBean, tag_json);

        // User-info reply: on code "0000" the inherited resultBean field, not the parameter, is
        // passed on and read for pgShow, and only when it has agentLevel.
        if (ReqName.QueryUserInfo.getName().equals(tag_json)) {
            try {
                String code = resultBean.getString("code");
                if ("0000".equals(code)) {
                    RspUtils.getInstance(this).QueryUserInfo(this.resultBean);
                    if (this.resultBean.has("agentLevel")) {
                        try {
                            String pgShow = this.resultBean.getString("pgShow");
                            // Example: pgShow "1" with no dialog yet gives true, and pgShow "0"
                            // gives false; a missing pgShow throws into the catch below and leaves
                            // the old value.
                            if (insuranceDialog == null && TextUtils.equals(pgShow, "1")) {
                                isPgShow = true;
                            } else {
                                isPgShow = false;
                            }
                            LogUtils.loge("devlog==isPgShow==" + isPgShow + "==" + pgShow);
                        } catch (JSONException e) {
                            LogUtils.loge("devlog==isPgShow 没返回 撒。==");
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast(resultBean.getString("desc"), true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("terminalBindHandler".equals(tag_json)) {
            // Bind reply: the whole JSON reply is mapped to TermBindEntity, and a null result ends
            // handling.
            Gson gson = new Gson();
            TermBindEntity terminalBindEntity = gson.fromJson(resultBean.toString(), TermBindEntity.class);
            if (terminalBindEntity == null) return;
            if ("0000".equals(terminalBindEntity.getCode())) {
                TermBindEntity.ResultBeanBean resultBean1 = terminalBindEntity.getResultBean();
                if (resultBean1 != null) {
                    // A non-empty msg means the server wants confirmation: the dialog callback
                    // resends the same mchtCd, termId and serial with status "OK", the same
                    // request bindSnOk builds.
                    if (!TextUtils.isEmpty(resultBean1.getMsg())) {
                        showDialogStrMsg(resultBean1.getMsg());
                        setDialogCallback(new BaseActivity.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                //绑定
                                String[] strings = checkRequestData();
                                if (strings != null) {
                                    addParams("mchtCd", merNo);
                                    addParams("termId", termId);
                                    addParams("serialNum", strings[0]);
                                    addParams("status", "OK");
                                    sendRequestForCallback("terminalBindHandler", R.string.text_loading_more);
                                }
                            }
                        });
                        // Returning here keeps the form visible; the result panel only appears
                        // after the confirmed request's reply.
                        return;
                    } else if (!TextUtils.isEmpty(resultBean1.getAlertMsg())) {
                        dialogshowToast.setTitle("友情提醒")
                                .setMessage(resultBean1.getAlertMsg())
                                .setPositiveButton("确定", (dialog, which) -> {
                                    dialog.dismiss();

                                    if (isPgShow) {
                                        showLifeInsuranceDialog();
                                    }
                                }).create(2).show();
                        return;
                    }
                }
                // With neither msg nor alertMsg the bind counts as done: the form is hidden and
                // the success panel shown.
                layoutContent.setVisibility(View.GONE);
                layoutResult.setVisibility(View.VISIBLE);
                imgResult.setImageResource(R.drawable.terminal_bind_success);
                tvResult.setText("绑定成功！");

                if (isPgShow) {
                    showLifeInsuranceDialog();
                }


            } else {
                // Any code other than "0000" shows the failure panel with the server's desc text.
                layoutContent.setVisibility(View.GONE);
                layoutResult.setVisibility(View.VISIBLE);
                imgResult.setImageResource(R.drawable.terminal_bind_failed);
                tvResult.setText(terminalBindEntity.getDesc());
            }
        } else if ("posAuthStatus".equals(tag_json)) {
            Gson gson = new Gson();
            TermPosAuthEntity termPosAuthEntity = gson.fromJson(resultBean.toString(), TermPosAuthEntity.class);
            // TextUtils.equals tolerates a null code, so a reply without one falls to the toast
            // branch.
            if (TextUtils.equals("0000", termPosAuthEntity.getCode())) {
                TermPosAuthEntity.ResultBeanBean authResultBean = termPosAuthEntity.getResultBean();
                if (authResultBean == null) {
                    return;
                }

                String authStatus = authResultBean.getAuthStatus();

                // authStatus picks the route, and values other than the three cases do nothing.
                switch (authStatus) {
                    case "01": //01 直接绑定,02 为手签授权,03 为视频
                        bindSn();
                        break;
                    case "02":
                        // The reply's context1 is shown in the dialog and context2 is saved for
                        // the sign screen; the button, labelled with authName, opens hand signing.
                        signContent2 = authResultBean.getContext2();
                        dialogshowToast
                                .setMessage(authResultBean.getContext1())
                                .setPositiveButton(authResultBean.getAuthName(), (dialog, which) -> {
                                    dialog.dismiss();
                                    todealHandSign();
                                })
                                .create(5).show();

                        break;
                    case "03":
                        // The video screen is started without a result code; its completion
                        // arrives as the DEAL_VEDIO_TOBIND event registered in onResume.
                        todealVedio(authResultBean);
                        break;

                }
            } else {
                // Shows the reply's code together with its desc.
                showToastComm(termPosAuthEntity.getCode(), termPosAuthEntity.getDesc(), false);
            }

        }
    }

    /**
     * First bind attempt, sent without a status; the server may answer with a msg that asks for
     * confirmation.
     */
    private void bindSn() {
        //绑定
        String[] strings = checkRequestData();
        if (strings != null) {
            addParams("mchtCd", merNo);
            addParams("termId", termId);
            addParams("serialNum", strings[0]);
            sendRequestForCallback("terminalBindHandler", R.string.text_loading_more);
        }
    }

    /**
     * Confirmed bind with status "OK"; it is reached after hand signing, after the video event, or
     * from the confirmation dialog.
     */
    private void bindSnOk() {
        LogUtil.e("devlog", "直接绑定...");

        // checkRequestData shows a toast and returns null when the serial is blank, so nothing is
        // sent.
        String[] strings = checkRequestData();
        if (strings != null) {
            addParams("mchtCd", merNo);
            addParams("termId", termId);
            addParams("serialNum", strings[0]);
            addParams("status", "OK");
            sendRequestForCallback("terminalBindHandler", R.string.text_loading_more);
        }
    }

    private void todealHandSign() {
        //手签

        Intent intent = new Intent(TerminalBindActivity.this, TermHandSignActivity.class);
        // The serial is taken untrimmed here, together with the saved signContent2.
        CommSignEntity commSignEntity = new CommSignEntity(merNo, et_sersn.getText().toString(), signContent2, true);
        intent.putExtra("commSign", commSignEntity);
        startActivityForResult(intent, AUTH_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered on every resume; a DEAL_VEDIO_TOBIND event leads straight to
        // the confirmed bind.
        mRxManager.on("DEAL_VEDIO_TOBIND", new Action1<String>() {
            @Override
            public void call(String start) {
                //绑定
                bindSnOk();
            }
        });
    }

    private void todealVedio(TermPosAuthEntity.ResultBeanBean authResultBean) {
        Intent intent = new Intent(TerminalBindActivity.this, VedioCheckActivity.class);
        // Passes the auth bean on so the video screen has the reply's details.
        CommSignEntity commSignEntity = new CommSignEntity(merNo, et_sersn.getText().toString(), true);
        intent.putExtra("commSign", commSignEntity);
        intent.putExtra("termPosAuthEntity", authResultBean);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNING_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The scanned text is read from the result's extras and set on the field
                    // through a main-looper post, which runs after the current callback returns.
                    final Bundle bundle = data.getExtras();
                    Handler mainHandler = new Handler(Looper.getMainLooper());

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            String result = bundle.getString("result");
                            et_sersn.setText(result);
                        }
                    });
                }
                break;
            case AUTH_CODE:
                // Any other result code from hand signing leaves the form as it is.
                if (resultCode == RESULT_OK) {
                    bindSnOk();
                }
                break;

        }
    }

    /**
     * 查询用户信息
     */
    public void requestQueryUserInfo() {
        // Sends the user-info request; its reply is handled in onSuccess under the QueryUserInfo
        // tag.
        ReqUtils.getInstance(this).QueryUserInfo();
    }

    //人生保险悬浮窗
    private InsuranceDialog insuranceDialog;

    /**
     * Assigning insuranceDialog also makes later user-info replies set isPgShow to false.
     */
    private void showLifeInsuranceDialog() {
        // A new dialog is built on each call.
        insuranceDialog = new InsuranceDialog(this);

        // Opening insurance closes this screen and starts DelayInsuranceActivity flagged with
        // isTermBind.
        insuranceDialog.getIv_immopen().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                insuranceDialog.cancel();
                finish();
                Intent intent = new Intent(TerminalBindActivity.this, DelayInsuranceActivity.class);
                intent.putExtra("isTermBind", true);
                startActivity(intent);
            }
        });
        // Dismissing returns RESULT_OK to the caller before finishing.
        insuranceDialog.getIv_cancleopen().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insuranceDialog.cancel();
                setResult(RESULT_OK);
                finish();
            }
        });

        insuranceDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView must come before ButterKnife.bind so the ids resolve, and
        // bind must come before initData because initInfoData writes into the bound line views.
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "绑定终端");
        setContentView(R.layout.activity_terminal_bind);
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);
        initData();
        initView();
    }

    private void queryPosAuthStatus() {
        // The serial is checked for emptiness but sent untrimmed, while checkRequestData trims for
        // the bind. For example, " AB12 " is queried with its spaces but bound as "AB12".
        if (TextUtils.isEmpty(et_sersn.getText())) {
            showToast("请输入终端SN号", false);
            return;
        }

        addParams("mchtCd", merNo);
        addParams("serialNum", et_sersn.getText().toString());
        sendRequestForCallback("posAuthStatus", R.string.progress_dialog_text_loading);
    }

    private void initView() {
        layoutContent.setVisibility(View.VISIBLE);
        layoutResult.setVisibility(View.GONE);

        // The four views share one click stream; throttleFirst keeps the first tap in each 500 ms
        // window and drops the rest. Both the brand row and the model row open the same two-level
        // picker.
        RxUtils.clickView(mlineViewBrand.getRightLayout(), mlineViewModel.getRightLayout(), iv_scan, btnConfirm)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        hideInputMethod();
                        if (view.equals(btnConfirm)) {
                            queryPosAuthStatus();
                        } else if (view.equals(iv_scan)) {
                            Intent intent = new Intent(TerminalBindActivity.this, ActivityScanerCode.class);
                            startActivityForResult(intent, SCANNING_REQUEST_CODE);
                        } else {
                            showOptionsView("选择型号");
                        }
                    }
                });
    }

    //校验SN号
    private String[] checkRequestData() {
        // Trimming makes a serial of only spaces count as blank. Only index 0 of the three-slot
        // array is ever filled or read.
        String snStr = et_sersn.getText().toString().trim();
        String[] codeStrs = new String[3];

        if (TextUtils.isEmpty(snStr)) {
            showToast("请填写SN号", false);
            return null;
        } else {
            codeStrs[0] = snStr;
        }

        return codeStrs;
    }

    private void initData() {
        // Fresh lists are created on each call; the brand and model lists are parsed from the same
        // JSON before they are paired below.
        brandArray = new ArrayList<>();
        modelArray = new ArrayList<>();
        //获取JSON数据
        String json = getIntent().getStringExtra(INTENT_JSON_ARRAY);
        // The index defaults to 0 when the extra is absent.
        int num = getIntent().getIntExtra(INTENT_TERMINAL_NUM, 0);

        initInfoData(json, num);
        initBrand(json);
        initModel(json);

        // Example: brands A (code "1") and B (code "2"), and models X (pcode "1") and an unnamed
        // model (pcode "1"), give brandNames [A] and modelNames [[X]]. B has no named models, so
        // it is left out of both lists, which keeps them the same length.
        for (TerminalBrand brand : brandArray) {
            List<String> strings = new ArrayList<>();
            for (TerminalModel model : modelArray) {
                if (brand.getCode().equals(model.getPcode())) {
                    if (!TextUtils.isEmpty(model.getName())) {
                        strings.add(model.getName());
                    }
                }
            }
            //不显示空数组
            if (!strings.isEmpty()) {
                brandNames.add(brand.getName());
            }
            if (!strings.isEmpty()) {
                modelNames.add(strings);
            }
        }
    }

    //初始化MerNo编号和TermId编号
    private void initInfoData(String json, int num) {
        try {
            // A null or malformed string, or a missing terminalList, ends in the catch. isNull is
            // also true for an index past the end, so merNo and termId then stay null and the rows
            // stay unfilled.
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("terminalList");
            if (!jsonArray.isNull(num)) {
                merNo = jsonArray.getJSONObject(num).getString("mchtCd");
                termId = jsonArray.getJSONObject(num).getString("termId");
                mlineViewMerNo.getRightTextView().setText(merNo);
                mlineViewTermId.getRightTextView().setText(termId);
                mlineViewMerNo.getRightTextView().setVisibility(View.VISIBLE);
                mlineViewTermId.getRightTextView().setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initBrand(String json) {
        try {
            // A missing dicName or dicCode becomes "". A failing entry stops the loop, and the
            // brands read before it are kept.
            JSONArray jsonArray = new JSONObject(json).getJSONArray("brandList");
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

    private void initModel(String json) {
        try {
            // The model's display name comes from "name" and its parent brand from "dicPcode",
            // which the pairing loop matches against the brand's dicCode.
            JSONArray jsonArray = new JSONObject(json).getJSONArray("modelList");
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

    private void showOptionsView(String message) {
        // The picker gives a brand index (options1) and a model index within that brand (option2),
        // both read from the parallel lists.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With no brands the lists are empty and the selection is ignored.
                if (brandNames.isEmpty()) {
                    return;
                }
                mlineViewBrand.getRightTextView().setText(brandNames.get(options1));
                mlineViewBrand.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
                mlineViewModel.getRightTextView().setText(modelNames.get(options1).get(option2));
                mlineViewModel.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
            }
        })
                .setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1)).build();
        // The same list objects built in initData feed both levels of the picker.
        pvOptions.setPicker(brandNames, modelNames);
        hideInputMethod();
        pvOptions.show();
    }

}
