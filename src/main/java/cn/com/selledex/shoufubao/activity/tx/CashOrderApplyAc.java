/*
 * Runs the invoicing-withdrawal application screen. It shows the agent's account, the amount
 * passed in as kaipiaoMoney and the bank card on file, sends an SMS code, and submits the
 * application with that code. Bank details come from the cashOrderBank extra or from an
 * invoicingWithdrawalFirst request. That request is sent when isAddComplete is set, or after
 * CashOrderForBankApplyAc returns RESULT_OK, and its reply refreshes cashOrderBank and the views.
 * Requests are built with addParams, sent with sendRequestForCallback under a string tag, and
 * their replies are told apart by that tag in onSuccess or onSimpleBack.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.tx.entity.CashOrderBankEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.CountDownButton;

import com.google.gson.Gson;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 提现申请
 */
public class CashOrderApplyAc extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener{

    @BindView(R.id.tv_accout)
    TextView tv_accout;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_provCityCode)
    TextView tv_provCityCode;
    @BindView(R.id.tv_bankBranchName)
    TextView tv_bankBranchName;
    @BindView(R.id.tv_bankAcctName)
    TextView tv_bankAcctName;
    @BindView(R.id.tv_cardNo)
    TextView tv_cardNo;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_ordername)
    EditText tv_ordername;

    @BindView(R.id.btn_countdown)
    CountDownButton btnCountdown;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_tkmoney)
    TextView tv_tkmoney;

    /**
     * Taken from the launching intent and sent unchanged as the taxPointType parameter on submit.
     */
    private String taxPointType;
    /**
     * 开票金额
     */
    private String kaipiaoMoney;

    /**
     * Bank record behind the bank views. It is set from the intent, replaced by each successful
     * invoicingWithdrawalFirst reply, and handed to the edit screen when tv_update is tapped.
     */
    private CashOrderBankEntity.ResultBeanBean cashOrderBank;


    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);
        LogUtils.loge(resultBean.toString());
        if ("openAgentCaseInfoHandler".equals(tag)){
            BaseEntity baseEntity = new Gson().fromJson(resultBean.toString(),BaseEntity.class);
            // "0000" is the success code. On success the dialog's only button dismisses it and
            // opens TabHomeActivity.
            if ("0000".equals(baseEntity.getCode())){
                dialogshowToast.setMessage("已成功提交申请,\n请联系您的市场服务人员!")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(TabHomeActivity.class);
                    }
                }).create(0).show();
            }else {
                showToast(baseEntity.getDesc(),false);
            }
        }else if (tag.equals("invoicingWithdrawalFirst")){
            CashOrderBankEntity baseEntity = new Gson().fromJson(resultBean.toString(),CashOrderBankEntity.class);
            if ("0000".equals(baseEntity.getCode())){
                this.cashOrderBank = baseEntity.getResultBean();
                // The views are refreshed only when the returned record exists and its status is
                // "00". Otherwise cashOrderBank still takes the new value, but the screen keeps
                // its previous text.
                if (cashOrderBank!=null && TextUtils.equals("00",cashOrderBank.getStatus())){
                    initData(cashOrderBank);
                }
            }else {
                showToastComm(baseEntity.getCode(),baseEntity.getDesc(),false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSimpleBack(JSONObject resultBean, String tag) {
        super.onSimpleBack(resultBean, tag);
        // The SMS request is answered here rather than in onSuccess, and only a confirmation toast
        // is shown.
        if (tag.equals("sendMSGHandler")){
            showToast("发送成功",false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cash_order_apply);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "开票提现申请");
        setLeftPreShow(true);
        setIvRightShow(false);
        taxPointType = getIntent().getStringExtra("taxPointType");
        kaipiaoMoney = getIntent().getStringExtra("kaipiaoMoney");
        tv_accout.setText(SfbApplication.mUser.getAccountNo());
        tvPhone.setText(Utils.jiamiPhone(SfbApplication.mUser.getAgentRealPhone()));

        // kaipiaoMoney must be a numeric string, or Double.parseDouble throws. With the "#.00"
        // pattern, 1234.5 is displayed as ￥1234.50.
        double v = Double.parseDouble(kaipiaoMoney);
        DecimalFormat df = new DecimalFormat("#.00");//保留两位小数
        String format = df.format(v);
        tv_tkmoney.setText("￥"+ format);

        btnCountdown.setOnCountListener(this);
        // This can be null, as when CashOrderForBankApplyAc opens this screen after adding bank
        // details. initData then leaves the bank views as they are until the
        // invoicingWithdrawalFirst reply fills them.
        cashOrderBank = (CashOrderBankEntity.ResultBeanBean) getIntent().getSerializableExtra("cashOrderBank");

        initData(cashOrderBank);
        boolean isAddComplete = getIntent().getBooleanExtra("isAddComplete", false);
        if (isAddComplete){
            invoicingWithdrawalFirstRequest();
        }
    }

    private void initData(CashOrderBankEntity.ResultBeanBean data) {
        if (data!=null){
            tv_bankName.setText(data.getBankName());
            tv_provCityCode.setText(data.getProvCityCode());
            tv_bankBranchName.setText(data.getBankBranchName());
            tv_bankAcctName.setText(data.getBankAcctName());
            tv_cardNo.setText(data.getDesensityCardNo());
        }
    }

    @OnClick({R.id.btn_countdown,R.id.tv_update,R.id.btn_next})
    public void click(View view){
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())){
            return;
        }
        switch (view.getId()){
            case R.id.btn_countdown:
                // The countdown starts as the SMS request goes out. The agent's real phone number
                // is sent under the accountNo key.
                btnCountdown.countDown();
                addParams("accountNo",SfbApplication.mUser.getAgentRealPhone());
                sendRequestForCallback("sendMSGHandler",R.string.progress_dialog_text_loading);
                break;
            case R.id.btn_next:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    showToast("请输入短信验证码",false);
                    return;
                }
                addParams("accountNo",SfbApplication.mUser.getAccountNo());
                // The amount is reformatted with "0.00", so "8" is sent as "8.00" and 3.456 as
                // "3.46".
                addParams("withdrawlAmount",new DecimalFormat("0.00").format(Double.parseDouble(kaipiaoMoney)));
                addParams("authCode",code);
                addParams("taxPointType",taxPointType);
                // marketName is optional and is sent as an empty string when the field is blank.
                addParams("marketName",TextUtils.isEmpty(tv_ordername.getText())?"":tv_ordername.getText().toString());
                sendRequestForCallback("openAgentCaseInfoHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.tv_update:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUpdate",true);
                bundle.putSerializable("cashOrderBank",cashOrderBank);
                // Opens the edit form in update mode with request code 1000. That form returns
                // RESULT_OK after a successful save, which onActivityResult turns into a refetch.
                startActivityResult(CashOrderForBankApplyAc.class,bundle,1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 && resultCode == RESULT_OK){
            invoicingWithdrawalFirstRequest();
        }
    }

    /**
     * Asks the server for the agent's current bank record. The reply is handled in onSuccess under
     * the same tag.
     */
    private void invoicingWithdrawalFirstRequest() {
        addParams("accountNo",""+SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("invoicingWithdrawalFirst", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onCountDown(int time) {
        // Each tick writes the remaining count as the button text.
        if (btnCountdown !=null) {
            btnCountdown.setText("" + time);
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }
    @Override
    public void onCountDownonFinished() {
        // When the countdown ends, the button text changes to the re-request label so the code can
        // be sent again.
        if (btnCountdown !=null) {
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }
}
