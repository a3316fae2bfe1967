/*
 * Withdrawal confirmation screen. It reads a WithdrawalEntity from the launching intent and shows
 * its details, with the card and phone passed through Utils helpers and the fee masked. It can
 * request an SMS code and then submit the trade. Requests go through the base class's addParams
 * and sendRequestForCallback, and responses come back to onSuccess or onSimpleBack keyed by the
 * same tag string. When the trade succeeds, the user confirms a dialog and the screen finishes
 * with RESULT_OK. initView must have stored wdEntity before any submit click, because the submit
 * path reads it.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserManager.WeekReportActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.tx.entity.WithdrawalEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.CountDownButton;

import com.epay.impay.base.BuildTypesUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ZjTxSecondAc extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {
    @BindView(R.id.tv_txname)
    TextView tv_txname;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_kaihuhang)
    TextView tv_kaihuhang;
    @BindView(R.id.tv_shoukuan_card)
    TextView tvShoukuanCard;
    @BindView(R.id.tv_tx_money)
    TextView tvTxMoney;
    @BindView(R.id.tv_bill_money)
    TextView tv_bill_money;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.iv_showfee)
    ImageView iv_showfee;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_countdown)
    CountDownButton btnCountdown;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.tv_withdrawal_protocol)
    TextView tvWithdrawalProtocol;


    /**
     * Set once in initView from the "wdEntity" intent extra. Both the displayed details and the
     * submitted card number, amount and typeFlag come from it.
     */
    private WithdrawalEntity wdEntity;
    /**
     * Starts true to match the password transformation that initView applies to the fee text. Only
     * the iv_showfee click flips it.
     */
    private boolean isHideFee = true;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString());

        if ("riseCashTrade".equals(tag)) {
            final BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                // Success is shown in a dialog. RESULT_OK is set and the screen finishes only when
                // the positive button is pressed, so the caller sees the result after the user
                // confirms.
                dialogshowToast.setMessage(baseEntity.getDesc()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                }).create(0).show();
            } else {
                // Any other code goes to showToastComm together with the server's code and
                // description.
                showToastComm(baseEntity.getCode(), baseEntity.getDesc(), false);
            }
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        if (tag.equals("sendMSGHandler")) {
            showToast("发送成功", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_zjtx_second);
        // ButterKnife.bind must run before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "提现确认");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    private void initView() {
        // The caller must supply a WithdrawalEntity under "wdEntity". Without it, the next line
        // dereferences null.
        wdEntity = (WithdrawalEntity) getIntent().getSerializableExtra("wdEntity");
        tv_txname.setText(wdEntity.getTypeName());
        tv_name.setText(wdEntity.getName());
        tv_kaihuhang.setText(wdEntity.getBankName());
        tvShoukuanCard.setText(Utils.jiamiCard(wdEntity.getCardNo()));
        tvTxMoney.setText(wdEntity.getWithdrawlAmount());
        tv_bill_money.setText(wdEntity.getDeductAmt());

        // The phone shown is the logged-in user's agent real phone, the same number the SMS
        // request sends as accountNo.
        tvPhone.setText(Utils.jiamiPhone(SfbApplication.mUser.getAgentRealPhone()));
        tvShouxufei.setText(wdEntity.getFreeAmt());

        btnCountdown.setOnCountListener(this);

        // The fee starts masked. The transformation only changes how the text is drawn; the text
        // itself stays the same.
        tvShouxufei.setTransformationMethod(PasswordTransformationMethod.getInstance());

        cb_agreement.setButtonDrawable(R.drawable.register_noagree);
        // The checkbox image is swapped by hand on every state change, because a fixed button
        // drawable was set just above.
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_agreement.setButtonDrawable(R.drawable.register_agree);
                } else {
                    cb_agreement.setButtonDrawable(R.drawable.register_noagree);
                }
            }
        });

        SpannableString ss = getSpannableString();
        tvWithdrawalProtocol.setText(ss);
        // LinkMovementMethod is what delivers taps to the ClickableSpan. The transparent highlight
        // stops a colored box from appearing on tap.
        tvWithdrawalProtocol.setHighlightColor(Color.TRANSPARENT);
        tvWithdrawalProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Turns the notice phrase inside the agreement sentence into a link. The sentence is "我已知晓"
     * followed by the 26-character phrase, so indexOf returns 4 and the span covers 4 to 30, which
     * is the end of the text. If the two strings stop matching, indexOf gives -1 and the text is
     * shown without a link.
     */
    private SpannableString getSpannableString() {
        String protocolText = "我已知晓关于落实《互联网平台企业涉税信息报送规定》的相关通知";
        String taxPlanningProtocol = "关于落实《互联网平台企业涉税信息报送规定》的相关通知";

        SpannableString ss = new SpannableString(protocolText);


        int index;
        if ((index = protocolText.indexOf(taxPlanningProtocol)) != -1) {
            ClickableSpan clickableSpan = new CustomClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(ZjTxSecondAc.this, WeekReportActivity.class);
                    // Opens WeekReportActivity with a "url" extra built from
                    // BuildTypesUtils.getWeekReportUrl() plus "user/withdraw".
                    String url = BuildTypesUtils.getWeekReportUrl() + "user/withdraw";
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            };

            ss.setSpan(clickableSpan, index, index + taxPlanningProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    /**
     * Shared look for the links: blue text with no underline. It is abstract so each use supplies
     * its own onClick.
     */
    private abstract class CustomClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_btn_blue_on));
            ds.setUnderlineText(false);
        }
    }

    public void click(View v) {
        // A click is dropped when AntiShake.check reports a repeat for this view id.
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }

        switch (v.getId()) {
            case R.id.btn_countdown:
                // The countdown starts before the SMS request is sent, so the button shows seconds
                // even if the request fails.
                btnCountdown.countDown();
                this.addParams("accountNo", SfbApplication.mUser.getAgentRealPhone());
                this.sendRequestForCallback("sendMSGHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.btn_next:
                // Checks run in order: the code must be non-empty after trimming, then the
                // agreement must be checked. Either failure shows a toast and sends nothing.
                String authCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(authCode)) {
                    showToast("请输入短信验证码", false);
                    return;
                }

                if (!cb_agreement.isChecked()) {
                    showToast("请阅读并同意关于落实《互联网平台企业涉税信息报送规定》的相关通知", false);
                    return;
                }

                // Here accountNo is getAccountNo(), while the SMS request above sends
                // getAgentRealPhone() under the same key.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("cardNo", wdEntity.getCardNo());

                // Normalizes the amount to carry decimals: "100." becomes "100.00", "100" becomes
                // "100.00", and "100.5" stays as it is.
                String withdrawlAmount = wdEntity.getWithdrawlAmount();
                addParams("withdrawlAmount", withdrawlAmount.endsWith(".") ? withdrawlAmount + "00"
                        : withdrawlAmount.contains(".") ? withdrawlAmount : withdrawlAmount + ".00");
                addParams("authCode", authCode);
                addParams("typeFlag",wdEntity.getTypeFlag());
                // The reply arrives in onSuccess under the tag "riseCashTrade".
                sendRequestForCallback("riseCashTrade", R.string.progress_dialog_text_loading);
                break;
            case R.id.iv_showfee:
                if (isHideFee) {
                    isHideFee = false;
                    iv_showfee.setImageResource(R.drawable.login_psd_show);
                } else {
                    isHideFee = true;
                    iv_showfee.setImageResource(R.drawable.login_psd_hide);
                }
                // A false isHideFee shows the fee in plain text; a true one masks it again.
                tvShouxufei.setTransformationMethod(isHideFee == false ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            case R.id.iv_showtip:

                // The tip's formula, as written: a withdrawal of 1000 with a bill amount of 200
                // gives (1000-200)*8%+3 = 67.
                String tips = "1、账单金额:本次提现交易按比例所需扣除的账单。" +
                        "\n 2、手续费的计算:(提现金额－账单金额)*8%+3";
                showDiyHeightDialog(tips);
                break;
        }


    }


    @Override
    public void onCountDown(int seconds) {
        if (btnCountdown != null) {
            btnCountdown.setText("" + seconds);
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
}
