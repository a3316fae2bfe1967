/*
 * Lets a user who has forgotten the password set a new one for the account number passed in the
 * launching intent. Each password field has an eye icon that switches it between masked and plain
 * text. The submit button checks both entries and sends them under the "forgetPwdCodeThreeHandler"
 * tag. The reply comes back through onSimpleBack: code "0000" shows a confirmation dialog that
 * returns RESULT_OK and closes the screen, and any other code shows the server's description as a
 * toast.
 */
package cn.com.selledex.shoufubao.activity.forgotpwd;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchartForgotPwdSetNewPwdActivity extends AbstractBaseActivity implements View.OnClickListener {


    /**
     * These view fields are package-private because the generated binding class assigns them
     * directly on this activity.
     */
    ImageView iv_finish;
    EditText et_password;
    EditText et_rePassword;
    ImageView iv_showpsd;
    ImageView iv_show_confirmpsd;
    Button btn_comit;
    private String password, rePassword;
    private String accountNo;
    /**
     * Each field starts as masked. Every tap on its eye icon flips the flag, swaps the icon and
     * picks the matching transformation.
     */
    private boolean isHidePsd1 = true;
    private boolean isHidePsd2 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarColor(this, R.color.white);
        RxBarTool.StatusBarLightMode(this);
        setContentView(R.layout.activity_merchart_forgetpwd_setnewpwd);
        // The binding looks views up in the inflated content, so it must come after
        // setContentView. init must come after the binding because it dereferences the bound
        // views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onBack(JSONObject jsonData, String tag) {

    }

    public void init() {
        // If the intent has no "accountNo" extra, this is null and is passed to addParams
        // unchanged on submit.
        accountNo = getIntent().getStringExtra("accountNo");
        iv_finish.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                MerchartForgotPwdSetNewPwdActivity.this.finish();
            }
        });

        iv_showpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHidePsd1) {
                    isHidePsd1 = false;
                    iv_showpsd.setImageResource(R.drawable.login_psd_show);
                } else {
                    isHidePsd1 = true;
                    iv_showpsd.setImageResource(R.drawable.login_psd_hide);
                }
                // When the flag is false, HideReturnsTransformationMethod shows plain text. When
                // it is true, PasswordTransformationMethod masks the text with dots.
                et_password.setTransformationMethod((!isHidePsd1) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                //切换后将EditText光标置于末尾
                et_password.setSelection(et_password.getText().length());
            }
        });
        iv_show_confirmpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHidePsd2) {
                    isHidePsd2 = false;
                    iv_show_confirmpsd.setImageResource(R.drawable.login_psd_show);
                } else {
                    isHidePsd2 = true;
                    iv_show_confirmpsd.setImageResource(R.drawable.login_psd_hide);
                }
                et_rePassword.setTransformationMethod((!isHidePsd2) ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                //切换后将EditText光标置于末尾
                et_rePassword.setSelection(et_rePassword.getText().length());
            }
        });
        btn_comit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_comit:
                // Checks run in a fixed order and only the first failure is reported: empty, then
                // length, then format for the new password; after that, empty, length and equality
                // for the confirmation.
                password = et_password.getText().toString();
                rePassword = et_rePassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    // When the field is empty, its layout hint text is reused as the toast
                    // message.
                    showToast(et_password.getHint().toString(), false);
                } else if (password.length() < 6 || password.length() > 16) {
                    showToast(R.string.toast_check_repassword_length_error, false);
                } else {
                    // 新密码格式检测
                    if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
                        // The regex accepts only ASCII letters and digits, 6 to 16 long, and its
                        // two lookaheads reject strings that are all digits or all letters. For
                        // example, "abc123" passes, "123456" and "abcdef" fail, and "abc_123"
                        // fails because the underscore is outside the class.
                        showToast("密码必须是6-16位字母和数字组合", false);
                    } else {
                        if (TextUtils.isEmpty(rePassword)) {
                            showToast(et_rePassword.getHint().toString(), false);
                        } else if (rePassword.length() < 6 || rePassword.length() > 16) {
                            showToast(R.string.toast_check_repassword_length_error, false);
                        } else if (!password.equals(rePassword)) {
                            showToast(R.string.toast_check_password_is_not_equals, false);
                        } else {
                            // All three parameters are queued before the send. The tag passed to
                            // sendRequestForCallback is the one onSimpleBack matches.
                            addParams("accountNo", accountNo);
                            addParams("pwd", password);
                            addParams("rePwd", rePassword);
                            sendRequestForCallback("forgetPwdCodeThreeHandler", R.string.progress_dialog_text_loading);
                        }
                    }
                }
                break;
        }
    }



    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        try {
            // If "code" or "desc" is missing, getString throws; the catch below only prints the
            // trace, so the user sees nothing.
            String code = jsonData.getString("code");
            String desc = jsonData.getString("desc");
            if (code.equals("0000")) {
                if (tag.equals("forgetPwdCodeThreeHandler")) {
                    // The dialog button dismisses the dialog, sets RESULT_OK so the caller can
                    // tell the reset succeeded, and then closes this screen.
                    dialogshowToast.setMessage(R.string.text_send_edit_pwd_success).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }
                    }).create(0).show();
                }
            } else {
                // Any code other than "0000" shows the server's description, whatever the tag.
                showToast(desc, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
