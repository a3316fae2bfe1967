/*
 * Bank-card verification screen: the user enters name, ID number, card number and the card's
 * reserved phone, asks for an SMS code, then submits everything in one request. Clicks on the
 * send-code button, the confirm button and the agreement link all arrive through one throttled
 * stream, and the handler tells them apart by view identity. Each request carries a tag, and
 * onSuccess and onSimpleBack use that tag to tell the SMS reply from the verification reply. The
 * countdown button calls back into this class on each tick and when it ends, and the view fields
 * are filled by the generated binding class.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.insurance.ShowProtocolActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.DataCheckUtils;
import cn.com.selledex.shoufubao.utils.RegexUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.CountDownButton;
import cn.com.selledex.shoufubao.views.LineView;

import com.epay.impay.base.BuildTypesUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements CountDownDelegateListener so that btnCountdown can report its ticks and its end back
 * to this screen.
 */
public class CardBankAuthAddActivity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener{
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

    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        // Every tag except messageSend lands here, including operatorCardAuthHandler. The
        // inherited code and desc fields decide between closing the screen through the success
        // dialog and showing the error text.
        if (!tag.equals("messageSend")) {
            if ("0000".equals(code)) {
                showDialogStrMsgAndFinish("认证成功", true);
            } else {
                showDialogStrMsg(desc);
            }
        }
    }

    /**
     * These fields are filled by CardBankAuthAddActivity_ViewBinding during ButterKnife.bind and
     * set back to null by its unbind. They must stay non-private so that class can write them, and
     * they are null until bind runs.
     */
    LineView lineName;
    LineView lineCard;
    LineView lineBankNo;
    LineView lineBankPhone;
    Button btnConfirm;
    EditText et_code;
    CountDownButton btnCountdown;
    TextView tvBindCardProtocol;
    CheckBox checkProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "银行卡认证");
        setContentView(R.layout.activity_card_bank_auth_add);
        // bind must come after setContentView because the binding looks the views up in the layout
        // that was just set. initView, which uses the bound fields, must come after bind.
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);
        initData();
        initView();
    }

    @Override
    public void onCountDown(int seconds) {
        // The null check keeps a tick that runs after the binding's unbind has cleared the field
        // from throwing.
        if(btnCountdown!=null){
            btnCountdown.setText(seconds+"");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }
    @Override
    public void onCountDownonFinished() {
        if(btnCountdown!=null){
            // When the countdown ends, the seconds are replaced by a resend label in the same
            // colour.
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }
    private void initView() {
        btnCountdown.setOnCountListener(this);
        // throttleFirst lets the first click through and drops further clicks in the stream for
        // 500 ms, so a double tap does not send two requests.
        RxUtils.clickView(btnConfirm,btnCountdown,tvBindCardProtocol).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                if(btnCountdown==view){
                    // The phone is checked here as well as in checkData because a code can be
                    // requested before the rest of the form is filled. Its reply is routed to
                    // onSuccess by the messageSend tag.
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
                    addParams("messageType","03");
                    sendRequestForCallback("messageSend", R.string.progress_dialog_text_loading);
                }else if(btnConfirm==view){
                    // Parameters are added only after every check in checkData has passed. The
                    // values are read from the views at click time, when the user confirms.
                    if (checkData()) {
                        addParams("accountNo", SfbApplication.mUser.getAccountNo());
                        addParams("bankAccount", lineBankNo.getEditString());
                        addParams("bankAccountName", lineName.getEditString());
                        addParams("cardId", lineCard.getEditString());
                        addParams("phoneNo", lineBankPhone.getEditString());
                        addParams("authCode", et_code.getText().toString().trim());
                        sendRequestForCallback("operatorCardAuthHandler", R.string.text_loading_more);
                        hideInputMethod();
                    }
                }else if(tvBindCardProtocol==view){
                    // The agreement page is titled with the link's own text, and its URL is the
                    // build-specific base from BuildTypesUtils followed by
                    // settleCard/userAgreement.
                    ShowProtocolActivity.launch(CardBankAuthAddActivity.this, tvBindCardProtocol.getText().toString(), BuildTypesUtils.getWeekReportUrl()+"settleCard/userAgreement");
                }
            }
        });
    }

    private void initData() {

    }

    /**
     * Checks run in form order and return at the first failure, so only one toast is shown at a
     * time. The ID number is matched by RegexUtils.rxPersonCard after spaces are removed, and the
     * agreement box is checked last.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(lineName.getEditString())) {
            showToast("请输入真实姓名", false);
            return false;
        }
        if (TextUtils.isEmpty(lineCard.getEditString())) {
            showToast("请输入身份证卡号", false);
            return false;
        }
        if (!RegexUtils.rxPersonCard(lineCard.getEditString().replace(" ",""))) {
            showToast("请输入正确的身份证卡号", false);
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
            showToast("请输入正确的银行预留手机号", false);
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
