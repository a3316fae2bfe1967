/*
 * Handles the SMS step of password recovery. It shows the phone passed in, masked when it has 11
 * characters, runs a resend countdown and submits the code once the code box reports it is
 * complete. A TimerUtils is built on mHandler and set to message code 273, the code mHandler
 * handles. Each such message updates the resend label and counts authCodeSecond down until it
 * resets and stops the timer. Replies arrive in onSuccess by tag: an accepted resend starts the
 * countdown, and a verified code opens the new-password screen. Turning the screen off restarts
 * the timer, and onDestroy unregisters the screen listener that onCreate began.
 */
package cn.com.selledex.shoufubao.activity.forgotpwd;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;
import cn.com.selledex.shoufubao.utils.ScreenListener;
import cn.com.selledex.shoufubao.utils.TimerUtils;
import cn.com.selledex.shoufubao.views.CodeEditText;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:忘记密码输入验证码的界面
 */
public class MerchartForgotPwdGetCodeActivity extends AbstractBaseActivity {

    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.et_sms_code)
    CodeEditText codeEditText;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_againget_phone)
    TextView tv_againget_phone;
    @BindView(R.id.tv_nogetcode)
    TextView tv_nogetcode;

    /**
     * These two fields are filled from the launching intent's extras and sent with every code
     * request; getStringExtra leaves a field null when its extra is absent.
     */
    private String accountNo;//代理商账号
    private String merchartPhone;//代理商手机号
    private TimerUtils timerUtils;
    private ScreenListener screenListener = new ScreenListener(this);//屏幕亮灭监听
    /**
     * Seconds left in the resend countdown. The handler counts it down and resets it to 60, and
     * onDestroy sets it to zero.
     */
    private int authCodeSecond = 60;//60s

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 273:
                    // Trace from 60: over 60 messages the label shows 60, 59, … 1 with the link
                    // disabled. The 61st message finds 0, so it re-enables the link, restores 60
                    // and stops the timer.
                    if (authCodeSecond >= 1) {
                        tv_againget_phone.setText("重新获取(" + authCodeSecond + ")s");
                        tv_againget_phone.setClickable(false);
                        tv_againget_phone.setEnabled(false);
                        authCodeSecond--;
                    } else {
                        tv_againget_phone.setText("获取验证码");
                        tv_againget_phone.setClickable(true);
                        tv_againget_phone.setEnabled(true);
                        authCodeSecond = 60;
                        timerUtils.stop();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarColor(this, R.color.white);
        RxBarTool.StatusBarLightMode(this);
        setContentView(R.layout.activity_dls_forgotpwd_getcode);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "更换手机号");
        setLeftPreShow(true);
        setIvRightShow(false);
        tv_nogetcode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //获取传输过来的值
        accountNo = getIntent().getStringExtra("accountNo");
        merchartPhone =
                getIntent().getStringExtra("merchartPhone");
        // The phone is masked only when it has exactly 11 characters; empty values and other
        // lengths are shown as they are. For 13800001234 the text ends in 138****1234.
        if (TextUtils.isEmpty(merchartPhone) || 11 != merchartPhone.length()) {
            tv_phone.setText("已发送短信验证码至" + merchartPhone);
        } else {
            tv_phone.setText("已发送短信验证码至" + merchartPhone.substring(0, 3) + "****" + merchartPhone.substring(7, merchartPhone.length()));
        }
        //验证码倒计时
        timerUtils = new TimerUtils(mHandler);
        timerUtils.setWhat(273);
        // The first code was already requested by the account screen, so the countdown starts at
        // once, but only when an account was passed in.
        if (!TextUtils.isEmpty(accountNo)) {
            //发送短信倒计时
            timerUtils.start();
        }
        //验证验证码
        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence s, int len) {
                // Fires when the code box reports completion. The entered code goes out as
                // authCode, with the stored account and phone, under the tag
                // forgetPwdCodeTwoHandler.
                String smsCentent = s.toString();
                //发送请求
                addParams("accountNo", accountNo);
                addParams("mobile", merchartPhone);
                addParams("authCode", smsCentent);
                sendRequestForCallback("forgetPwdCodeTwoHandler", R.string.progress_dialog_text_loading);
            }
        });

        //监听锁屏事件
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
                //锁屏后重新计时
                timerUtils.restart();
            }
        });
        //退出
        iv_finish.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                finish();
            }
        });
        //使用其他方式
        tv_nogetcode.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                Intent intent =
                        new Intent(MerchartForgotPwdGetCodeActivity.this, MerchartForgetPwdOtherWayActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新获取验证码
        tv_againget_phone.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                if (!TextUtils.isEmpty(accountNo)) {
                    addParams("accountNo", accountNo);
                    sendRequestForCallback("forgetPwdCodeFirstHandler", R.string.progress_dialog_text_loading);
                }
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // equals is called on tag, so tag must be non-null here.
        if (tag.equals("forgetPwdCodeFirstHandler")) {
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    //开始倒计时
                    timerUtils.start();
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("forgetPwdCodeTwoHandler".equals(tag)) {
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    Intent intent = new Intent(this, MerchartForgotPwdSetNewPwdActivity.class);
                    intent.putExtra("accountNo", accountNo);
                    startActivity(intent);
                    // This screen finishes after opening the next one, so going back from the
                    // new-password screen does not return to code entry.
                    finish();
                } else if ("7038".equals(code)) {
                    showToast("验证码不正确，请稍候重试", true);
                } else {
                    showToast(desc, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the counter at zero, a timer message that still arrives after destruction takes the
        // reset branch and stops the timer.
        authCodeSecond = 0;
        screenListener.unregisterListener();
    }
}
