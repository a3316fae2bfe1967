/*
 * Screen for resetting a forgotten password by phone number. The user enters a phone number, asks
 * for a verification code, then submits the code with a new password typed twice. onClick checks
 * the input and sends one of two tagged requests, and onSimpleBack handles the reply according to
 * its tag. A successful code request starts a TimerUtils that sends what-273 messages to mHandler,
 * which counts authCodeSecond down on btn_auth and turns the button back on at zero. A screen
 * listener restarts the timer when the screen turns off, and onDestroy stops the timer, the
 * handler and the listener.
 */
package cn.com.selledex.shoufubao.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.RegexUtils;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;
import cn.com.selledex.shoufubao.utils.ScreenListener;
import cn.com.selledex.shoufubao.utils.TimerUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends AbstractBaseActivity implements View.OnClickListener {

    /**
     * Accepts 6 to 16 ASCII letters or digits. The two lookaheads reject strings made only of
     * digits or only of letters, so "abc123" matches but "123456" and "abcdef" do not.
     */
    public static final String REGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private String account;
    private String authCode;
    private String password;
    private String rePassword;
    /**
     * mHandler lowers this by one on each countdown message and sets it back to 90 when it runs
     * out.
     */
    private int authCodeSecond = 90;    //倒计时时间
    /**
     * True while the first password field is masked, and flipped by the iv_showpsd click handler.
     * isHidePsd2 does the same for the confirmation field.
     */
    private boolean isHidePsd1 = true;
    private boolean isHidePsd2 = true;
    /**
     * Created only after a successful code request, so it is null until then. onDestroy and
     * onScreenOff check for null before using it.
     */
    private TimerUtils timerUtils;
    private TextView btn_auth;
    private EditText et_password;
    private EditText et_rePassword;
    private EditText et_phone;
    private EditText et_auth_code;
    private ImageView iv_showpsd;
    private ImageView iv_show_confirmpsd;
    private ImageView iv_finish;
    private Button btn_comit;

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        // getString throws JSONException when code or desc is missing. That exception is caught
        // below, so no branch runs.
        try {
            String code = jsonData.getString("code");
            String desc = jsonData.getString("desc");
            // "0000" means success. Any other code shows the server's desc as a toast, whichever
            // request it answers.
            if (code.equals("0000")) {
                // These tags match the ones passed to sendRequestForCallback in onClick.
                if (tag.equals("forgetPwdHandler")) {
                    showDialogIntMsgAndFinish(R.string.text_send_edit_pwd_success, true);
                } else if (tag.equals("forgetPwdSendMSGHandler")) {
                    // Turns on code entry and starts a new TimerUtils whose messages carry what
                    // 273, the value mHandler counts down on.
                    et_auth_code.setEnabled(true);
                    timerUtils = new TimerUtils(mHandler);
                    timerUtils.setWhat(273);
                    timerUtils.start();
                }

            } else {
                showToast(desc, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarColor(this, R.color.white);
        RxBarTool.StatusBarLightMode(this);
        setContentView(R.layout.activity_forget_pwd);
        // Binding must come after setContentView, and init() then looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and clears queued messages so no countdown step touches btn_auth after
        // the activity is gone. The screen listener is unregistered as well.
        if (timerUtils != null) {
            timerUtils.stop();
        }
        mHandler.removeCallbacksAndMessages(null);
        screenListener.unregisterListener();
        super.onDestroy();
    }

    public void init() {
        iv_finish = findViewById(R.id.iv_finish);
        // BaseOnClickListener delivers the click through OnAnimClick, which here just closes the
        // screen.
        iv_finish.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                finish();
            }
        });

        et_password = findViewById(R.id.et_passwd);
        et_rePassword = findViewById(R.id.et_prPasswd);
        iv_showpsd = findViewById(R.id.iv_showpsd);
        iv_showpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mask flag and the icon: the show icon while the text is visible, the
                // hide icon while it is masked.
                if (isHidePsd1) {
                    isHidePsd1 = false;
                    iv_showpsd.setImageResource(R.drawable.login_psd_show);
                } else {
                    isHidePsd1 = true;
                    iv_showpsd.setImageResource(R.drawable.login_psd_hide);
                }
                et_password.setTransformationMethod(!isHidePsd1 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());//显示或隐藏密码
                // Switching the transformation method can move the cursor, so it is put back at
                // the end of the text.
                et_password.setSelection(et_password.getText().length());
            }
        });

        iv_show_confirmpsd = findViewById(R.id.iv_show_confirmpsd);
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
                et_rePassword.setTransformationMethod(!isHidePsd2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());//显示或隐藏密码
                et_rePassword.setSelection(et_rePassword.getText().length());
            }
        });

        btn_auth = findViewById(R.id.btn_auth);
        et_phone = findViewById(R.id.et_phone);
        et_auth_code = findViewById(R.id.et_auth);
        btn_comit = findViewById(R.id.btn_comit);
        btn_comit.setOnClickListener(this);

        btn_auth.setOnClickListener(this);

        // Only screen-off does more than log: it calls restart() on an existing timer and leaves
        // authCodeSecond unchanged.
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onUserPresent() {
                Logger.e("onUserPresent","onUserPresent");
            }

            @Override
            public void onScreenOn() {
                Logger.e("onScreenOn","onScreenOn");
            }

            @Override
            public void onScreenOff() {
                Logger.e("onScreenOff","onScreenOff");
                if (timerUtils != null) {
                    timerUtils.restart();
                }
            }
        });


        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count of 0 or 1 means one character was deleted or typed. setText below
                // re-enters this callback with count equal to the new text's length, so the
                // formatted text is not formatted again.
                if (count == 1 || count == 0) {
                    // Spaces are stripped and put back in a 3-4-4 layout: "1381234" becomes "138
                    // 1234" and "13812345678" becomes "138 1234 5678".
                    String tel = et_phone.getText().toString().replace(" ", "");
                    if (tel.length() <= 3) {
                        // With three or fewer digits, a four-character text means a separator is
                        // left over, such as "138 " after a digit is deleted, so the text is reset
                        // to the bare digits.
                        if (s.toString().length() == 4) {
                            et_phone.setText(tel);
                        }
                    }
                    if (tel.length() > 3 && tel.length() < 8) {
                        et_phone.setText(tel.substring(0, 3) + " " + tel.substring(3, tel.length()));
                    }
                    if (tel.length() > 7) {
                        et_phone.setText(tel.substring(0, 3) + " " + tel.substring(3, 7) + " " + tel.substring(7, tel.length()));

                    }
                    // Replacing the text moves the cursor, so it is placed at the end.
                    et_phone.setSelection(et_phone.getText().toString().length());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_auth: //发送验证码
                // The spaces added by the phone formatter are removed before the number is checked
                // and sent.
                account = et_phone.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(account)) {
                    showToast(et_phone.getHint().toString(), false);
                    return;
                }
                // Only a lower bound is checked here. Shorter input gets a toast, and no request
                // is sent.
                if (account.length() < 11) {
                    showToast("手机号码必须为11位", false);
                    return;
                }

                if (RegexUtils.compileExChar(account)) {
                    showToast(R.string.toast_check_password_input_error, false);
                    return;
                }
                // The account is stored in the inherited MOBILE_NO and added as accountNo before
                // the tagged request. The reply is handled in onSimpleBack under the same tag.
                MOBILE_NO = account;
                addParams("accountNo", account);
                sendRequestForCallback("forgetPwdSendMSGHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.btn_comit: //提交
                account = et_phone.getText().toString().replace(" ", "");
                MOBILE_NO = account;
                if (TextUtils.isEmpty(account)) {
                    showToast(et_phone.getHint().toString(), false);
                    return;
                }
                if (account.length() < 11) {
                    showToast("手机号码必须为11位", false);
                    return;
                }
                if (RegexUtils.compileExChar(account)) {
                    showToast(R.string.toast_check_password_input_error, false);
                    return;
                }

                // Checks run in a fixed order, and the first failure shows its toast and returns.
                // The order is: phone, then the code's presence and six-character minimum, then
                // the password's presence and length, then REGEX on both passwords, then the
                // confirmation's presence and length, then equality.
                if (TextUtils.isEmpty(et_auth_code.getText())) {
                    showToast(et_auth_code.getHint().toString(), false);
                    return;
                }
                if (et_auth_code.getText().length() < 6) {
                    showToast("验证码必须为6位", false);
                    return;
                }
                authCode = et_auth_code.getText().toString();
                password = et_password.getText().toString();
                rePassword = et_rePassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showToast(et_password.getHint().toString(), false);
                    return;
                }
                if (password.length() < 6 || password.length() > 16) {
                    showToast(R.string.toast_check_repassword_length_error, false);
                    return;
                }
                // The pattern is applied to both fields before the confirmation's own emptiness
                // check, so an empty confirmation gets this pattern toast rather than its hint.
                if (!password.matches(REGEX) || !rePassword.matches(REGEX)) {//密码正则表达式判断是否包含数字和字母
                    showToast("密码必须是6-16位字母和数字组合", false);
                    return;
                }

                if (TextUtils.isEmpty(rePassword)) {
                    showToast(et_rePassword.getHint().toString(), false);
                    return;
                }
                if (rePassword.length() < 6 || rePassword.length() > 16) {
                    showToast(R.string.toast_check_repassword_length_error, false);
                    return;
                }
                if (!password.equals(rePassword)) {
                    showToast(R.string.toast_check_password_is_not_equals, false);
                    return;
                }
                // Only the first password is sent as newPwd; its equality with the confirmation
                // was checked above.
                addParams("accountNo", account);
                addParams("authCode", authCode);
                addParams("newPwd", password);
                sendRequestForCallback("forgetPwdHandler", R.string.progress_dialog_text_loading);
                break;
        }
    }

    /**
     * Each what-273 message shows the remaining seconds and keeps btn_auth disabled. Starting from
     * 90, it shows "90s" down to "1s". The next message restores the label, turns the button back
     * on, resets the count to 90 and stops the timer.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 273) {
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
            }
        }
    };
    /**
     * Created with the activity as its context. init() starts it and onDestroy unregisters it.
     */
    private ScreenListener screenListener = new ScreenListener(this);

}
