/*
 * Sends the agent's reward setting to the server after an SMS code check, using the target agent,
 * amount, account and phone passed in the starting intent. On the first resume it requests an SMS
 * code for the user's real phone. A successful send starts timerUtils, whose messages drive the
 * countdown on the resend button through mHandler. Typing the full code opens a confirm dialog.
 * Confirming posts the setting together with the code, and a "0000" reply closes the screen.
 * authCodeSecond is shared by mHandler and onDestroy.
 */
package cn.com.selledex.shoufubao.activity.RewardSet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.RxTools.RewardDispatchDialog;
import cn.com.selledex.shoufubao.utils.ScreenListener;
import cn.com.selledex.shoufubao.utils.TimerUtils;
import cn.com.selledex.shoufubao.views.CodeEditText;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardDiapatchSetGetCodeActivity extends AbstractBaseActivity {

    @BindView(R.id.et_code)
    CodeEditText codeEditText;
    private String money, agentNo, accountNo;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private String phone;
    private TimerUtils timerUtils;
    private ScreenListener screenListener = new ScreenListener(this);
    @BindView(R.id.tv_againget_phone)
    TextView tv_againget_phone;
    /**
     * Seconds left before the code can be requested again. mHandler lowers it by one on each tick
     * and puts it back to 60 when it runs out.
     */
    private int authCodeSecond = 60;


    private RewardDispatchDialog rewardDispatchDialog;
    /**
     * Keeps the automatic SMS to one per activity instance, because onResume runs again each time
     * the screen comes back.
     */
    private boolean firstCodeSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_dispatch_getcode);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "奖励发放设置");
        setLeftPreShow(true);
        setIvRightShow(false);

        accountNo = getIntent().getStringExtra("accountNo");
        agentNo = getIntent().getStringExtra("agentNo");
        money = getIntent().getStringExtra("money");
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        timerUtils = new TimerUtils(mHandler);
        // 273 is the what value that mHandler checks for, so the timer's messages have to carry
        // the same number to move the countdown.
        timerUtils.setWhat(273);
        // 验证码输入完成监听，验证码输入完成回调onTextFinish() 方法
        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence text, int size) {
                // The target agent number is passed as the dialog's account, and the typed code
                // goes with it so the confirm button can send it.
                showRewardConfirmDialog(agentNo, money, text);
            }
        });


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
                // Only the screen-off event acts on the timer. The other two callbacks just log.
                timerUtils.restart();
            }
        });
    }

    /**
     * The dialog is built only while the field is null, so finishing the code again while the
     * dialog is open does nothing. Cancelling the dialog sets the field back to null, which lets a
     * later code entry open a new one.
     */
    private void showRewardConfirmDialog(String account, final String money, final CharSequence con) {
        if (rewardDispatchDialog == null) {
            rewardDispatchDialog = new RewardDispatchDialog(this, false, account, money, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    rewardDispatchDialog = null;
                }
            });
            rewardDispatchDialog.getTv_cancle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardDispatchDialog.cancel();
                    // Cancel closes the dialog, and its cancel listener clears the field. It also
                    // closes this activity, which returns the user to the list screen.
                    finish();
                }
            });
            rewardDispatchDialog.getTv_confirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardDispatchDialog.cancel();
                    rewardDispatchDialog = null;
                    // The request sends the account from the intent, the target agent, the amount
                    // text and the code as typed. The reply is handled in onSuccess under this
                    // same tag.
                    addParams("accountNo", accountNo);
                    addParams("agentNo", agentNo);
                    addParams("rewardAmount", money);
                    addParams("authCode", con.toString());
                    sendRequestForCallback("agentRewardSettingHandler", R.string.progress_dialog_text_loading);
                }
            });
            rewardDispatchDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first SMS goes out on resume, and only when the user has a real phone on record.
        // Later resumes do not send it again.
        if (!firstCodeSent && !TextUtils.isEmpty(SfbApplication.mUser.getAgentRealPhone())) {
            firstCodeSent = true;
            sendMsg();
        }

        // The click listener is set again on every resume. The resend works only while the user
        // has a real phone on record.
        tv_againget_phone.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (!TextUtils.isEmpty(SfbApplication.mUser.getAgentRealPhone())) {
                    sendMsg();
                }
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void sendMsg() {
        // The real phone number goes under the key "accountNo", which is a different value from
        // the accountNo field used in the reward request.
        addParams("accountNo", SfbApplication.mUser.getAgentRealPhone());
        sendRequestForCallback("sendMSGHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("sendMSGHandler")) {
            try {
                // The countdown starts only after the server accepts the send. On any other code
                // the server's desc is shown and the button stays enabled.
                if ("0000".equals(jsonData.getString("code"))) {
                    timerUtils.start();
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("agentRewardSettingHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Toast.makeText(this, "奖励发放成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if ("7037".equals(jsonData.getString("code"))) {
                    showToast(jsonData.getString("desc"), false);
                } else {
                    showToast(jsonData.getString("desc"), true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Starting from 60, the first tick shows "重新获取(60)s", disables the button and leaves
            // 59. The tick that finds 0 turns the button back on, resets the count to 60 and stops
            // the timer, so one full countdown takes 61 ticks.
            if (msg.what == 273) {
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

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the count to zero sends any tick handled after this into the else branch, which
        // stops the timer.
        authCodeSecond = 0;
        screenListener.unregisterListener();
    }
}
