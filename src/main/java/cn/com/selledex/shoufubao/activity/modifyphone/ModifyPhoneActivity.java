/*
 * Collects the new phone number, checks it against the current one, then opens
 * DlsModifyPhoneGetCodeActivity with both numbers and finishes. Which current number is used
 * depends on the user's role, and it is shown in tv_oring_phone.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONObject;

/**
 * 更换手机号
 *
 */
public class ModifyPhoneActivity extends AbstractBaseActivity {
    @BindView(R.id.et_new_phone)
    EditText et_new_phone;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_oring_phone)
    TextView tv_oring_phone;
    String newphone,tixianphone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dls_modifyphone);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "更换手机号");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Role 17 uses getMobile and role 03 uses getAgentRealPhone; any other role leaves
        // tixianphone null, so nothing is shown, the same-number check is skipped and a null
        // oldPhoneNum is passed on.
        if(SfbApplication.mUser.getRoleType().equals("17")){
            tixianphone= SfbApplication.mUser.getMobile();
        }else if(SfbApplication.mUser.getRoleType().equals("03")){
            tixianphone= SfbApplication.mUser.getAgentRealPhone();
        }
        if(!TextUtils.isEmpty(tixianphone)){
            tv_oring_phone.setText(tixianphone);
        }
        btn_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                newphone = et_new_phone.getText().toString().trim();
                if (TextUtils.isEmpty(newphone)){
                    showToast("请输入新的手机号",false);
                    return;
                }
                // Only shorter entries are rejected: a 10-character entry fails, while 11 or more
                // characters pass this check.
                if (newphone.length() < 11) {
                    showToast(R.string.toast_check_phone_length_error,false);
                    return;
                }
                // The comparison is exact, and only the new number has been trimmed.
                if(!TextUtils.isEmpty(tixianphone)) {
                    if (tixianphone.equals(newphone)) {
                        showToast("不能与原始号码一致", false);
                        return;
                    }
                }
                Intent intent = new Intent();
                // The key newphone is lowercase, matching what the code screen reads; oldPhoneNum
                // carries the current number.
                intent.putExtra("newphone", newphone);
                intent.putExtra("oldPhoneNum", tixianphone);
                intent.setClass(ModifyPhoneActivity.this, DlsModifyPhoneGetCodeActivity.class);
                startActivity(intent);
                // Finishing here means Back from the code screen does not return to this entry
                // form.
                finish();
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
