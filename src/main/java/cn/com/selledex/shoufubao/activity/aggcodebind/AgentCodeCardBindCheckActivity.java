/*
 * Collects an account number and an ID card number, checks them locally, and sends them as cardNo
 * and accountNumber under the tag verifyAccountAndIdcard. onSuccess parses the reply for that tag
 * with Gson. On code 0000 it opens AgentCodeBindChooseUserActivity with the result bean as the
 * mchtInfo extra and request code 1000. When that screen returns RESULT_OK for request 1000, both
 * inputs are cleared for the next entry, and the header's right text opens
 * AgentCodeBindDetailActivity.
 */
package cn.com.selledex.shoufubao.activity.aggcodebind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.AggregateCodeBindVerifyResponse;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;

import org.json.JSONObject;

public class AgentCodeCardBindCheckActivity extends AbstractBaseActivity {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_idcard)
    EditText et_idcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentcordcard_bind_check);
        initCustomActionBar(R.layout.include_header_right_textview, "聚合码绑定");
        // Binding must follow setContentView so the views exist; initView runs after
        // initCustomActionBar because it attaches a listener to tv_right.
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(true);
        tv_right.setText("查看");
        initView();
    }

    private void initView() {
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AgentCodeBindDetailActivity.class);
            }
        });

    }
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("verifyAccountAndIdcard".equals(tag)) {
            // A parse error, a missing result bean or any other exception here ends in the generic
            // error toast instead of opening the next screen.
            try {
                AggregateCodeBindVerifyResponse response = new Gson().fromJson(jsonData.toString(), AggregateCodeBindVerifyResponse.class);
                if (response != null && "0000".equals(response.getCode())) {
                    if (response.getResultBean() == null) {
                        // Thrown on purpose so a success code without a result bean goes to the
                        // catch below and never starts the next activity with an empty mchtInfo.
                        throw new NullPointerException();
                    }
                    Intent intent = new Intent(this, AgentCodeBindChooseUserActivity.class);
                    intent.putExtra("mchtInfo", response.getResultBean());
                    startActivityForResult(intent, 1000);
                } else {
                    showToast(response.getDesc(), false);
                }
            } catch (Exception e) {
                showToast("系统异常，请稍后重试", false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used in onSuccess; a cancelled or unrelated result leaves the
        // fields as typed.
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            et_idcard.setText("");
            et_account.setText("");
        }
    }

    @OnClick({R.id.btn_submit})
    public void click(View v) {
        // When AntiShake.check returns true for this view id, the click is dropped before any
        // validation.
        if (AntiShake.check(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.btn_submit:
                String accountNo = et_account.getText().toString();
                String idCard = et_idcard.getText().toString();
                // An empty field shows its own hint text as the prompt, so the message follows the
                // layout.
                if (TextUtils.isEmpty(accountNo)) {
                    showToast(et_account.getHint().toString(), false);
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showToast(et_idcard.getHint().toString(), false);
                    return;
                }
                // Only the length is checked: a 17-character entry is rejected, while any 15- or
                // 18-character text passes.
                if (idCard.length() != 18 && idCard.length() != 15) {
                    showToast("身份证号只能为15或18位", false);
                    return;
                }
                // The parameters are added just before sending; the reply arrives in onSuccess
                // under the same tag.
                addParams("cardNo", idCard);
                addParams("accountNumber", accountNo);
                sendRequestForCallback("verifyAccountAndIdcard", R.string.progress_dialog_text_loading);
                break;
            default:
                break;
        }
    }
}
