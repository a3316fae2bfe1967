/*
 * Collects a merchant number, card number and phone number, checks them in that order, and sends
 * them as a bind request. onSuccess reports the reply as a toast.
 */
package cn.com.selledex.shoufubao.activity.Runmerchar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AddConnMercharActivity extends AbstractBaseActivity {

    @BindView(R.id.et_mercharNo)
    EditText et_mercharNo;
    @BindView(R.id.et_cardNo)
    EditText et_cardNo;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    @Override
    protected void onBack(JSONObject json, String tag) {

    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Success shows a fixed message; any other code shows the server's desc text. If code or
        // desc is absent, getString throws, and only a stack trace is printed with no toast.
        if ("merchantsAssociationBind".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    showToast("关联成功", true);
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_conn_merchar);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "新增关联商户");
        setLeftPreShow(true);
        setIvRightShow(false);

        btn_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                String mercharNo = et_mercharNo.getText().toString().trim();
                if (TextUtils.isEmpty(mercharNo)) {
                    // An empty field shows its own hint as the message, so the prompt text comes
                    // from the layout. Checking stops at the first empty field.
                    showToast(et_mercharNo.getHint().toString(), false);
                    return;
                }
                String cardNo = et_cardNo.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo)) {
                    showToast(et_cardNo.getHint().toString(), false);
                    return;
                }
                String phoneNo = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNo)) {
                    showToast(et_phone.getHint().toString(), false);
                    return;
                }

                // Only a lower bound is checked: ten characters are refused, while eleven or more
                // are accepted as typed.
                if (phoneNo.length() < 11) {
                    showToast(R.string.toast_check_phone_length_error, false);
                    return;
                }

                // Trimmed values are sent, and the tag "merchantsAssociationBind" routes the reply
                // back to onSuccess.
                addParams("mchtCd", mercharNo);
                addParams("mchtCard", cardNo);
                addParams("mchtMobile", phoneNo);
                sendRequestForCallback("merchantsAssociationBind",
                        R.string.progress_dialog_text_loading);
            }
        });
    }

}
