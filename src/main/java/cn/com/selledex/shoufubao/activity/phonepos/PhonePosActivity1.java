/*
 * Activates a phone POS terminal. On creation it sends a "queryTerminalHandler" request, and the
 * response fills mchtCd and termId. The user types or scans an activation code and a check code.
 * The button then sends those values with the stored ids under the tag "terminalBindHandler".
 * Every server reply comes back through onSuccess, which picks the branch by the same tag string
 * that was given to sendRequestForCallback, so the two strings must stay identical. A "0000" bind
 * reply opens PhonePosTransMoneyActivity and closes this screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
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

public class PhonePosActivity1 extends AbstractBaseActivity{
    @BindView(R.id.et_activecode)
    EditText et_activecode;
    @BindView(R.id.iv_activecode_scan)
    ImageView iv_activecode_scan;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_code_scan)
    ImageView iv_code_scan;
    @BindView(R.id.btn_active)
    Button btn_active;

    /**
     * Only the terminal query response sets these two fields, and the activate button reads them.
     * They stay null until that response has been handled.
     */
    private String mchtCd;
    private String termId;

    /**
     * These request codes are passed to startActivityForResult so that onActivityResult knows
     * which input field the scanned text belongs in.
     */
    public static final int ACTIVE_SCANNING_REQUEST_CODE = 1001;
    public static final int CODE_SCANNING_REQUEST = 1002;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("terminalBindHandler".equals(tag)){
            try {
                // A "0000" code means success. Any other code shows the server's "desc" text, and
                // the user stays on this screen to try again.
                if ("0000".equals(jsonData.getString("code"))){
                    // The dialog button starts the transfer screen and then calls finish(), so
                    // pressing back from there does not return to activation.
                    dialogshowToast.setMessage("激活成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(PhonePosActivity1.this,PhonePosTransMoneyActivity.class));
                            finish();
                        }
                    }).create(0).show();
                }else {
                    showToast(jsonData.getString("desc"),false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("queryTerminalHandler".equals(tag)){
            // The whole JSON reply is mapped with Gson onto TerminalInfoBean, so its field names
            // must match the JSON keys.
            TerminalInfoBean bean = new Gson().fromJson(jsonData.toString(),TerminalInfoBean.class);
            if (bean != null){
                if (TextUtils.equals("0000",bean.getCode())){
                    if (bean.getResultBean() != null && bean.getResultBean().getTerminalList() != null){
                        List<TerminalInfoBean.ResultBeanBean.TerminalListBean> terminalList = bean.getResultBean().getTerminalList();
                        // Each pass overwrites the same two fields, so the last terminal in the
                        // list wins. For example, with three entries the third entry's mchtCd and
                        // termId are kept. An empty list leaves the earlier values as they were.
                        for (int i = 0; i < terminalList.size(); i++) {
                            mchtCd = terminalList.get(i).getMchtCd();
                            termId = terminalList.get(i).getTermId();
                            LogUtils.loge("devlog","mchtCd=="+mchtCd + "===termId==" + termId);
                        }
                    }
                }else {
                    showToast(bean.getDesc(),true);
                }
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "手机POS");
        setContentView(R.layout.activity_phonepos_push);
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(true);
        setRightIconDrawable(R.drawable.icon_notice);
        initEvent();
        requestQusetTerminalInfo();
    }

    private void requestQusetTerminalInfo() {
        sendRequestForCallback("queryTerminalHandler", R.string.text_loading_more);
    }

    private void initEvent() {
        // throttleFirst lets the first tap through and drops any further taps within the next 500
        // ms, so a double tap opens the help dialog only once.
        RxUtils.clickView(iv_right).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                              @Override
                              public void call(View view) {
                                  String tips = "1.本业务需完成实名认证及绑定结算卡，并通过激活码及校验码激活;\n"+
                                          "2.开通业务仅适用于支持NFC功能的安卓手机；\n"+
                                          "3.支持带“Quick Pass闪付”标志的银联卡;\n"+
                                          "4.支持使用Apple Pay、HUAWEI Pay、Mi Pay、Samsung Pay完成支付等;\n"+
                                          "5.本业务暂不支持借记卡交易;\n"+
                                          "6.交易过程中，卡片紧贴手机背面，上下左右移动，直至听到滴滴声并出现密码输入框，输入密码（免密及小额双免则无需输入直接确定），签名后完成支付。\n";
                                  showDiyHeightDialog(tips,"业务说明","确定");
                              }
                          }
                );
        iv_activecode_scan.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent = new Intent();
                intent.setClass(PhonePosActivity1.this, ActivityScanerCode.class);
                startActivityForResult(intent, ACTIVE_SCANNING_REQUEST_CODE);
            }
        });
        iv_code_scan.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent = new Intent();
                intent.setClass(PhonePosActivity1.this, ActivityScanerCode.class);
                startActivityForResult(intent, CODE_SCANNING_REQUEST);
            }
        });
        btn_active.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The activation code is checked before the check code. Each prompt is built from
                // the field's hint, so changing a hint in the layout changes the message.
                if (TextUtils.isEmpty(et_activecode.getText())){
                    showToast("请输入" + et_activecode.getHint().toString() ,false);
                }else if (TextUtils.isEmpty(et_code.getText())){
                    showToast("请输入" + et_code.getHint().toString() ,false);
                }else {
                    // The params are queued with addParams and consumed by the next
                    // sendRequestForCallback. mbFlag is always "1", and the two codes are sent as
                    // the text the user entered.
                    addParams("mchtCd",mchtCd);
                    addParams("termId",termId);
                    addParams("serialNum",et_activecode.getText().toString());
                    addParams("mbFlag","1");
                    addParams("mbConfCode",et_code.getText().toString());
                    sendRequestForCallback("terminalBindHandler", R.string.text_loading_more);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan leaves both fields unchanged. The
        // scanner's text is read from the extra "result". Request codes other than the two
        // constants are ignored.
        if (resultCode == RESULT_OK) {
            String result = data.getExtras().getString("result");
            switch (requestCode) {
                case ACTIVE_SCANNING_REQUEST_CODE:
                    et_activecode.setText(result);
                    break;
                case CODE_SCANNING_REQUEST:
                    et_code.setText(result);
                    break;
            }
        }
    }
}
