/*
 * Drives the advanced authentication form. It shows the account holder's name and ID from a to-do
 * item passed in the intent, then takes a bank card number, the card's reserved phone, an SMS code
 * and a protocol checkbox, and submits them. Sending the code, opening the protocol page and going
 * back run through a throttled Rx click stream, while the confirm button goes to the activity's
 * own onClick. Both requests are queued with addParams and sent by sendRequestForCallback under a
 * tag, and onSuccess branches on that same tag. A successful messageSend reply starts the
 * countdown, whose ticks come back through the CountDownDelegateListener methods.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.insurance.ShowProtocolActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TobedoneEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.DataCheckUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.CommondItemView2;
import cn.com.selledex.shoufubao.views.CountDownButton;

import com.epay.impay.base.BuildTypesUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class SuperAuthActivity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {
    /**
     * These fields are filled by SuperAuthActivity_ViewBinding during ButterKnife.bind in
     * onCreate, so they are package-private and null until then.
     */
    CommondItemView2 comm_account_name;
    CommondItemView2 comm_account_cardno;
    EditText et_card_no;
    EditText et_card_no_phone;
    Button mBtnConfirm;
    EditText et_code;
    CountDownButton btnCountdown;
    TextView tvBindCardProtocol;
    CheckBox checkProtocol;

    private TobedoneEntity.ResultBeanBean.DataListBean todoBean;

    @Override
    protected void onBack(JSONObject resultBean, String mTag) {

    }

    @Override
    public void onSuccess(JSONObject resultBean, String mTag) {
        // Replies are told apart only by the tag; a code of "0000" means success, and any other
        // code shows the server's desc text.
        super.onSuccess(resultBean, mTag);
        if (mTag.equals("operatorHighAuthHandler")) {
            try {
                if ("0000".equals(resultBean.getString("code"))) {
                    showToast("资料提交成功", true);
                } else {
                    showToast(resultBean.getString("desc"), false);
                }
            } catch (JSONException e) {
                // A reply that lacks code or desc lands here and is reported as a failed
                // submission.
                e.printStackTrace();
                showToast("资料提交失败", false);
            }
        } else if (mTag.equals("messageSend")) {
            // The messageSend reply is parsed with Gson rather than read field by field, so a
            // missing code makes the equals check false instead of throwing.
            BaseResponseEntity entity = new Gson().fromJson(resultBean.toString(), BaseResponseEntity.class);
            if ("0000".equals(entity.getCode())) {
                showToast("发送成功", false);
                // The countdown starts only after the server accepts the SMS request, so a failed
                // send leaves the button ready to tap again.
                btnCountdown.countDown();
            } else {
                showToast(entity.getDesc(), false);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_auth);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "高级认证");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The extra is read as Serializable and cast; the rows show the Des-prefixed name and ID,
        // while onClick submits the plain getContactName and getPid values.
        this.todoBean = ((TobedoneEntity.ResultBeanBean.DataListBean) getIntent().getSerializableExtra("todoBean"));
        if (todoBean != null) {
            comm_account_name.getRightTag().setText(todoBean.getDesContactName());
            comm_account_cardno.getRightTag().setText(todoBean.getDesPid());
        }
        btnCountdown.setOnCountListener(this);

        // Confirm is not in the Rx stream below, so it has no 1500 ms throttle and reaches onClick
        // directly.
        mBtnConfirm.setOnClickListener(this);
        // throttleFirst passes the first click and then drops further clicks on any of the three
        // views for 1500 ms; for example, a tap at 0 ms passes, one at 900 ms is dropped, and one
        // at 1600 ms passes.
        RxUtils.clickView(iv_left_prev, btnCountdown, tvBindCardProtocol)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        // The views are told apart by identity; anything that is neither the
                        // countdown nor the protocol link, which here is only iv_left_prev, closes
                        // the screen.
                        if (btnCountdown == view) {
                            if (TextUtils.isEmpty(et_card_no_phone.getText())) {
                                showToast("请输入银行预留手机号", false);
                                return;
                            }
                            String phoneNum = et_card_no_phone.getText().toString().trim();
                            // Both the length check and the request use the trimmed number, not
                            // the raw field text.
                            if (!DataCheckUtils.checkLenght(phoneNum, 11, true)) {
                                showToast("请输入正确的银行预留手机号", false);
                                return;
                            }

                            addParams("messagePhone", phoneNum);
                            addParams("messageType", "03");
                            sendRequestForCallback("messageSend", R.string.progress_dialog_text_loading);
                        } else if (tvBindCardProtocol == view) {
                            // The protocol page takes its title from the link's own text and its
                            // address from the report base URL plus settleCard/userAgreement.
                            ShowProtocolActivity.launch(SuperAuthActivity.this, tvBindCardProtocol.getText().toString(),
                                    BuildTypesUtils.getWeekReportUrl() + "settleCard/userAgreement");
                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onCountDown(int time) {
        // time is shown as-is, so a tick of 45 displays "45"; the null check skips the update when
        // the button field is not set.
        if (btnCountdown != null) {
            btnCountdown.setText(time + "");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    @Override
    public void onCountDownonFinished() {
        if (btnCountdown != null) {
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm://提交高级认证
                // Without a to-do item there is no name, ID or member number to send, so the tap
                // does nothing and shows no message.
                if (todoBean == null) {
                    return;
                }
                // Checks run in field order and stop at the first empty field, showing that
                // field's hint text as the message.
                if (TextUtils.isEmpty(et_card_no.getText().toString())) {
                    showToast(et_card_no.getHint().toString(), false);
                    return;
                }
                if (TextUtils.isEmpty(et_card_no_phone.getText().toString())) {
                    showToast(et_card_no_phone.getHint().toString(), false);
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText())) {
                    showToast(et_code.getHint().toString(), false);
                    return;
                }

                // The protocol box is checked last, so an empty field is reported before a missing
                // agreement.
                if (!checkProtocol.isChecked()) {
                    showToast("请阅读并同意《用户授权协议》", false);
                    return;
                }

                // Card number and phone are sent as typed, and only the SMS code is trimmed; the
                // account number comes from the user held in SfbApplication.mUser.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("bankAccount", et_card_no.getText().toString());
                addParams("phoneNo", et_card_no_phone.getText().toString());
                addParams("bankAccountName", todoBean.getContactName());//表示户名
                addParams("cardId", todoBean.getPid());//身份证
                addParams("memberNo", todoBean.getMobileNo());
                addParams("authCode", et_code.getText().toString().trim());
                // The reply comes back to onSuccess under the operatorHighAuthHandler tag.
                sendRequestForCallback("operatorHighAuthHandler", R.string.text_loading_more);
                break;
        }

    }
}
