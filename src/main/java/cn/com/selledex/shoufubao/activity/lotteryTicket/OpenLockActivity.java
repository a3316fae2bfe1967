/*
 * Fetches an unlock password for a lottery device and shows it with a live countdown of how long
 * it stays valid. onCreate reads the device id from the intent and sends unlockLotteryPass at
 * once. A success reply puts the password into the code field, stores its lifetime in seconds and
 * starts a TimerUtils that posts messages with what 273 to mHandler. Each message shows the
 * remaining seconds and counts down by one; at zero the handler shows that the key has expired and
 * stops the timer. onDestroy cancels the timer and clears pending messages.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.lotteryTicket.entity.OpenLockEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimerUtils;
import cn.com.selledex.shoufubao.views.CodeEditText;

import com.google.gson.Gson;

import org.json.JSONObject;

public class OpenLockActivity extends AbstractBaseActivity {

    CodeEditText codeEditText;
    private String did;
    TextView tv_countdown;
    /**
     * Seconds left before the password expires; the reply writes it and the handler decrements it
     * on each timer message.
     */
    private int authCodeSecond;
    private TimerUtils timerUtils;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openlock);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "开锁");
        setLeftPreShow(true);
        setIvRightShow(false);
        did = getIntent().getStringExtra("did");
        timerUtils = new TimerUtils(mHandler);
        // The timer and the handler must agree on what value 273, or the handler ignores the
        // ticks.
        timerUtils.setWhat(273);
        initData();
    }

    private void initData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("deviceId", did);
        sendRequestForCallback("unlockLotteryPass", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("unlockLotteryPass".equals(tag)) {
            LogUtils.loge("下一步");
            OpenLockEntity en = new Gson().fromJson(jsonData.toString(), OpenLockEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                // A "0000" reply with no resultBean shows a retry toast instead of a password.
                if (en.getResultBean() != null) {
                    codeEditText.setText(en.getResultBean().getPass());
                    authCodeSecond = en.getResultBean().getTime();
                    timerUtils.start();
                } else {

                    showToast("暂无数据，请稍后重试", true);
                }
            } else {
                showToast(en.getDesc(), true);
            }
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 273) {
                // For a lifetime of 3, successive messages show 3, 2 and 1, and the fourth shows
                // the expired text and stops the timer.
                if (authCodeSecond >= 1) {
                    tv_countdown.setText("此秘钥将在" + authCodeSecond + "秒后失效");
                    authCodeSecond--;
                } else {
                    tv_countdown.setText("此秘钥已失效");
                    timerUtils.stop();
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing the handler here keeps ticks from updating views after
        // the activity is destroyed.
        if (timerUtils != null)
            timerUtils.cancle();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
