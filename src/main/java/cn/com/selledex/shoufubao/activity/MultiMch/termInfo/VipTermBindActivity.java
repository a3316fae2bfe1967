/*
 * Lets a user bind a terminal serial number to the merchant and terminal numbers passed in through
 * the intent, after the server decides which check the bind needs. initData fills the merchant and
 * terminal rows from the snInfoVo extra. The confirm button sends posAuthStatus, and onSuccess
 * then binds at once, opens hand signing for a result, or starts face checking. Hand signing
 * returns through onActivityResult and face checking through the DEAL_VEDIO_TOBIND event; both end
 * in bindSnOk. Each terminalBindHandler reply either asks for confirmation and resends with status
 * OK, shows an alert, or switches to the result panel, where a success may offer the life
 * insurance dialog gated by isPgShow.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.termInfo;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.TermHandSignActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.VedioCheckActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.SnInfoVoBean;
import cn.com.selledex.shoufubao.activity.insurance.DelayInsuranceActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TermBindEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TermInfo.TermPosAuthEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.sign.CommSignEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.RxTools.InsuranceDialog;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LineView;

import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 功能：绑定终端
 */
public class VipTermBindActivity extends AbstractBaseActivity {

    @BindView(R.id.layout_terminal_bind_content)
    LinearLayout layoutContent;
    @BindView(R.id.img_terminal_bind_result)
    ImageView    imgResult;
    @BindView(R.id.tv_terminal_bind_result)
    TextView     tvResult;
    @BindView(R.id.layout_terminal_bind_result)
    LinearLayout layoutResult;
    @BindView(R.id.line_terminal_bind_merNo)
    LineView mlineViewMerNo;
    @BindView(R.id.line_terminal_bind_termId)
    LineView mlineViewTermId;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.et_sersn)
    EditText  et_sersn;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * onActivityResult uses these request codes to tell a scan result (1001) from a finished hand
     * signature (1002).
     */
    public static final int     SCANNING_REQUEST_CODE = 1001;
    private final        int    AUTH_CODE             = 1002;
    /**
     * Read from snInfoVo in initData; they stay null when that extra is missing. ylMchtCd is sent
     * only by bindSn.
     */
    private              String ylMchtCd;
    private SnInfoVoBean snInfoVo;
    private String       mchtCd;
    private String       termSnNo;
    /**
     * Starts true, so after a successful bind the insurance dialog is offered even if no
     * QueryUserInfo reply has arrived. Only a QueryUserInfo reply whose result has agentLevel can
     * change it.
     */
    private boolean      isPgShow                 = true;
    /**
     * Second text block from the posAuthStatus reply, kept until todealHandSign hands it to the
     * signing screen.
     */
    private String       signContent2;
    private InsuranceDialog insuranceDialog;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Replies are routed by request tag: QueryUserInfo sets isPgShow, terminalBindHandler shows
     * the bind outcome, and posAuthStatus picks the verification step.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (ReqName.QueryUserInfo.getName().equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    //解析返回信息
                    RspUtils.getInstance(this).QueryUserInfo(resultBean);
                    // Only a result carrying agentLevel updates isPgShow; other successful replies
                    // leave it as it was.
                    if (resultBean.has("agentLevel")) {
                        try {
                            //是否显示人寿保险，1显示
                            String pgShow = resultBean.getString("pgShow");
                            // True only while no insurance dialog has been created and pgShow is
                            // "1". Example: pgShow "1" before any dialog gives true; pgShow "1"
                            // after a dialog gives false; pgShow "0" gives false.
                            isPgShow = null == insuranceDialog && TextUtils.equals(pgShow, "1");
                            LogUtils.loge("dev==isPgShow==" + isPgShow + "==" + pgShow);
                        } catch (JSONException e) {
                            // A missing pgShow key throws here and leaves isPgShow unchanged.
                            LogUtils.loge("dev==isPgShow 没返回 撒。==");
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast(jsonData.getString("desc"), true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("terminalBindHandler".equals(tag)) {
            Gson gson = new Gson();
            // Replies under this tag come from bindSn, bindSnOk and the confirmation callback
            // below.
            TermBindEntity termBindEntity = gson.fromJson(jsonData.toString(), TermBindEntity.class);
            if (null != termBindEntity) {
                if ("0000".equals(termBindEntity.getCode())) {
                    TermBindEntity.ResultBeanBean resultBeanBean = termBindEntity.getResultBean();
                    if (null != resultBeanBean) {
                        // A non-empty msg asks the user to confirm. The dialog callback resends
                        // the bind with status OK and without ylMchtCd, the same request as
                        // bindSnOk. The return keeps the result panel hidden until that reply
                        // comes in.
                        if (!TextUtils.isEmpty(resultBeanBean.getMsg())) {
                            showDialogStrMsg(resultBeanBean.getMsg());
                            setDialogCallback(new BaseActivity.DialogCallback() {

                                @Override
                                public void onDialogClick() {
                                    String[] str = checkRequestData();
                                    if (str != null) {
                                        addParams("mchtCd", mchtCd);
                                        addParams("termId", termSnNo);
                                        addParams("serialNum", str[0]);
                                        addParams("status", "OK");
                                        sendRequestForCallback("terminalBindHandler", R.string.text_loading_more);
                                    }
                                }
                            });
                            return;
                        } else if (!TextUtils.isEmpty(resultBeanBean.getAlertMsg())) {
                            // Only reached when msg is empty. The alert replaces the result panel
                            // entirely, and insurance is offered only after OK is pressed.
                            dialogshowToast
                                    .setTitle("友情提醒")
                                    .setMessage(resultBeanBean.getAlertMsg())
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        dialog.dismiss();
                                        if (isPgShow) {
                                            showLifeInsuranceDialog();
                                        }
                                    }).create(2).show();
                            return;
                        }
                    }
                    // Reached when code is 0000 and either resultBean is null or both msg and
                    // alertMsg are empty.
                    layoutContent.setVisibility(View.GONE);
                    layoutResult.setVisibility(View.VISIBLE);
                    imgResult.setImageResource(R.drawable.terminal_bind_success);
                    tvResult.setText("绑定成功！");
                    if (isPgShow) {
                        showLifeInsuranceDialog();
                    }

                } else {
                    // A non-0000 code shows the failure image with the server's desc as the text.
                    layoutContent.setVisibility(View.GONE);
                    layoutResult.setVisibility(View.VISIBLE);
                    imgResult.setImageResource(R.drawable.terminal_bind_failed);
                    tvResult.setText(termBindEntity.getDesc());
                }
            }
        } else if ("posAuthStatus".equals(tag)) {
            Gson gson = new Gson();
            TermPosAuthEntity termPosAuthEntity = gson.fromJson(jsonData.toString(), TermPosAuthEntity.class);
            if ("0000".equals(termPosAuthEntity.getCode())) {
                TermPosAuthEntity.ResultBeanBean resultBeanBean = termPosAuthEntity.getResultBean();
                if (null != resultBeanBean) {
                    String authStatus = resultBeanBean.getAuthStatus();
                    // Values other than 01, 02 and 03 do nothing, so the input screen stays as it
                    // is.
                    switch (authStatus) {
                        case "01": //直接绑定
                            bindSn();
                            break;
                        case "02": //手工签名
                            // Kept so todealHandSign can pass it on after the user taps the button
                            // named by authName.
                            signContent2 = resultBeanBean.getContext2();
                            dialogshowToast.setMessage(resultBeanBean.getContext1())
                                    .setPositiveButton(resultBeanBean.getAuthName(), (dialog, which) -> {
                                        dialog.dismiss();
                                        todealHandSign();
                                    }).create(5).show();
                            break;
                        case "03": //人脸识别
                            todealVedio(resultBeanBean);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                showToastComm(termPosAuthEntity.getCode(), termPosAuthEntity.getDesc(), false);
            }
        }
    }

    /**
     * 调用 终端绑定接口
     */
    private void bindSn() {
        // First bind attempt: unlike bindSnOk, it sends ylMchtCd and no status field. A null from
        // checkRequestData means a toast has already been shown and nothing is sent.
        String[] str = checkRequestData();
        if (str != null) {
            addParams("ylMchtCd", ylMchtCd);
            addParams("mchtCd", mchtCd);
            addParams("termId", termSnNo);
            addParams("serialNum", str[0]);
            sendRequestForCallback("terminalBindHandler", R.string.text_loading_more);
        }
    }

    /**
     * 绑定终端，直接绑定
     */
    private void bindSnOk() {
        LogUtil.e("dev", "直接绑定...");
        // Sends the same status OK request as the confirmation callback in onSuccess. It is
        // reached after hand signing returns RESULT_OK under AUTH_CODE, or after the
        // DEAL_VEDIO_TOBIND event.
        String[] str = checkRequestData();
        if (str != null) {
            addParams("mchtCd", mchtCd);
            addParams("termId", termSnNo);
            addParams("serialNum", str[0]);
            addParams("status", "OK");
            sendRequestForCallback("terminalBindHandler", R.string.text_loading_more);
        }
    }

    /**
     * 去手工签名
     */
    private void todealHandSign() {
        Intent intent = new Intent(VipTermBindActivity.this, TermHandSignActivity.class);
        // The serial number is taken from the field untrimmed, unlike the trimmed value that the
        // bind requests send.
        CommSignEntity commSignEntity = new CommSignEntity(mchtCd, et_sersn.getText().toString(), signContent2, true);
        intent.putExtra("commSign", commSignEntity);
        startActivityForResult(intent, AUTH_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // VedioCheckActivity is started without a request code, so its outcome arrives through
        // this event, which triggers bindSnOk.
        mRxManager.on("DEAL_VEDIO_TOBIND", new Action1<String>() {
            @Override
            public void call(String start) {
                bindSnOk();
            }
        });
    }

    /**
     * 去人脸识别
     */
    private void todealVedio(TermPosAuthEntity.ResultBeanBean resultBeanBean) {
        Intent intent = new Intent(VipTermBindActivity.this, VedioCheckActivity.class);
        CommSignEntity commSignEntity = new CommSignEntity(mchtCd, et_sersn.getText().toString(), true);
        intent.putExtra("commSign", commSignEntity);
        intent.putExtra("termPosAuthEntity", resultBeanBean);
        // No onActivityResult follows this start; binding continues through the DEAL_VEDIO_TOBIND
        // subscription made in onResume.
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNING_REQUEST_CODE: {
                if (resultCode == RESULT_OK) {
                    //处理扫描结果（在界面上显示）
                    final Bundle bundle = data.getExtras();
                    // The text is set from a Runnable posted to the main looper, so it runs after
                    // onActivityResult has returned.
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
            }
            case AUTH_CODE:
                // Any result other than RESULT_OK, such as a cancelled signature, leaves the
                // screen unbound.
                if (RESULT_OK == resultCode) {
                    bindSnOk();
                }
                break;
        }

    }

    //发送请求，关键词为QueryUserInfo
    public void requestQueryUserInfo() {
        // The reply arrives in onSuccess under the QueryUserInfo tag, and isPgShow is set there.
        ReqUtils.getInstance(VipTermBindActivity.this).QueryUserInfo();
    }

    //人寿提示框
    private void showLifeInsuranceDialog() {
        // Once this is non-null, a later QueryUserInfo reply sets isPgShow to false.
        insuranceDialog = new InsuranceDialog(this);
        insuranceDialog.getIv_immopen().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open path closes this screen and opens DelayInsuranceActivity, flagged with
                // isTermBind.
                insuranceDialog.cancel();
                finish();
                Intent intent1 = new Intent(VipTermBindActivity.this, DelayInsuranceActivity.class);
                intent1.putExtra("isTermBind", true);
                startActivity(intent1);
            }
        });
        insuranceDialog.getIv_cancleopen().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insuranceDialog.cancel();
                // The cancel path reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
            }
        });

        insuranceDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "绑定终端");
        setContentView(R.layout.activity_vip_termbind);
        // Binding must follow setContentView, and initData and initView must follow binding,
        // because both use the bound views.
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);
        initData();
        initView();
    }

    /**
     * 终端认证状态查询
     */
    private void queryPosAuthStatus() {
        // This checks the raw text, so whitespace-only input passes here and serialNum is sent
        // untrimmed; only the later bind calls trim it in checkRequestData.
        if (TextUtils.isEmpty(et_sersn.getText())) {
            showToast("请输入终端SN号", false);
            return;
        }
        //商户号
        addParams("mchtCd", mchtCd);
        //设备编号(SN号)
        addParams("serialNum", et_sersn.getText().toString());
        sendRequestForCallback("posAuthStatus", R.string.progress_dialog_text_loading);
    }

    private void initView() {
        layoutContent.setVisibility(View.VISIBLE);
        layoutResult.setVisibility(View.GONE);

        // Taps on both views share one 500 ms throttleFirst window: the first tap passes and later
        // taps inside it are dropped. For example, confirm at 0 ms and again at 300 ms sends one
        // posAuthStatus.
        RxUtils.clickView(iv_scan, btnConfirm).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {

                hideInputMethod();
                if (view.equals(btnConfirm)) {
                    queryPosAuthStatus();
                } else if (view.equals(iv_scan)) {
                    //启动扫描页面
                    Intent intent = new Intent(VipTermBindActivity.this, ActivityScanerCode.class);
                    startActivityForResult(intent, SCANNING_REQUEST_CODE);
                }


            }
        });
    }

    /**
     * 校验输入的终端编号信息
     *
     * @return
     */
    private String[] checkRequestData() {
        String snStr = et_sersn.getText().toString().trim();
        // Only index 0 is filled, and callers read only str[0]. Input "  SN01 " yields {"SN01",
        // null, null}; input of only spaces shows a toast and yields null.
        String[] codeStrs = new String[3];
        if (TextUtils.isEmpty(snStr)) {
            showToast("请填写SN号", false);
            return null;
        }
        codeStrs[0] = snStr;
        return codeStrs;
    }

    private void initData() {
        Intent intent = getIntent();
        // When the extra is absent, every merchant field stays null and the LineViews keep their
        // layout text.
        snInfoVo = (SnInfoVoBean) intent.getSerializableExtra("snInfoVo");
        if (snInfoVo != null) {
            ylMchtCd = snInfoVo.getYlMchtCd();
            mchtCd = snInfoVo.getMchtCd();
            mlineViewMerNo.getRightTextView().setText(mchtCd);
            termSnNo = snInfoVo.getTermNo();
            mlineViewTermId.getRightTextView().setText(termSnNo);
            mlineViewMerNo.getRightTextView().setVisibility(View.VISIBLE);
            mlineViewTermId.getRightTextView().setVisibility(View.VISIBLE);
        }
    }

}
