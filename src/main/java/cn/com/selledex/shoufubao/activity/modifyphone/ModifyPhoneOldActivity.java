/*
 * First step of changing the phone number: it checks that the user can still receive a code on the
 * current number before ModifyPhoneNewActivity opens. The masked current number is shown, an SMS
 * code is requested, and the typed code is verified with the server. onSuccess dispatches on the
 * handle that was passed to sendRequestForCallback. Here the countdown starts only after the
 * server confirms the code was sent.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.FormatUtil;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.CountDownButton;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * @Description: 修改手机号(1/2)
 */
public class ModifyPhoneOldActivity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_countdown)
    CountDownButton btnCountdown;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_old);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "更换手机号");
        setLeftPreShow(true);
        setIvRightShow(false);

        // Hides the middle four digits of an eleven-digit run. For example, 12345678901 becomes
        // 123****8901; a number with no such run is shown unchanged.
        tvPhone.setText(SfbApplication.mUser.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        btnCountdown.setOnCountListener(this);
    }

    @OnClick({R.id.btn_countdown, R.id.btn_next})
    public void click(View view) {
        // A click that AntiShake reports as repeated is ignored, so a double tap does not send two
        // requests.
        if (AntiShake.check(view.getId())) {
            return; //判断是否多次点击
        }

        switch (view.getId()) {
            case R.id.btn_countdown:
                // The code request sends the stored mobile number under the key accountNo.
                // Verification below sends the account number under that same key.
                addParams("accountNo", SfbApplication.mUser.getMobile());
                sendRequestForCallback("forgetPwdSendMSGHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.btn_next:
                String code = etCode.getText().toString().trim();
                // A blank code stops here with a toast, and no verification request is sent.
                if (FormatUtil.isStringEmpty(code)) {
                    showToast("请输入验证码", false);
                    return;
                }
                // Both values are needed: the account number from the logged-in user and the code
                // as typed, trimmed.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("authCode", code);
                sendRequestForCallback("oldPhoneAuthHandler", R.string.progress_dialog_text_loading);
                break;
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, final String handle) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, final String handle) {
        super.onSuccess(jsonData, handle);
        if ("forgetPwdSendMSGHandler".equals(handle)) {
            LogUtils.loge("发送短信json" + jsonData.toString());
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            // Because the countdown starts only on "0000", a failed send leaves the button ready
            // to be pressed again at once.
            if ("0000".equals(baseEntity.getCode())) {
                btnCountdown.countDown();
                showToast("获取成功", false);
            } else {
                showToast(baseEntity.getDesc(), false);
            }

        } else if ("oldPhoneAuthHandler".equals(handle)) {
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                // Only a "0000" verification reply opens the second step; any other reply shows
                // the server's desc.
                startActivity(ModifyPhoneNewActivity.class);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }


    @Override
    public void onCountDown(int rest) {
        // 正在倒计时
        if (btnCountdown != null) {
            // Shows the remaining count as a bare number, for example 60, then 59.
            btnCountdown.setText("" + rest);
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    @Override
    public void onCountDownonFinished() {
        // 倒计时结束
        if (btnCountdown != null) {
            // When the count ends, the label switches to the retry text.
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

}
