/*
 * Second step of changing the account's phone number: the user enters a new number, requests an
 * SMS code for it, then submits the number and the code together. Each click adds request
 * parameters and calls sendRequestForCallback with a handle name. The reply comes back to
 * onSuccess under that same handle, which picks the branch. The countdown button reports each tick
 * and its end through the CountDownDelegateListener methods, which only restyle its label. A
 * successful submit logs the user out.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.FormatUtil;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.CountDownButton;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * @Description: 修改手机号(2/2)
 */
public class ModifyPhoneNewActivity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_countdown)
    CountDownButton btnCountdown;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "更换手机号");
        setLeftPreShow(true);
        setIvRightShow(false);

        // Without this registration the button label would show neither the remaining seconds nor
        // the retry text.
        btnCountdown.setOnCountListener(this);
    }

    @OnClick({R.id.btn_countdown, R.id.btn_commit})
    public void click(View view) {
        // A repeated click on the same view that AntiShake reports as too soon is dropped, so one
        // tap sends one request.
        if (AntiShake.check(view.getId())) {
            return; //判断是否多次点击
        }
        switch (view.getId()) {
            case R.id.btn_countdown:
                String mobileNo = etPhone.getText().toString().trim();
                if (FormatUtil.isStringEmpty(mobileNo)) {
                    showToast("请输入新手机号码", false);
                    return;
                }
                // The countdown starts before the request goes out, so it runs whether or not the
                // server manages to send the code.
                btnCountdown.countDown();
                // Parameters are collected by the base class and sent with the next
                // sendRequestForCallback call, under the handle named there.
                addParams("mobileNo", mobileNo);
                sendRequestForCallback("sendYshCodeByAgentHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.btn_commit:
                //新手机号
                String newPhoneNum = etPhone.getText().toString().trim();
                if (FormatUtil.isStringEmpty(newPhoneNum)) {
                    showToast("请输入新手机号码", false);
                    return;
                }

                //验证码
                String authCode = etCode.getText().toString().trim();
                if (FormatUtil.isStringEmpty(authCode)) {
                    showToast("请输入验证码", false);
                    return;
                }

                // The account number comes from the logged-in user held in SfbApplication, so this
                // screen needs a user to be set.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("newPhoneNum", newPhoneNum);
                addParams("authCode", authCode);
                LogUtils.loge("newPhoneNum=" + newPhoneNum);
                sendRequestForCallback("newPhoneAuthHandler", R.string.progress_dialog_text_loading);
                break;
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, final String handle) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, final String handle) {
        super.onSuccess(jsonData, handle);
        // Both replies are parsed into BaseEntity. Only code "0000" counts as success; any other
        // code shows the server's desc text.
        if ("sendYshCodeByAgentHandler".equals(handle)) {
            LogUtils.loge("发送短信json" + jsonData.toString());
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("获取成功", false);
            } else {
                showToast(baseEntity.getDesc(), false);
            }

        } else if ("newPhoneAuthHandler".equals(handle)) {
            LogUtils.loge("json" + jsonData.toString());
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                // A confirmed number change ends the session here instead of returning to an
                // earlier screen.
                Utils.logout(this);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }


    @Override
    public void onCountDown(int rest) {
        // 正在倒计时
        if (btnCountdown != null) {
            // The remaining count is shown as a bare number, for example 60, then 59, and so on.
            btnCountdown.setText("" + rest);
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    @Override
    public void onCountDownonFinished() {
        // 倒计时结束
        if (btnCountdown != null) {
            // Once the count ends, the label asks the user to request a new code.
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

}
