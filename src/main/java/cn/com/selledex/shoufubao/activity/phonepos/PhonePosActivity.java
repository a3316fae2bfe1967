/*
 * Activates a phone POS terminal from an activation serial and a check code. On creation the
 * screen queries terminal info and keeps the merchant code and terminal id from the reply. The
 * user types or scans the two codes, and the activate button sends them with those ids under the
 * "terminalBindHandler" tag. A reply with a non-empty msg shows a dialog whose confirmation
 * resends the bind with status "ok". A reply with code "0000" shows a success dialog that opens
 * PhonePosTransMoneyActivity and closes this screen.
 */
package cn.com.selledex.shoufubao.activity.phonepos;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.bean.TerminalInfoBean;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PhonePosActivity extends AbstractBaseActivity {
    /**
     * Request codes given to startActivityForResult; onActivityResult uses them to choose which
     * field receives the scanned text.
     */
    public static final int ACTIVE_SCANNING_REQUEST_CODE = 1001;
    public static final int CODE_SCANNING_REQUEST = 1002;
    // Views are bound by PhonePosActivity_ViewBinding
    EditText et_activecode;
    ImageView iv_activecode_scan;
    EditText et_code;
    ImageView iv_code_scan;
    Button btn_active;

    /**
     * Set only in onSuccess from the terminal query and sent with every bind request, so both stay
     * null until that reply has been handled.
     */
    private String mchtCd;
    private String termId;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Matches the tag that requestQusetTerminalInfo sends, so only the terminal query reply is
        // parsed here.
        if ("queryTerminalHandler".equals(tag)) {
            TerminalInfoBean terminalInfoBean = new Gson().fromJson(jsonData.toString(), TerminalInfoBean.class);
            if (terminalInfoBean != null) {
                // "0000" is treated as success; any other code shows the server's desc and leaves
                // the stored ids untouched.
                if (TextUtils.equals("0000", terminalInfoBean.getCode())) {
                    if (terminalInfoBean.getResultBean() != null) {
                        if (terminalInfoBean.getResultBean().getTerminalList() != null) {
                            List<TerminalInfoBean.ResultBeanBean.TerminalListBean> terminalInfoList = terminalInfoBean.getResultBean().getTerminalList();
                            // Each entry overwrites both fields, so with three terminals the third
                            // one's ids are kept; an empty list keeps the earlier values.
                            for (int i = 0; i < terminalInfoList.size(); i++) {
                                mchtCd = terminalInfoList.get(i).getMchtCd();
                                termId = terminalInfoList.get(i).getTermId();
                                LogUtils.loge("devlog===mchtCd==" + mchtCd + "===termId==" + termId);
                            }
                        }
                    }
                } else {
                    showToast(terminalInfoBean.getDesc(), true);
                }
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        LogUtils.loge("devlog", "onBack==" + tag);
        try {
            // Only the bind reply is handled; a missing or empty msg shows nothing, otherwise
            // confirming the dialog resends the bind through dealImport(true).
            if ("terminalBindHandler".equals(tag)) {
                String desc = "";
                if (resultBean.has("msg")) {
                    desc = resultBean.getString("msg");
                }
                if (!TextUtils.isEmpty(desc)) {
                    showDialogStrMsg(desc);
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            dealImport(true);
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        LogUtils.loge("devlog", "onSimpleBack==" + tag);
        try {
            // The reply is judged only by its code field; a missing code or desc throws
            // JSONException, which is caught below.
            if ("0000".equals(jsonData.getString("code"))) {
                dialogshowToast.setMessage("激活成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // finish() removes this screen from the back stack, so pressing
                                // back on the next screen does not return to activation.
                                startActivity(new Intent(PhonePosActivity.this, PhonePosTransMoneyActivity.class));
                                finish();
                            }
                        })
                        .create(0).show();
            } else {
                showToast(jsonData.getString("desc"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops at the first empty field and builds the prompt from that field's hint. Otherwise it
     * sends both codes with the stored ids under the bind tag; isSignature adds status=ok, which
     * is used when resending after the user confirms the server message.
     */
    private void dealImport(boolean isSignature) {
        if (TextUtils.isEmpty(et_activecode.getText())) {
            showToast("请输入" + et_activecode.getHint().toString(), false);
            return;
        }
        if (TextUtils.isEmpty(et_code.getText())) {
            showToast("请输入" + et_code.getHint().toString(), false);
            return;
        }
        addParams("mchtCd", mchtCd);
        addParams("termId", termId);
        addParams("serialNum", et_activecode.getText().toString());
        addParams("mbFlag", "1");
        addParams("mbConfCode", et_code.getText().toString());
        if (isSignature) {
            addParams("status", "ok");
        }
        sendRequestForCallback("terminalBindHandler", R.string.text_loading_more);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置layout;
        initCustomActionBar(R.layout.include_header, "手机POS");
        // The layout must be set before ButterKnife.bind so the bound ids exist, and binding must
        // come before initEvent, whose listeners use those fields.
        setContentView(R.layout.activity_phonepos_push);
        ButterKnife.bind(this);
        //初始化View;
        setLeftPreShow(true);
        setIvRightShow(true);
        setRightIconDrawable(R.drawable.icon_notice);
        //初始化监听事件;
        initEvent();
        // The query is sent at creation so that mchtCd and termId can be filled before the user
        // presses activate.
        requestQusetTerminalInfo();
    }

    private void requestQusetTerminalInfo() {
        sendRequestForCallback("queryTerminalHandler", R.string.text_loading_more);
    }

    private void initEvent() {
        // throttleFirst keeps the first tap in each 500 ms window and drops the rest, so a quick
        // double tap opens one info dialog.
        RxUtils.clickView(iv_right).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                String strInfo = "1.本业务需完成实名认证及绑定结算卡，并通过激活码及校验码激活;\n"
                        + "2.开通业务仅适用于支持NFC功能的安卓手机；\n"
                        + "3.支持带“Quick Pass闪付”标志的银联卡;\n"
                        + "4.支持使用Apple Pay、HUAWEI Pay、Mi Pay、Samsung Pay完成支付等;\n"
                        + "5.本业务暂不支持借记卡交易;\n"
                        + "6.交易过程中，卡片紧贴手机背面，上下左右移动，直至听到滴滴声并出现密码输入框，输入密码（免密及小额双免则无需输入直接确定），签名后完成支付。\n";
                showDiyHeightDialog(strInfo, "业务说明", "确定");
            }
        });
        // Both scan icons open the same scanner and differ only in request code.
        iv_activecode_scan.setOnClickListener(new BaseOnClickListener(PhonePosActivity.this) {
            @Override
            public void OnAnimClick(View v) {
                Intent intent = new Intent();
                intent.setClass(PhonePosActivity.this, ActivityScanerCode.class);
                startActivityForResult(intent, ACTIVE_SCANNING_REQUEST_CODE);
            }
        });
        iv_code_scan.setOnClickListener(new BaseOnClickListener(PhonePosActivity.this) {
            @Override
            public void OnAnimClick(View v) {
                Intent intent = new Intent();
                intent.setClass(PhonePosActivity.this, ActivityScanerCode.class);
                startActivityForResult(intent, CODE_SCANNING_REQUEST);
            }
        });
        // The first press sends without status; the "ok" resend comes only from the dialog
        // callback in onBack.
        btn_active.setOnClickListener(new BaseOnClickListener(PhonePosActivity.this) {
            @Override
            public void OnAnimClick(View v) {
                dealImport(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans are ignored; a successful one carries its text in the "result" extra.
        if (resultCode == RESULT_OK) {
            String result = data.getExtras().getString("result");
            switch (requestCode) {
                case ACTIVE_SCANNING_REQUEST_CODE:
                    et_activecode.setText(result);
                    break;
                case CODE_SCANNING_REQUEST:
                    et_code.setText(result);
                    break;
                default:
                    break;
            }
        }
    }
}
