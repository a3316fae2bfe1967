/*
 * Shows the subsidy grant screen. It fills labels from intent extras, lets the user request an SMS
 * verification code, and then submits the grant. Both buttons post a tagged request through
 * sendRequestForCallback, and onSuccess branches on that same tag to react. After a code is sent,
 * timerUtils drives mHandler, which counts authCodeSecond down on the auth button and re-enables
 * the button when the count runs out. A successful submission sets result code 11 and closes the
 * activity once the dialog is clicked.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.TimerUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营销补贴--补贴发放页
 */
public class MarketGrantActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_fenrun_zhye)
    TextView tv_fenrun_zhye;
    @BindView(R.id.tv_grant_money)
    TextView tv_grant_money;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.btn_auth)
    TextView btn_auth;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.lv)
    ListView lv;

    private ArrayAdapter<String> arr_adapter;

    private TimerUtils timerUtils;
    /**
     * Seconds left in the resend countdown. mHandler lowers it by one per tick and restores it to
     * 90 when it runs out.
     */
    private int authCodeSecond = 90;

    private String withdrawBalance;
    private String realPhoneNo;
    private String selectmoney;
    /**
     * Copied from intent extras in onCreate and sent unchanged as idList, startDate and endDate on
     * submit.
     */
    private String select_id, endDate, startDate;

    private List<String> select_user = new ArrayList<>();

    /**
     * Left empty; replies for this screen are handled in onSuccess by request tag.
     */
    @Override
    protected void onBack(JSONObject resultBean, String requestTag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String requestTag) {
        super.onSuccess(jsonData, requestTag);

        // Each tag here matches the one passed to sendRequestForCallback, so each branch handles
        // the reply to one button.
        if ("marketingProfitSendMessageHandler".equals(requestTag)) {
            try {
                // Only code "0000" counts as success; any other code shows the server's desc as a
                // toast.
                if ("0000".equals(jsonData.getString("code"))) {
                    showDialogIntMsgfinishRunnable(R.string.text_send_auth_code_success, false, new Runnable() {
                        @Override
                        public void run() {
                            // Runs from the dialog's callback, so the countdown starts only after
                            // the success message is shown.
                            timerUtils.start();//显示验证码发送成功以后再开始计时
                        }
                    });
                } else {
                    showToast(jsonData.getString("desc"), false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("marketingProfitSaveNewHandler".equals(requestTag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    // The callback is registered before the dialog is shown, so clicking the
                    // dialog returns result 11 to the caller and closes this screen.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            setResult(11);
                            finish();
                        }
                    });
                    showDialogStrMsgAndReQuest(jsonData.getString("desc"));
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_grant);
        initCustomActionBar(R.layout.include_header, "营销补贴");
        ButterKnife.bind(this);

        setLeftPreShow(true);
        setIvRightShow(false);

        // Any of these extras may be absent; the label updates below are skipped for empty or null
        // values, which leaves the layout's own text.
        withdrawBalance = getIntent().getStringExtra("withdrawBalance");
        realPhoneNo = getIntent().getStringExtra("realPhoneNo");
        selectmoney = getIntent().getStringExtra("selectmoney");
        select_id = getIntent().getStringExtra("select_id");
        select_user = getIntent().getStringArrayListExtra("select_user");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        if (!TextUtils.isEmpty(withdrawBalance)) { //显示可用余额
            tv_fenrun_zhye.setText(withdrawBalance);
        }

        if (!TextUtils.isEmpty(selectmoney)) { //汇总分润
            tv_grant_money.setText(selectmoney);
        }
        if (!TextUtils.isEmpty(realPhoneNo)) { //显示手机号
            tv_phone.setText(realPhoneNo);
        }

        timerUtils = new TimerUtils(mHandler);
        // 273 is the message what that mHandler checks for, so both values must stay equal.
        timerUtils.setWhat(273);

        btn_auth.setOnClickListener(new BaseOnClickListener(MarketGrantActivity.this) {
            @Override
            public void OnAnimClick(View btn_auth) {
                // Parameters are added before the call, which sends them with the request named by
                // the tag.
                addParams("realPhoneNo", realPhoneNo);
                sendRequestForCallback("marketingProfitSendMessageHandler", R.string.progress_dialog_text_loading);
            }
        });

        tv_commit.setOnClickListener(new BaseOnClickListener(MarketGrantActivity.this) {
            @Override
            public void OnAnimClick(View tv_commit) {
                String verifyCode = et_yzm.getText().toString().trim();

                // Submission stops here when the code field is empty or only spaces, so no request
                // is sent.
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码", false);
                    return;
                }

                // The account number comes from the application's current user rather than from
                // the intent.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("realPhoneNo", realPhoneNo);
                addParams("idList", select_id);
                addParams("verifyCode", verifyCode);
                addParams("startDate", startDate);
                addParams("endDate", endDate);
                sendRequestForCallback("marketingProfitSaveNewHandler", R.string.progress_dialog_text_loading);
            }
        });
        // Shows each selected user as one row, using the item layout's text1 view.
        lv.setAdapter(new ArrayAdapter<Object>(MarketGrantActivity.this, R.layout.simple_list_item_1, R.id.text1, select_user.toArray()));
    }

    @Override
    protected void onDestroy() {
        if (timerUtils != null) {
            // Stops the countdown so no further ticks are produced after the screen closes.
            timerUtils.stop();
        }
        // Drops any pending countdown messages so none reach views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 273) {
                // Starting from 90, ticks show 90s down to 1s while the button stays disabled. The
                // 91st tick sees 0, re-enables the button, resets the count to 90 and stops the
                // timer.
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
                Logger.i(TAG_4, "handleMessage: authCodeSecond = " + authCodeSecond);
                Logger.i(TAG_4, "handleMessage: " + Thread.currentThread() + " start");
            }
        }
    };
}
