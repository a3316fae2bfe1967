/*
 * Recovers a merchant password through an identity check instead of SMS. The submit button checks
 * five fields in order, then sends account, name, ID card, bank card and phone in a request tagged
 * forgetPwdAuthHandler. On a "0000" reply, onSimpleBack opens the new-password screen for a result
 * with request code 100. onActivityResult finishes this screen when that result is RESULT_OK, so a
 * completed reset closes this screen too.
 */
package cn.com.selledex.shoufubao.activity.forgotpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:其他方式找回密码(忘记密码)
 */
public class MerchartForgetPwdOtherWayActivity extends AbstractBaseActivity implements View.OnClickListener {
    @BindView(R.id.et_accout)
    EditText et_accout;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.et_creditcard)
    EditText et_creditcard;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.btn_comit)
    Button btn_comit;

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        try {
            // getString throws JSONException when a key is missing. desc is read before code is
            // compared, so a reply without desc is dropped even on success, and the catch only
            // prints it.
            String code = jsonData.getString("code");
            String desc = jsonData.getString("desc");
            if (code.equals("0000")) {
                // Only the forgetPwdAuthHandler tag is handled; a "0000" reply under any other tag
                // does nothing.
                if (tag.equals("forgetPwdAuthHandler")) {
                    //设置新密码
                    Intent intent = new Intent(this, MerchartForgotPwdSetNewPwdActivity.class);
                    intent.putExtra("accountNo", et_accout.getText().toString());
                    // Request code 100 must match the check in onActivityResult, which closes this
                    // screen on success.
                    startActivityForResult(intent, 100);

                }
            } else {
                showToast(desc, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a cancelled result, leaves this screen open so the fields can
        // be edited and sent again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarColor(this, R.color.white);
        RxBarTool.StatusBarLightMode(this);
        setContentView(R.layout.activity_merchart_forget_pwd_otherway);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        btn_comit.setOnClickListener(this);
        iv_finish.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_comit:
                // Fields are checked top to bottom and only the first empty one is reported, with
                // its hint as the message. Each of these fields therefore needs a hint in the
                // layout, or getHint().toString() fails.
                if (TextUtils.isEmpty(et_accout.getText())) {
                    showToast(et_accout.getHint().toString(), false);

                } else if (TextUtils.isEmpty(et_name.getText())) {
                    showToast(et_name.getHint().toString(), false);
                } else if (TextUtils.isEmpty(et_idcard.getText())) {
                    showToast(et_idcard.getHint().toString(), false);
                } else if (TextUtils.isEmpty(et_creditcard.getText())) {
                    showToast(et_creditcard.getHint().toString(), false);
                } else if (TextUtils.isEmpty(et_phone.getText())) {
                    showToast(et_phone.getHint().toString(), false);
                } else {
                    String phone = et_phone.getText().toString();
                    // Only lengths under 11 are rejected here; longer input is sent as typed.
                    if (phone.length() < 11) {
                        showToast("手机号码必须为11位", false);
                    } else {
                        //提交账户信息验证
                        addParams("accountNo", et_accout.getText().toString());
                        addParams("name", et_name.getText().toString());
                        addParams("idCardNo", et_idcard.getText().toString());
                        addParams("bankCardNo", et_creditcard.getText().toString());
                        // All five parameters are added before the send. The send uses the tag
                        // that onSimpleBack checks.
                        addParams("cardPhone", phone);
                        sendRequestForCallback("forgetPwdAuthHandler", R.string.progress_dialog_text_loading);

                    }
                }
                break;
        }
    }
}
