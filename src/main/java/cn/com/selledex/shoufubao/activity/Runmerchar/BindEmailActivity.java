/*
 * Lets the user bind an email address. On open it queries the current binding; if one exists, it
 * fills the field and relabels the button. On submit it validates the address format and sends the
 * new address.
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

public class BindEmailActivity extends AbstractBaseActivity {

    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    @Override
    protected void onBack(JSONObject json, String tag) {
        // The query reply arrives here rather than in onSuccess. A non-empty address is put in the
        // field and the button label becomes "变更".
        if ("queryOperatorsEmailBind".equals(tag)) {
            String emailAddress = json.optString("emailAddress");
            if (!TextUtils.isEmpty(emailAddress)) {
                et_email.setText(emailAddress);
                btn_commit.setText("变更");
            }
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("operatorsEmailBind".equals(tag)) {
            try {
                // Shows a success message on "0000" and the server's desc otherwise; a reply
                // missing either field only prints a stack trace.
                if ("0000".equals(jsonData.getString("code"))) {
                    showToast("操作成功", true);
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
        setContentView(R.layout.activity_bind_email);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "绑定邮箱");
        setLeftPreShow(true);
        setIvRightShow(false);

        btn_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                String email = et_email.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showToast(et_email.getHint().toString(), false);
                    return;
                }
                if (!email.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    showToast("邮箱格式不正确", false);
                    return;
                }

                addParams("emailAddress", email);
                sendRequestForCallback("operatorsEmailBind",
                        R.string.progress_dialog_text_loading);
            }
        });

        queryEmail();
    }

    private void queryEmail() {
        // Adds no parameters of its own; the reply comes back through onBack under
        // "queryOperatorsEmailBind".
        sendRequestForCallback("queryOperatorsEmailBind",
                R.string.progress_dialog_text_loading);
    }

}
