/*
 * Runs the fallback check for a phone change. It takes an ID card number and sends it under
 * validationPhoneNoHandler, together with both phone numbers, validateType 2 and the user's role.
 * On reply code 0000 it opens ModifyPhoneSuccessActivity. Both numbers come from the extras that
 * DlsModifyPhoneGetCodeActivity sets before opening this screen.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *更换手机号多次验证
 *
 */
public class ModifyMoreAuthActivity extends AbstractBaseActivity {

    @BindView(R.id.et_person_id)
    EditText et_person_id;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    String newPhoneNum;
    String oldPhoneNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyphone_moreauth);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "更换手机号");
        setLeftPreShow(true);
        setIvRightShow(false);

        newPhoneNum = getIntent().getStringExtra("newPhoneNum");
        oldPhoneNum = getIntent().getStringExtra("oldPhoneNum");
        btn_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The input is only trimmed and checked for emptiness; any non-empty text is sent
                // as the ID number.
                String id=et_person_id.getText().toString().trim();
                if(TextUtils.isEmpty(id)){
                    showToast("请输入身份证号码",false);
                    return;
                }
                // Concatenating with the empty string turns a null account number into the text
                // null instead of passing null.
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                addParams("newPhoneNum", newPhoneNum);
                addParams("oldPhoneNum", oldPhoneNum);
                addParams("validateType","2");
                addParams("roleType",SfbApplication.mUser.getRoleType());
                addParams("idCardNo",id);
                // The tag must match the one onSuccess tests, or the reply is ignored.
                sendRequestForCallback("validationPhoneNoHandler", R.string.progress_dialog_text_loading);
            }
        });

    }
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("validationPhoneNoHandler".equals(tag)) {
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    // This screen is not finished, so Back from the success screen returns here.
                    startActivity(ModifyPhoneSuccessActivity.class);
                } else {
                    // Every code other than 0000 shows the server's desc; a JSON error is only
                    // printed.
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
