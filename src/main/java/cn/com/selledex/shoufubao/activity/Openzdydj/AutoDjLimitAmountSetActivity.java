/*
 * Sends a freeze-amount limit for a range of terminal serial numbers after checking the input
 * locally, and shows the server's reply text as a toast. The submit click checks both serial
 * fields and the amount, then sends setAgentFreezeLimitsHandler; the reply comes back through
 * onSuccess under that tag.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import org.json.JSONObject;

/**
 * @desc 冻结限额设置
 */
public class AutoDjLimitAmountSetActivity extends AbstractBaseActivity {

    // 设备区间起始
    EditText et_merchant_sn_start;
    // 设备区间结束
    EditText et_merchant_sn_end;
    // 冻结金额限制
    EditText et_money;
    // 提交
    TextView tv_next;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        try {
            // Any JSON read error is caught and printed, so a malformed reply shows no toast.
            if ("setAgentFreezeLimitsHandler".equals(tag)) {
                String code = jsonData.getString("code");
                // Both outcomes show the server's desc text; only the second showToast argument
                // differs between success and failure.
                if ("0000".equals(code)) {
                    showToast(jsonData.getString("desc"), true);
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autodj_limitset_sn);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "冻结限额设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        setOnclick();
    }

    private void setOnclick() {

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends of the serial range are required after trimming; their order is not
                // checked here.
                String sn_start = et_merchant_sn_start.getText().toString().trim();
                String sn_end = et_merchant_sn_end.getText().toString().trim();
                if (TextUtils.isEmpty(sn_start) || TextUtils.isEmpty(sn_end)) {
                    showToast("请输入终端SN号", false);
                    return;
                }
                String money = et_money.getText().toString();
                double amount;
                try {
                    // Unparseable text becomes -1, so it fails the range check below as an
                    // out-of-range number would.
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    amount = -1;
                }
                // Accepts 10 to 300 inclusive: "10" and "300" pass, while "9.9", "301" and "abc"
                // (parsed as -1) are rejected with the field's hint appended to the message.
                if (TextUtils.isEmpty(money) || amount < 10 || amount > 300) {
                    showToast("冻结金额限制" + et_money.getHint().toString(), false);
                    return;
                }
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("serialNumBegin", sn_start);
                addParams("serialNumEnd", sn_end);
                // The amount is sent as the raw text typed into the field, not trimmed and not the
                // parsed number.
                addParams("limitAmount", money);

                sendRequestForCallback("setAgentFreezeLimitsHandler", R.string.progress_dialog_text_loading);

            }
        });
    }


}
