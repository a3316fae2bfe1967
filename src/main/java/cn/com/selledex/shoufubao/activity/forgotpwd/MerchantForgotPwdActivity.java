/*
 * Starts merchant password recovery. The user types an agent account, and the button sends it as
 * accountNo in a request tagged forgetPwdCodeFirstHandler. onSuccess matches that tag and parses
 * the reply with Gson. When the code is "0000" and a mobile number came back, it opens the SMS
 * code screen with the account and that number. A link opens the identity-check screen instead,
 * and the close icon finishes this screen.
 */
package cn.com.selledex.shoufubao.activity.forgotpwd;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.ForGotPwdEntity;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 描述:忘记密码的输入代理商帐号界面
 */
public class MerchantForgotPwdActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_otherway)
    TextView tv_otherway;
    @BindView(R.id.et_merchart_accout)
    EditText et_merchart_accout;
    @BindView(R.id.btn_verification)
    Button btn_verification;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setStatusBarColor(this, R.color.white);
        RxBarTool.StatusBarLightMode(this);
        setContentView(R.layout.activity_mechart_forgotpwd);
        ButterKnife.bind(this);
        // setFlags replaces the paint's whole flag set with the underline flag, so the link text
        // is drawn underlined.
        tv_otherway.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //获取验证码
        btn_verification.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                // The value is trimmed before the check, so input of only spaces counts as empty
                // and is stopped here with a toast.
                String mAccount = et_merchart_accout.getText().toString().trim();
                if (TextUtils.isEmpty(mAccount)) {
                    showToast("请输入代理商账号", false);
                    return;
                }
                // Parameters are collected first. sendRequestForCallback then sends them under a
                // tag, and onSuccess compares that same tag to route the reply.
                addParams("accountNo", mAccount);
                sendRequestForCallback("forgetPwdCodeFirstHandler", R.string.progress_dialog_text_loading);
            }
        });
        //其他方式找回
        tv_otherway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MerchantForgotPwdActivity.this, MerchartForgetPwdOtherWayActivity.class));
            }
        });
        //退出
        iv_finish.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // The base handling runs first for every tag; only the branch below is specific to this
        // screen.
        super.onSuccess(jsonData, tag);
        if ("forgetPwdCodeFirstHandler".equals(tag)) {
            try {
                Gson gson = new Gson();
                // Parsing failures, and any other exception in this block, are caught below and
                // only printed, so the user sees no message for them.
                ForGotPwdEntity entry =
                        gson.fromJson(jsonData.toString(), ForGotPwdEntity.class);
                String code = entry.getCode();
                if ("0000".equals(code)) {
                    if (entry != null) {
                        if (entry.getResultBean() != null) {
                            // Navigation needs a non-empty mobile; a "0000" reply without one
                            // leaves the user on this screen.
                            if (!TextUtils.isEmpty(entry.getResultBean().getMobile())) {
                                Intent intent = new Intent(this, MerchartForgotPwdGetCodeActivity.class);
                                // The extras accountNo and merchartPhone are read by these exact
                                // keys in MerchartForgotPwdGetCodeActivity, so the names must stay
                                // in step.
                                intent.putExtra("accountNo", et_merchart_accout.getText().toString());
                                intent.putExtra("merchartPhone", entry.getResultBean().getMobile());
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    showToast(desc, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
