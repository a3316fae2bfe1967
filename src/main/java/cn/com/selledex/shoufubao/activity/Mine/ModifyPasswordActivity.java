/*
 * Lets the logged-in user change the login password and request an SMS code. ButterKnife fills the
 * view fields and routes the two clicks to getAuthCode and modifyPwd; both send requests whose
 * replies come back to onSimpleBack by tag. A successful code request starts a one-second Timer
 * whose ticks post to mHandler, which runs a 90-second countdown on the code button and cancels
 * the timer at the end. onDestroy stops the timer and drops queued ticks.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.SwitchToggleView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordActivity extends AbstractBaseActivity {
    EditText etPasswd;
    SwitchToggleView stv;
    EditText etNewPassword;
    EditText etReNewPassword;
    EditText etAuth;
    TextView tvAuth;
    Button btnModify;

    private String reNewPassword;
    private String newPassword;
    private String oldPassword;

    private Timer mTimer;  //验证码倒计时定时器
    /**
     * Counts down from 90; it is reset to 90 when the countdown ends so the next request starts
     * afresh.
     */
    private int authCodeSecond = 90;    //验证码倒计时秒数
    /**
     * Created on the main thread, so Timer ticks, which run on the Timer's own thread, reach the
     * views through this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 273) {
                // Each tick shows the remaining seconds then decrements: the first tick shows 90s,
                // the ninetieth 1s, and the ninety-first restores the button and stops the timer.
                if (authCodeSecond >= 1){
                    tvAuth.setText(authCodeSecond + "s");
                    tvAuth.setClickable(false);  //设为不可点击
                    tvAuth.setEnabled(false);
                    authCodeSecond--;
                }else {
                    tvAuth.setText("获取验证码");
                    tvAuth.setClickable(true);  //设为可点击
                    tvAuth.setEnabled(true);
                    authCodeSecond = 90;
                    mTimer.cancel();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,R.string.text_modify_password);
        setIvRightShow(false);
        setLeftPreShow(true);
        stv.setSwitchBackground(R.drawable.bg_switch_black);
        stv.setSwitchBackground2(R.drawable.bg_switch_gray);
        stv.setSwitchSlide(R.drawable.icon_switch_slide);
        //设置下划线
        tvAuth.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        tvAuth.getPaint().setAntiAlias(true);

        stv.setOnSwitchListener(new SwitchToggleView.OnSwitchListenr() {
            @Override
            public void onSwitchChanged(boolean isOpened) {
                // The switch only reveals or masks the old-password field; setSelection puts the
                // cursor back at the end after the transformation change.
                if(isOpened){
                    etPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPasswd.setSelection(etPasswd.getText().length());
            }
        });
    }


    /**
     * 获取验证码
     */
    public void getAuthCode() {
        // Sends only the account number; the reply arrives in onSimpleBack under sendMSGHandler.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("sendMSGHandler",R.string.progress_dialog_text_loading);
    }

    public void modifyPwd() {
        oldPassword = etPasswd.getText().toString();
        newPassword = etNewPassword.getText().toString();
        reNewPassword = etReNewPassword.getText().toString();
        // Checks run in order and stop at the first failure, so only one toast appears.
        if (TextUtils.isEmpty(oldPassword)){
            showToast("请输入原密码",false);
            return;
        }else if (TextUtils.isEmpty(newPassword)){
            showToast("请输入新密码",false);
            return;
        } else if (newPassword.length()< 6 || newPassword.length()>16){
            showToast("新密码长度必须为6到16位",false);
            return;
        }else if(!newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")
                || (!TextUtils.isEmpty(reNewPassword)
                && !reNewPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$"))){
            // The pattern accepts 6 to 16 letters and digits that are neither all digits nor all
            // letters: abc123 passes, 123456 and abcdef fail. The confirmation is tested against
            // it only when non-empty, so an empty one reaches the next check.
            showToast("新密码必须包含字母和数字",false);
            return;
        } else if (TextUtils.isEmpty(reNewPassword)){
            showToast("请再次输入新密码",false);
            return;
        } else if (reNewPassword.length()< 6 || reNewPassword.length()>16){
            showToast("确认新密码长度必须为6到16位",false);
            return;
        }else if (!newPassword.equals(reNewPassword)){
            showToast(R.string.toast_check_password_is_not_equals,false);
            return;
        }
        // Reached only when every check passes; old, new and confirmed passwords go out together
        // under the resetPwdHandler tag.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("oldPwd", oldPassword);
        addParams("newPwd", newPassword);
        addParams("newPwdR", reNewPassword);
        sendRequestForCallback("resetPwdHandler",R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        try {
            // A reply lacking code or desc throws JSONException, which is only printed, so the
            // user sees no message.
            String code = jsonData.getString("code");
            String desc = jsonData.getString("desc");
            if(code.equals("0000")){
                if(tag.equals("sendMSGHandler")){
                    showDialogIntMsgfinishRunnable(R.string.text_send_auth_code_success,false, new Runnable() {
                        @Override
                        public void run() {
                            // The timer starts only after the success dialog's runnable runs; the
                            // first tick comes one second later, then one per second.
                            mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(273);
                                }
                            }, 1000,1000); // 延时1000ms，间隔1000ms
                        }
                    });
                } else if (tag.equals("resetPwdHandler")){
                    showDialogStrMsgAndFinish("修改成功", true);
                }
            }else{
                showToast(desc, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and removing queued ticks keeps mHandler from updating tvAuth after
        // the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeMessages(273);
        super.onDestroy();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
