/*
 * Final step of password recovery. It receives the account number and the face-recognition result
 * from the previous screen, and lets the user type and reveal a new password. It submits the
 * password with the token from that result. On a success reply it shows a dialog whose button
 * calls the logout helper. Pressing back opens the choose-mode screen.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.bean.FaceRecognBean;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;
import cn.com.selledex.shoufubao.utils.Utils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgetPwdSetActivity extends AbstractBaseActivity {

    private String accountNo;
    /**
     * True while the password is masked; each tap on the eye icon flips it.
     */
    private boolean isHidePsd1 = true;

    private FaceRecognBean.ResultBeanBean bean;
    ImageView iv_showpsd;

    EditText et_passwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarColor(this, R.color.white);
        RxBarTool.StatusBarLightMode(this);
        setContentView(R.layout.activity_forgetpwd_setnewpwd);
        ButterKnife.bind(this);
        accountNo = getIntent().getStringExtra("accountNo");
        // This bean supplies the auth token sent with the new password. The screen must be opened
        // with it under the faceBean extra, because the submit step reads it without a null check.
        bean = (FaceRecognBean.ResultBeanBean) getIntent().getSerializableExtra("faceBean");
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_showpsd:
                // 改变密码是否显示状态
                if (isHidePsd1) {
                    isHidePsd1 = false;
                    iv_showpsd.setImageResource(R.drawable.login_psd_show);
                } else {
                    isHidePsd1 = true;
                    iv_showpsd.setImageResource(R.drawable.login_psd_hide);
                }
                // The flag has just been flipped, so false now means show the text in plain form.
                et_passwd.setTransformationMethod(!isHidePsd1 ? HideReturnsTransformationMethod
                        .getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor back after the last character once the display mode changes.
                et_passwd.setSelection(et_passwd.getText().length());
                break;
            case R.id.btn_comit:

                if (TextUtils.isEmpty(et_passwd.getText())) {
                    showToast(et_passwd.getHint().toString(), false);
                    return;
                }
                // Accepts 6 to 16 letters and digits but rejects strings that are all digits or
                // all letters. For example, abc123 passes, 123456 and abcdef fail, and abc_12
                // fails on the underscore.
                if (!et_passwd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
                    showToast("密码必须是6-16位字母和数字组合", false);
                    return;
                }
                addParams("accountNo", accountNo);
                addParams("authToken", bean.getAuthToken());
                // Only the submitted value is trimmed. The checks above ran on the raw text, which
                // cannot hold spaces anyway because the pattern allows none.
                addParams("newPwd", et_passwd.getText().toString().trim());
                sendRequestForCallback("retrievePwdUpdatePwd", R.string.progress_dialog_text_loading);
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (TextUtils.equals("retrievePwdUpdatePwd", tag)) {
            // Parses the reply into the shared entity type to read its code and description.
            BaseEntity entity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                dialogshowToast.setMessage("修改成功！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Utils.logout(ForgetPwdSetActivity.this);
                    }
                }).create(0).show();
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so back from here opens the recovery method
        // choice.
        startActivity(ForgetPwdChooseModeActivity.class);
    }

}
