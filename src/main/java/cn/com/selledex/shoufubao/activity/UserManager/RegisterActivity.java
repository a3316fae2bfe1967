/*
 * Registers a user with a phone number, a password entered twice and an SMS verification code. The
 * phone field reformats itself into 3-4-4 groups as the user types, and spaces are stripped again
 * before validation. Requests go through the base activity's addParams/sendRequestForCallback
 * pair, and every reply comes back to onSimpleBack with the tag "sendMSGHandler" or
 * "userRegisterHandler". A successful SMS request starts TimerUtils. TimerUtils sends message 273
 * to mHandler, which counts authCodeSecond down on the code button and keeps the button disabled
 * until the count runs out. Registration is blocked until the protocol checkbox is ticked and
 * checkData passes.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.dialog.LoadH5UrlDialog;
import cn.com.selledex.shoufubao.dialog.ProtocolDialog;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.RegexUtils;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;
import cn.com.selledex.shoufubao.utils.ScreenListener;
import cn.com.selledex.shoufubao.utils.TimerUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.epay.impay.base.BuildTypesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AbstractBaseActivity implements View.OnClickListener, BaseActivity.DialogCallback {

    private TextView btn_auth;
    private Button btn_register;
    private EditText et_auth;
    private EditText et_prPasswd;
    private EditText et_passwd;
    private EditText et_phone;
    private ImageView iv_showpsd;
    private ImageView iv_show_confirmpsd;
    private ImageView iv_finish;
    /**
     * True means the matching password field is masked. Each eye icon flips its own flag.
     */
    private boolean isHidePsd1 = true;
    private boolean isHidePsd2 = true;

    private TextView tv_protocol;
    private CheckBox check_protocol;

    private TextView tvPrivacyPolicy;

    private String TAG = "RegisterActivity";

    private TimerUtils timerUtils;
    /**
     * This is the countdown shown on the code button. It starts at 90 and returns to 90 when a
     * countdown finishes.
     */
    private int authCodeSecond = 90;

    /**
     * The handler binds to the looper of the thread that creates the activity. This lets
     * TimerUtils ticks update the button safely.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 273: countdown tick message set on timerUtils
            if (msg.what == 273) {
                // Each tick shows the current value and then decrements it. For example, 90 shows
                // "90s" and leaves 89. When a tick finds 0, it restores the label and the click
                // state, resets the value to 90 and stops the timer.
                if (authCodeSecond >= 1) {
                    btn_auth.setText(authCodeSecond + "s");
                    btn_auth.setClickable(false);
                    btn_auth.setEnabled(false);
                    authCodeSecond--;
                } else {
                    btn_auth.setText("获取验证码");
                    btn_auth.setClickable(true);
                    btn_auth.setEnabled(true);
                    authCodeSecond = 90;
                    timerUtils.stop();
                }
                Logger.i(TAG, "handleMessage: authCodeSecond = " + authCodeSecond);
                Logger.i(TAG, "handleMessage: " + Thread.currentThread() + " start");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RxBarTool.setStatusBarColor(this, R.color.white);
        RxBarTool.StatusBarLightMode(this);

        setContentView(R.layout.activity_register);

        init();

        // Turning the screen off restarts the timer through TimerUtils. The other screen events
        // are only logged.
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onUserPresent() {
                Logger.e("onUserPresent", "onUserPresent");
            }

            @Override
            public void onScreenOn() {
                Logger.e("onScreenOn", "onScreenOn");
            }

            @Override
            public void onScreenOff() {
                Logger.e("onScreenOff", "onScreenOff");
                timerUtils.restart();
            }
        });

        // The timer is created here but not started. Only a successful "sendMSGHandler" reply
        // starts it, and its messages carry the value 273 that mHandler checks.
        timerUtils = new TimerUtils(mHandler);
        timerUtils.setWhat(273);
    }

    /**
     * The field initializer runs while the activity is being constructed, so the listener already
     * exists when onCreate calls begin.
     */
    ScreenListener screenListener = new ScreenListener(this);


    /**
     * 注册初始化UI界面
     */
    public void init() {
        iv_finish = (ImageView) findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(new BaseOnClickListener(RegisterActivity.this) {
            @Override
            public void OnAnimClick(View view) {
                finish();
            }
        });
        btn_auth = (TextView) findViewById(R.id.btn_auth);
        btn_auth.setOnClickListener(this);
        et_auth = (EditText) findViewById(R.id.et_auth);
        et_prPasswd = (EditText) findViewById(R.id.et_prPasswd);
        et_passwd = (EditText) findViewById(R.id.et_passwd);
        et_phone = (EditText) findViewById(R.id.et_phone);
        btn_register = (Button) findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);
        iv_showpsd = (ImageView) findViewById(R.id.iv_showpsd);
        iv_show_confirmpsd = (ImageView) findViewById(R.id.iv_show_confirmpsd);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only single-character inserts or deletions are reformatted. The setText calls
                // below report the whole text as inserted, so they do not re-trigger formatting
                // except when the new text is a single character. For example, "13812345678"
                // becomes "138 1234 5678".
                if (count == 1 || count == 0) {
                    String tel = et_phone.getText().toString().replace(" ", "");
                    // When the text is like "138 " (four characters, at most three digits), the
                    // trailing space is dropped.
                    if (tel.length() <= 3 && s.toString().length() == 4) {
                        et_phone.setText(tel);
                    }
                    if (tel.length() > 3 && tel.length() < 8) {
                        et_phone.setText(tel.substring(0, 3) + " " + tel.substring(3, tel.length()));
                    }
                    if (tel.length() > 7) {
                        et_phone.setText(tel.substring(0, 3) + " " + tel.substring(3, 7) + " " + tel.substring(7, tel.length()));
                    }
                    // setText moves the cursor, so it is placed back at the end after
                    // reformatting.
                    et_phone.setSelection(et_phone.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iv_showpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each click flips the flag and the icon, then applies the matching
                // transformation.
                if (isHidePsd1) {
                    isHidePsd1 = false;
                    iv_showpsd.setImageResource(R.drawable.login_psd_show);

                } else {
                    isHidePsd1 = true;
                    iv_showpsd.setImageResource(R.drawable.login_psd_hide);
                }
                et_passwd.setTransformationMethod((!isHidePsd1) ? HideReturnsTransformationMethod
                        .getInstance() : PasswordTransformationMethod.getInstance());
                // The cursor is put back at the end of the password after the transformation
                // changes.
                et_passwd.setSelection(et_passwd.getText().length());
            }
        });


        iv_show_confirmpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isHidePsd2) {
                    isHidePsd2 = false;
                    iv_show_confirmpsd.setImageResource(R.drawable.login_psd_show);
                } else {
                    isHidePsd2 = true;
                    iv_show_confirmpsd.setImageResource(R.drawable.login_psd_hide);
                }
                et_prPasswd.setTransformationMethod((!isHidePsd2) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_prPasswd.setSelection(et_prPasswd.getText().length());
            }
        });

        tv_protocol = (TextView) findViewById(R.id.tv_realname_auth_protocol);
        tvPrivacyPolicy = (TextView) findViewById(R.id.tv_realname_privacy_policy);
        check_protocol = (CheckBox) findViewById(R.id.check_realname_auth_protocol);

        // Both links open WeekReportActivity with a page under the base URL from BuildTypesUtils.
        tv_protocol.setOnClickListener(new BaseOnClickListener(RegisterActivity.this) {
            @Override
            public void OnAnimClick(View v) {
                Intent rgIn = new Intent(RegisterActivity.this, WeekReportActivity.class);
                String url = BuildTypesUtils.getWeekReportUrl() + "user/userRegisterAgreementTwo";
                rgIn.putExtra("url", url);
                startActivity(rgIn);
            }
        });

        tvPrivacyPolicy.setOnClickListener(new BaseOnClickListener(RegisterActivity.this) {
            @Override
            public void OnAnimClick(View v) {
                Intent rgIn = new Intent(RegisterActivity.this, WeekReportActivity.class);
                String url = BuildTypesUtils.getWeekReportUrl() + "privacy/init";
                rgIn.putExtra("url", url);
                startActivity(rgIn);
            }
        });

    }

    /**
     * If the URL is empty, setUrl is skipped and the dialog keeps its own URL. Both buttons only
     * close the dialog.
     */
    private void showProtocolH5Dialog(String url) {
        final LoadH5UrlDialog dialog = new LoadH5UrlDialog(this);
        if (!TextUtils.isEmpty(url)) {
            dialog.setUrl(url);
        }
        dialog.setOnDialogClick(new LoadH5UrlDialog.OnDialogClick() {
            @Override
            public void clickOK() {
                dialog.dismiss();
            }

            @Override
            public void clickErr() {
                dialog.dismiss();
            }
        })
                .show();
    }

    /**
     * Confirming ticks the protocol checkbox and cancelling unticks it, so the dialog's answer
     * decides whether registration may proceed.
     */
    private void showProtocolDialog(String title, int resId, boolean isHtmlResource, boolean isShowBtn) {
        final ProtocolDialog dialog = new ProtocolDialog(this, title, resId, isHtmlResource, isShowBtn);
        dialog.showTitle(false);
        dialog.setOnDialogClick(new ProtocolDialog.OnDialogClick() {
            @Override
            public void clickOK() {
                check_protocol.setChecked(true);
                dialog.dismiss();
            }

            @Override
            public void clickErr() {
                check_protocol.setChecked(false);
                dialog.dismiss();
            }
        })
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_auth:
                // These are the same first three phone checks as in checkData. Requesting a code
                // needs only a valid phone number.
                String phone = et_phone.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.toast_check_phone_is_null, false); // 手机号码为空
                    return;
                }
                if (phone.length() < 11) { // 检测手机号码合法性
                    showToast(R.string.toast_check_phone_length_error, false); // 手机号码长度不对
                    return;
                }
                if (RegexUtils.compileExChar(phone)) {
                    showToast(R.string.toast_check_password_input_error, false);
                    return;
                }


                // getAccount must run first, because the request uses MOBILE_NO as the account
                // number.
                getAccount();

                addParams("accountNo", MOBILE_NO);
                sendRequestForCallback("sendMSGHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.btn_register:
                // The protocol checkbox is checked before any field is validated.
                if (!check_protocol.isChecked()) {
                    showToast("请阅读并勾选《示例支付用户注册服务协议》及《隐私政策》", false);
                    return;
                }

                if (checkData()) {
                    getAccount();
                    addParams("accountNo", MOBILE_NO); // 账号
                    addParams("pwd", et_passwd.getText().toString()); // 用户密码
                    addParams("rePwd", et_prPasswd.getText().toString()); // 确认密码
                    addParams("verifyCode", et_auth.getText().toString()); // 短信验证码

                    sendRequestForCallback("userRegisterHandler", R.string.progress_dialog_text_loading);
                    // The callback is set after the request is sent. onDialogClick does nothing
                    // here.
                    setDialogCallback(this);
                }
                break;
        }
    }

    /**
     * 校验输入数据
     */

    public boolean checkData() {
        // Checks run in a fixed order. The first failing check shows its toast and returns false,
        // so the user sees one error at a time.
        String phone = et_phone.getText().toString().replace(" ", "");
        String password = et_passwd.getText().toString();
        String rePassword = et_prPasswd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_check_phone_is_null, false); // 手机号码为空
            return false;
        }
        if (phone.length() < 11) { // 检测手机号码合法性
            showToast(R.string.toast_check_phone_length_error, false); // 手机号码长度不对
            return false;
        }
        if (RegexUtils.compileExChar(phone)) {
            showToast(R.string.toast_check_password_input_error, false);
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.toast_check_password_is_null, false);
            return false;
        }
        // Lengths outside 6–16 are rejected here, before the character rules below.
        if (password.length() < 6 || password.length() > 16) {
            showToast(R.string.toast_check_password_length_error, false);
            return false;
        }
        if (TextUtils.isEmpty(rePassword)) {
            showToast(R.string.toast_check_repassword_is_null, false);
            return false;
        }
        if (rePassword.length() < 6 || rePassword.length() > 16) {
            showToast(R.string.toast_check_repassword_length_error, false);
            return false;
        }
        if (RegexUtils.compileExChar(password) || RegexUtils.compileExChar(rePassword)) {
            showToast(R.string.toast_check_password_input_error, false);
            return false;
        }
        // The password must be 6–16 letters and digits and must contain both. "123456" and
        // "abcdef" fail, while "abc123" passes.
        if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")
                || !rePassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
            showToast(R.string.toast_check_password_input_rule, false);
            return false;
        }
        if (!rePassword.equals(password)) {
            showToast(R.string.toast_check_password_is_not_equals, false);
            return false;
        }
        if (TextUtils.isEmpty(et_auth.getText().toString())) {
            showToast("请输入短信验证码", false);
            return false;
        }
        // Only codes shorter than 6 characters are rejected. Longer input passes this check.
        if (et_auth.getText().toString().length() < 6) {
            showToast("短信验证码为6位", false);
            return false;
        }
        return true;
    }

    public void getAccount() {
        String phone = et_phone.getText().toString().replace(" ", "");
        // Writes the phone number without spaces into the inherited MOBILE_NO, which both requests
        // send as accountNo.
        MOBILE_NO = phone;
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {

        LogUtils.loge("jsonData=" + jsonData.toString());
        try {
            // A reply without "code" or "desc" throws JSONException. It is only printed, and
            // nothing is shown to the user.
            String code = jsonData.getString("code");
            String desc = jsonData.getString("desc");

            // On "0000", registration shows a success dialog and closes the activity, while the
            // SMS request shows a notice.
            if (code.equals("0000")) {
                if (tag.equals("userRegisterHandler")) {
                    showDialogIntMsgAndFinish(R.string.text_send_register_success, true);
                } else if (tag.equals("sendMSGHandler")) {
                    // The countdown start is handed to the dialog helper as a Runnable rather than
                    // being started directly.
                    showDialogIntMsgfinishRunnable(R.string.text_send_auth_code_success, false, new Runnable() {
                        @Override
                        public void run() {
                            RegisterActivity.this.timerUtils.start();
                        }
                    });
                }

            } else {
                if (tag.equals("userRegisterHandler")) {
                    // For registration, code 8048 sends the user to SecondRegisterActivity and
                    // closes this screen. Every other failure shows its description in a toast.
                    if ("8048".equals(code)) {
                        startActivity(SecondRegisterActivity.class);
                        finish();
                    } else {
                        showToast(desc, false);
                    }

                } else {
                    showToast(desc, false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    public void onDialogClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the value to 0 makes any later tick take the reset branch, which calls
        // timerUtils.stop().
        authCodeSecond = 0;
        // The screen listener registered in onCreate is released here.
        screenListener.unregisterListener();
    }
}
