/*
 * Confirms a withdrawal. onCreate reads the amount, bill amount, method, card and account details
 * from the intent extras, shows them, and computes a fee that starts out masked on screen. The
 * user requests an SMS code with the countdown button, enters it, ticks the agreement box and taps
 * next. click then builds the parameters and sends an "agentWithdrawalHandler" request. Replies
 * come back by tag: onSimpleBack reports the SMS send, and onSuccess either shows a success dialog
 * that leads to TabHomeActivity or shows the server's description as a toast.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserManager.WeekReportActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.CountDownButton;

import com.epay.impay.base.BuildTypesUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * 提现确认
 */
public class TxSecondAc extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {

    @BindView(R.id.tv_txname)
    TextView tv_txname;     //本次提现使用名称
    @BindView(R.id.tv_name)
    TextView tv_name;       //账户信息banner

    @BindView(R.id.tv_kaihuhang)
    TextView tv_kaihuhang;

    @BindView(R.id.tv_shoukuan_card)
    TextView tvShoukuanCard;

    @BindView(R.id.tv_mode_tx)
    TextView tv_mode_tx;    //提现方式

    @BindView(R.id.tv_tx_money)
    TextView tvTxMoney;

    @BindView(R.id.tv_bill_money)
    TextView tv_bill_money;

    @BindView(R.id.iv_showfee)
    ImageView iv_showfee;

    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.btn_countdown)
    CountDownButton btnCountdown;

    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;

    @BindView(R.id.tv_withdrawal_protocol)
    TextView tvWithdrawalProtocol;

    /**
     * Filled once from intent extras in onCreate and read later by click, which sends cardNo,
     * withDrawMoney and typeFlag with the withdrawal request.
     */
    private String withDrawMoney, billMoney,txname, txmode, typeFlag,name,bankName,cardNo;

    /**
     * Starts true to match the password transformation applied to the fee view in onCreate; each
     * tap on iv_showfee flips it.
     */
    private boolean isHideFee = true;//是否隐藏手续费

    @BindView(R.id.iv_showtip)
    ImageView iv_showtip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tx_second_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "提现确认");
        setLeftPreShow(true);
        setIvRightShow(false);

        // withDrawMoney and billMoney must be numeric strings, because the fee step below parses
        // them with Double.parseDouble, which throws on text that is not a number.
        withDrawMoney = getIntent().getStringExtra("withDrawMoney");
        billMoney = getIntent().getStringExtra("billMoney");
        txname = getIntent().getStringExtra("txname");
        txmode = getIntent().getStringExtra("txmode");
        typeFlag = getIntent().getStringExtra("typeFlag");

        name= getIntent().getStringExtra("name");
        bankName= getIntent().getStringExtra("bankName");
        cardNo=getIntent().getStringExtra("cardNo");


         tv_txname.setText(txname);
         tv_name.setText(name);

        tv_kaihuhang.setText(bankName);
        tv_mode_tx.setText(txmode);

        tvShoukuanCard.setText(Utils.jiamiCard(cardNo));//账号加密

        tvTxMoney.setText(withDrawMoney);

        tv_bill_money.setText(billMoney);

        tvPhone.setText(Utils.jiamiPhone(SfbApplication.mUser.getAgentRealPhone()));//安全手机号加密



        // taxPoint is a percentage: the fee is (withdrawal minus bill) times taxPoint / 100, plus
        // 3. For example, 1000 and 200 with a taxPoint of 8 give 800 * 8 / 100 + 3 = 67.
        String taxPoint = SfbApplication.mUser.getTaxPoint();

        double v = Double.parseDouble(withDrawMoney) - Double.parseDouble(billMoney);

        double sx = v * Double.parseDouble(taxPoint) / 100 + 3;

        // The fee is capped at the amount left after the bill: with 5 and 2 at a taxPoint of 8, 3
        // * 0.08 + 3 = 3.24 exceeds 3, so the fee becomes 3.
        if (Double.parseDouble(withDrawMoney) - Double.parseDouble(billMoney) < sx) {
              sx = Double.parseDouble(withDrawMoney) - Double.parseDouble(billMoney);
        }

              // Rounds to two decimals, half up. The double's text form drops trailing zeros, so a
              // fee of 67 is shown as 67.0.
              double dd = new BigDecimal(sx).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


              tvShouxufei.setText(dd + "");

        btnCountdown.setOnCountListener(this);

        // The fee is masked from the start, which matches isHideFee starting as true.
        tvShouxufei.setTransformationMethod(PasswordTransformationMethod.getInstance());

        iv_showfee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHideFee) {
                    isHideFee = false;
                    iv_showfee.setImageResource(R.drawable.login_psd_show);
                } else {
                    isHideFee = true;
                    iv_showfee.setImageResource(R.drawable.login_psd_hide);
                }
                // The password transformation masks the text; HideReturnsTransformationMethod
                // shows it in plain form.
                tvShouxufei.setTransformationMethod(isHideFee ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            }
        });


        // The listener below swaps the checkbox image to follow the checked state, so the initial
        // image must be the unchecked one.
        cb_agreement.setButtonDrawable(R.drawable.register_noagree);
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
          tvWithdrawalProtocol.setHighlightColor(0);//处理填充色，否则会显示成选中的效果（灰色）
          // LinkMovementMethod lets the ClickableSpan in the text receive taps.
          tvWithdrawalProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {

        super.onSuccess(jsonData, tag);
        LogUtils.loge( jsonData.toString());

        // Only the withdrawal reply is handled here; the tag is the string passed to
        // sendRequestForCallback in click.
        if ("agentWithdrawalHandler".equals(tag)) {

            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);


            // Code "0000" counts as success; any other code shows the server's desc.
            if ("0000".equals(baseEntity.getCode())) {

                dialogshowToast.setMessage("提现成功!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming the dialog moves on to TabHomeActivity.
                        startActivity(TabHomeActivity.class);
                    }
                }).create(0).show();

            } else {

                showToast(baseEntity.getDesc(), false);

            }

        }

    }

    /**
     * 兼容发送短信的返回
     *
     * @param jsonData
     * @param tag
     */
    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {

        super.onSimpleBack(jsonData, tag);

        // Matches the tag of the SMS request sent from the countdown button.
        if (tag.equals("sendMSGHandler")) {
            showToast("发送成功",false);
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * 获取TextView对应的SpannableString
     *
     * @return TextView对应的SpannableString
     */
    private SpannableString getSpannableString() {
        String totalStr = "我已知晓关于落实《互联网平台企业涉税信息报送规定》的相关通知";
        String specifiedStr = "关于落实《互联网平台企业涉税信息报送规定》的相关通知";
        SpannableString spanStr = new SpannableString(totalStr);
        // start is 4, since four characters come before the linked title, so the span runs from
        // index 4 to the end of totalStr. The -1 check skips the span if the title is not found in
        // the sentence.
        int start = totalStr.indexOf(specifiedStr);
        if (-1 != start) {
            ClickableSpan clickableSpan = getClickableSpan();
            spanStr.setSpan(clickableSpan, start, start + specifiedStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }

    /**
     * 获取具体的ClickableSpan（模板方法模式）
     *
     * @return 具体的ClickableSpan
     */
    private ClickableSpan getClickableSpan() {
        return new CustomClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(TxSecondAc.this, WeekReportActivity.class);
                // The link opens WeekReportActivity with a url extra made from the configured base
                // address plus the user/withdraw path.
                String baseUrl = BuildTypesUtils.getWeekReportUrl() + "user/withdraw";
                intent.putExtra("url",baseUrl);
                startActivity(intent);
            }
        };
    }


    public void click(View v) {
        // When AntiShake.check returns true for this view id, handling ends before any parameter
        // is added or any request is sent.
        if (AntiShake.check(v.getId())) {
            return;
        }

        switch (v.getId()) {

            case R.id.btn_countdown://短信倒计时
                // The countdown starts before the request is sent, whatever the outcome; the code
                // is requested for the user's real phone number.
                btnCountdown.countDown();
                 addParams("accountNo",  SfbApplication.mUser.getAgentRealPhone());
                sendRequestForCallback("sendMSGHandler", R.string.progress_dialog_text_loading);

                break;

            case R.id.btn_next:

                String authCode = etCode.getText().toString().trim();
                // The checks run in order (code, typeFlag, agreement), and each failure returns
                // before any parameter is added, so nothing is added for a rejected tap.
                if (TextUtils.isEmpty(authCode)) {
                    showToast("请输入短信验证码",false);
                    return;
                }

                if (TextUtils.isEmpty(typeFlag)) {
                    showToast("缺少参数：typeFlag",false);
                    return;
                }

                if (!cb_agreement.isChecked()) {
                    showToast("请阅读并同意关于落实《互联网平台企业涉税信息报送规定》的相关通知", false);

                    return;
                }

                // The account number here is a different value from the phone number used for the
                // SMS request.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                // cardNo is sent as received in the extras, not in its masked form. The amount
                // that follows is normalized: "12." gains "00", while "12.5" is sent unchanged.
                addParams("cardNo", cardNo);
                // ".00" is appended to a whole amount, e.g. "100" becomes "100.00".
                addParams("withdrawlAmount", withDrawMoney.endsWith(".") ? withDrawMoney + "00"
                        : withDrawMoney.contains(".") ? withDrawMoney : withDrawMoney + ".00");
                addParams("authCode",authCode);//短信验证码
                addParams("typeFlag", typeFlag);
                sendRequestForCallback("agentWithdrawalHandler", R.string.progress_dialog_text_loading);

                break;

            case R.id.iv_showtip:
                String tips="1、账单金额:本次提现交易按比例所需扣除的账单。\n 2、手续费的计算:(提现金额－账单金额)*8%+3";

                // Shows a fixed explanation of the bill amount and the fee formula in a dialog.
                showDiyHeightDialog(tips);


                break;


        }
    }


    @Override
    public void onCountDown(int seconds) {
        // The null check skips the update when the bound button is absent; otherwise the remaining
        // seconds become the button text.
        if (btnCountdown != null) {
            btnCountdown.setText(seconds + "");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }






    @Override
    public void onCountDownonFinished() {
        // When the countdown ends, the button text changes to a prompt to request the code again.
        if (btnCountdown != null) {
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }


    /**
     * 可点击的SpannableString
     */
    private  abstract class CustomClickableSpan extends ClickableSpan {
        /**
         * Styles the link text, while the span's onClick comes from the anonymous subclass in
         * getClickableSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            //设置具体的文字颜色，这里的color可以自己定义
            ds.setColor(getResources().getColor(R.color.color_btn_blue_on));
            //除去字符串底部的下划线
            ds.setUnderlineText(false);
        }
    }


}
