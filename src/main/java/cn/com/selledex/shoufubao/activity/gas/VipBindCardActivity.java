/*
 * Lets the logged-in user bind a gas card by entering its number and password. When the button is
 * tapped, both fields are checked for text, then the user's account number and mobile number are
 * sent with them as the "gasUpdateGasCardHandler" request. The reply arrives in onSuccess under
 * the same tag: any code other than "0000" shows the server's description, while success shows a
 * confirmation dialog. Closing that dialog sets RESULT_OK and finishes, which lets the caller
 * (VipGasCardActivity) reload the balance.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class VipBindCardActivity extends AbstractBaseActivity {
    @BindView(R.id.et_cardno)
    EditText et_cardno;

    @BindView(R.id.et_pwd)
    EditText et_pwd;


    /**
     * getString throws if "code" or "desc" is missing; the exception is only printed, so the user
     * sees no message in that case.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        try {
            String code = jsonData.getString("code");
            String desc = jsonData.getString("desc");
            if (!code.equals("0000")) {
                showToast(desc,false);
                return;
            }
            // Only the bind request leads to the success dialog; other tags that reach this point
            // are ignored.
            if (tag.equals("gasUpdateGasCardHandler")) {
                dialogshowToast
                        .setMessage("绑卡成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // RESULT_OK is what the launching screen checks before it
                                // refreshes its data.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }).create(0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_bind_card);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "绑卡");
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    /**
     * Validation stops at the first empty field and shows that field's hint as the message.
     */
    @OnClick({R.id.btn_bind})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                if (TextUtils.isEmpty(et_cardno.getText())) {
                    showToast(et_cardno.getHint().toString(), false);
                    return;
                }
                if (TextUtils.isEmpty(et_pwd.getText())) {
                    showToast(et_pwd.getHint().toString(), false);
                    return;
                }
                // Reads the current user from SfbApplication.mUser, so a logged-in user must
                // already be set.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("mobile", SfbApplication.mUser.getMobile());
                addParams("cardNo", et_cardno.getText().toString());
                addParams("pwd", et_pwd.getText().toString());
                // The request name also serves as the tag that onSuccess matches when the reply
                // arrives.
                sendRequestForCallback("gasUpdateGasCardHandler",
                        R.string.progress_dialog_text_loading);

                break;

            default:
                break;
        }
    }

}
