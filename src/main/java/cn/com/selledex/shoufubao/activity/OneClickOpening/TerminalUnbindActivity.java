/*
 * Shows one terminal bound to a merchant and lets the user unbind it. onCreate reads the merchant
 * code and serial number from the intent and sends queryTerminalByAgentHandler for a single row.
 * onSuccess copies that row's terminal id, serial number, brand and model into fields and fills
 * the text views. Tapping the unbind button sends terminalUnbundledByAgentHandler with the account
 * number and the stored merchant code, terminal id and serial number. That request therefore
 * depends on the query's answer having arrived; a tap before then sends the text null as the
 * terminal id.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalBindListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 解绑终端
 */
public class TerminalUnbindActivity extends AbstractBaseActivity {


    @BindView(R.id.tv_merchantNo)
    TextView tvMerchantNo;
    @BindView(R.id.tv_terminal_no)
    TextView tvTerminalNo;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_xinghao)
    TextView tvXinghao;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.btn_unbind)
    Button btnUnbind;
    /**
     * Merchant code from the intent, kept so the unbind request can send it again.
     */
    private String mchtCd;
    /**
     * These four are filled from the first row of the query answer; termId and serialNum are what
     * the unbind request sends.
     */
    private String termId;
    private String serialNum;
    private String brand;
    private String model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_unbind_oneclick);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "解除绑定");

        setLeftPreShow(true);
        setIvRightShow(false);
        // The key matches what ToBeDoneNewActivity puts in the bundle for button type 4. An empty
        // or missing code is left out of the query but is still sent on unbind. The bind list also
        // puts its row's SN, so the query finds that terminal and not the merchant's first.
        mchtCd = getIntent().getStringExtra("mchtCd");
        if (!TextUtils.isEmpty(mchtCd)) {
            addParams("mchtCd", "" + mchtCd);
        }
        serialNum = getIntent().getStringExtra("serialNum");
        if (!TextUtils.isEmpty(serialNum)) {
            addParams("serialNum", "" + serialNum);
        }
        // Page 1 with size 1 asks for just one row, which onSuccess reads at index 0.
        addParams("pageNum", "1");
        addParams("pageSize", "1");
        sendRequestForCallback("queryTerminalByAgentHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String invokeApi) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String invokeApi) {
        super.onSuccess(jsonData, invokeApi);
        LogUtils.loge("" + jsonData.toString());
        if ("queryTerminalByAgentHandler".equals(invokeApi)) {
            Gson gson = new Gson();
            TerminalBindListEntity mCurBean = gson.fromJson(jsonData.toString(), TerminalBindListEntity.class);
            String code = mCurBean.getCode();
            if (code.equals("0000")) {
                TerminalBindListEntity.ResultBeanBean resultBean = mCurBean.getResultBean();
                // Expects at least one row: get(0) on an empty list throws
                // IndexOutOfBoundsException.
                termId = resultBean.getDataList().get(0).getTermId();
                // Replaces the serial number from the intent with the server's, so unbind sends
                // the SN of the terminal on screen.
                serialNum = resultBean.getDataList().get(0).getSerialNum();
                brand = resultBean.getDataList().get(0).getBrand();
                model = resultBean.getDataList().get(0).getModel();
                // Concatenating with "" turns a null code or id into the text null.
                tvMerchantNo.setText(resultBean.getDataList().get(0).getMchtCd() + "");
                tvTerminalNo.setText(resultBean.getDataList().get(0).getTermId() + "");
                tvBrand.setText(resultBean.getDataList().get(0).getBrandName());
                tvXinghao.setText(resultBean.getDataList().get(0).getModelName());
                tvSn.setText(resultBean.getDataList().get(0).getSerialNum());
            } else {
                showToast(mCurBean.getDesc(), false);
            }
        } else if ("terminalUnbundledByAgentHandler".equals(invokeApi)) {
            Gson gson = new Gson();
            BaseEntity mCurBean = gson.fromJson(jsonData.toString(), BaseEntity.class);
            String code = mCurBean.getCode();
            // Unlike the query branch, the constant comes first, so a null code falls through to
            // the error toast instead of throwing.
            if ("0000".equals(code)) {
                showToast("解绑成功", true);
            } else {
                showToast(mCurBean.getDesc(), false);
            }
        }
    }
    @OnClick(R.id.btn_unbind)
    public void click(View view) {
        // The account number comes from the logged-in user held on SfbApplication.mUser.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        // The code is sent even when empty or null, and null + "" becomes the string null;
        // onCreate, by contrast, leaves an empty code out of the query.
        addParams("mchtCd", mchtCd + "");
        addParams("termId", termId + "");
        addParams("serialNum", serialNum + "");
        sendRequestForCallback("terminalUnbundledByAgentHandler", R.string.progress_dialog_text_loading);
    }
}
