/*
 * First step of identity-based password recovery. The user enters an account number, the screen
 * asks the server to start face authentication for it, and on success it opens the face
 * recognition screen with that account. When that screen returns success, this one closes too. The
 * account number is kept in a field between the tap and the reply because the reply handler needs
 * it for the next screen.
 */
package cn.com.selledex.shoufubao.activity.UserManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.FaceDiscernActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONObject;

public class ForgetPwdInputVipAccountActivity extends AbstractBaseActivity {

    private String accountNo;

    EditText et_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarColor(this, R.color.white);
        RxBarTool.StatusBarLightMode(this);
        setContentView(R.layout.activity_forgetpwd_inputvipaccount);
        et_account = (EditText) findViewById(R.id.et_account);
        Button btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // An empty field shows its own hint as the toast, so the hint text doubles as the
                // prompt.
                if (TextUtils.isEmpty(et_account.getText())) {
                    showToast(et_account.getHint().toString(), false);
                    return;
                }
                // The value is trimmed before sending, so surrounding spaces do not reach the
                // server. A field of only spaces passes the empty check above and is sent as an
                // empty string.
                accountNo = et_account.getText().toString().trim();
                addParams("accountNo", accountNo);
                sendRequestForCallback("retrievePwdFaceAuth", R.string.progress_dialog_text_loading);
            }
        });

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (TextUtils.equals("retrievePwdFaceAuth", tag)) {
            // code and desc are inherited fields, read here only after the super call has run.
            if (TextUtils.equals("0000", code)) {
                Intent intent = new Intent(this, FaceDiscernActivity.class);
                intent.putExtra("accountNo", accountNo);
                // Request code 1 is matched again in onActivityResult below.
                startActivityForResult(intent, 1);
            } else if (TextUtils.equals("9143", code)) {
                // Code 9143 shows the description with the boolean flag set to true, while every
                // other failure passes false.
                showToast(desc, true);
            } else {
                showToast(desc,false);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 closes this screen. A cancel leaves the user here
        // to try again.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
