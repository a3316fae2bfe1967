/*
 * Higher-level verification screen. It first loads the merchant's existing card data, either from
 * a JSON intent extra or from a queryMerFourHandle request, and then picks one of two modes. If a
 * reserved phone and a card number are already on file, every field is shown read-only and the
 * submit, agreement and code rows are hidden. Otherwise name and ID stay fixed while the card
 * number and phone are typed in, an SMS code is requested, and everything is sent as
 * operatorHighAuthHandler. Tags route the replies: messageSend to onSuccess, queryMerFourHandle to
 * onBack, and every other tag to onSimpleBack.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.insurance.ShowProtocolActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.AllCapTransformationMethod;
import cn.com.selledex.shoufubao.utils.DataCheckUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.CountDownButton;
import cn.com.selledex.shoufubao.views.LineView;

import com.epay.impay.base.BuildTypesUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class CardVipAuthActivity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {
    /**
     * paseJson sets each of these, using an empty string when its key is missing. initView uses
     * mBankNo and mBankPhone to choose the mode and copies all four into the fields.
     */
    private String mBankNo;
    private String mUserName;
    private String mCardNo;
    private String mBankPhone;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("messageSend")) {
            BaseResponseEntity bEntity = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if ("0000".equals(bEntity.getCode())) {
                showToast("发送成功", false);
                btnCountdown.countDown();
            } else {
                showToast(bEntity.getDesc(), false);
            }
        }
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if (tag.equals("queryMerFourHandle")) {
            paseJson(resultBean.toString());
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        // A successful reply for any tag other than messageSend clears the user's YsbXgFlag to an
        // empty string before closing the screen through the success dialog.
        if (!tag.equals("messageSend")) {
            if ("0000".equals(code)) {
                SfbApplication.mUser.setYsbXgFlag("");
                showDialogStrMsgAndFinish("认证成功", true);
            } else {
                showDialogStrMsg(desc);
            }
        }
    }

    /**
     * ButterKnife.bind in onCreate fills these fields. ll_xieyi and ll_code are shown or hidden
     * together with btnConfirm in initView.
     */
    LineView lineUserName;
    LineView lineCardNo;
    LineView lineBankNo;
    LineView lineBankPhone;
    Button btnConfirm;
    EditText et_code;
    CountDownButton btnCountdown;
    TextView tvBindCardProtocol;
    CheckBox checkProtocol;
    LinearLayout ll_xieyi;
    LinearLayout ll_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "高级认证");
        setContentView(R.layout.activity_card_vip_auth);
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);
        // The countdown listener is attached here, before any data arrives, while the click
        // subscription is set up only later in initView.
        btnCountdown.setOnCountListener(this);
        initData();
    }

    @Override
    public void onCountDown(int seconds) {
        if (btnCountdown != null) {
            btnCountdown.setText(seconds + "");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    @Override
    public void onCountDownonFinished() {
        if (btnCountdown != null) {
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    /**
     * Starts true and is set to false only when initView finds existing card data. The confirm
     * handler submits only while it is true.
     */
    private boolean isAdd = true;

    private void initData() {
        // A non-empty intent extra skips the network lookup. An absent or empty one calls
        // requestVipAuth, whose reply comes back through onBack.
        String json = getIntent().getStringExtra(INTENT_JSON);
        if (!TextUtils.isEmpty(json)) {
            paseJson(json);
        } else {
            requestVipAuth();
        }
    }

    private void requestVipAuth() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("roleType", SfbApplication.mUser.getRoleType());
        sendRequestForCallback("queryMerFourHandle", R.string.text_loading_more);
    }

    private void paseJson(String json) {
        // The has() checks keep a missing key from throwing. initView runs only after all four
        // values have been read, so on a JSONException neither the fields nor the click handling
        // are set up.
        try {
            JSONObject jObject = new JSONObject(json);
            mBankNo = jObject.has("settleAccount") ? jObject.getString("settleAccount") : "";//银行卡号
            mUserName = jObject.has("settleAccountName") ? jObject.getString("settleAccountName") : "";//账户名
            mCardNo = jObject.has("certifNo") ? jObject.getString("certifNo") : "";//身份证号
            mBankPhone = jObject.has("k2workflowid") ? jObject.getString("k2workflowid") : "";//预留手机号
            initView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Android transformation methods change only how the card and ID numbers are displayed,
        // not the text the fields hold.
        lineBankNo.getEditView().setTransformationMethod(new AllCapTransformationMethod(true));
        lineCardNo.getEditView().setTransformationMethod(new AllCapTransformationMethod(true));
        // View mode needs both mBankPhone and mBankNo to be non-empty. For example, data with a
        // card number but an empty phone still opens edit mode, where the card field is cleared
        // and must be typed again.
        if (!TextUtils.isEmpty(mBankPhone) && !TextUtils.isEmpty(mBankNo)) {
            isAdd = false;
            lineUserName.setEditString(mUserName).setEditable(false);
            lineCardNo.setEditString(mCardNo).setEditable(false);
            lineBankNo.setEditString(mBankNo).setEditable(false);
            lineBankPhone.setEditString(mBankPhone).setEditable(false);
            btnConfirm.setVisibility(View.GONE);
            ll_xieyi.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
        } else {
            // Name and ID come from the loaded data and are locked in both modes.
            lineUserName.setEditString(mUserName).setEditable(false);
            lineCardNo.setEditString(mCardNo).setEditable(false);
            lineBankNo.setEditString("").setEditable(true);
            lineBankPhone.setEditString("").setEditable(true);
            btnConfirm.setVisibility(View.VISIBLE);
            ll_xieyi.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.VISIBLE);
        }
        // The subscription is made at the end of initView, so click handling exists only once data
        // has been loaded. The 1500 ms throttle drops any repeat click within that window.
        RxUtils.clickView(btnConfirm, btnCountdown, tvBindCardProtocol).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                if (btnCountdown == view) {
                    if (TextUtils.isEmpty(lineBankPhone.getEditString())) {
                        showToast("请输入银行预留手机号", false);
                        return;
                    }
                    if (!DataCheckUtils.checkLenght(lineBankPhone.getEditString(), 11, true)) {
                        showToast("请输入正确的银行预留手机号", false);
                        return;
                    }
                    String phoneStr = lineBankPhone.getEditString();
                    addParams("messagePhone", phoneStr);
                    addParams("messageType", "03");
                    sendRequestForCallback("messageSend", R.string.progress_dialog_text_loading);
                } else if (btnConfirm == view) {
                    // checkData runs first and may show a toast, and then isAdd blocks a submit in
                    // view mode. Because the confirm button is hidden in that mode, this is a
                    // second gate.
                    if (checkData() && isAdd) {
                        addParams("accountNo", SfbApplication.mUser.getAccountNo());
                        addParams("bankAccount", lineBankNo.getEditString());
                        addParams("bankAccountName", lineUserName.getEditString());
                        addParams("cardId", lineCardNo.getEditString());
                        addParams("phoneNo", lineBankPhone.getEditString());
                        addParams("authCode", et_code.getText().toString().trim());
                        sendRequestForCallback("operatorHighAuthHandler", R.string.text_loading_more);
                        hideInputMethod();
                    }
                } else if (tvBindCardProtocol == view) {
                    ShowProtocolActivity.launch(CardVipAuthActivity.this, tvBindCardProtocol.getText().toString(), BuildTypesUtils.getWeekReportUrl() + "settleCard/userAgreement");
                }
            }
        });
    }

    /**
     * Returns at the first failing field and shows its message. Name and ID are read from fields
     * filled from the loaded data, while the card number, phone, code and agreement box come from
     * the user.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(lineUserName.getEditString())) {
            showToast("请输入真实姓名", false);
            return false;
        }
        if (TextUtils.isEmpty(lineCardNo.getEditString())) {
            showToast("请输入身份证卡号", false);
            return false;
        }
        if (TextUtils.isEmpty(lineBankNo.getEditString())) {
            showToast("请输入银行卡号", false);
            return false;
        }
        if (!DataCheckUtils.checkLenght(lineBankNo.getEditString(), 12, false)) {
            showToast("请输入正确的银行卡号", false);
            return false;
        }
        if (TextUtils.isEmpty(lineBankPhone.getEditString())) {
            showToast("请输入银行预留手机号", false);
            return false;
        }
        if (!DataCheckUtils.checkLenght(lineBankPhone.getEditString(), 11, true)) {
            showToast("请输入银行预留手机号", false);
            return false;
        }
        if (TextUtils.isEmpty(et_code.getText())) {
            showToast("请输入短信验证码", false);
            return false;
        }
        if (!checkProtocol.isChecked()) {
            showToast("请阅读并同意《用户授权协议》", false);
            return false;
        }
        return true;
    }
}
