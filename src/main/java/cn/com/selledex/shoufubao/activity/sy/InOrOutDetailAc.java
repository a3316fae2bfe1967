/*
 * Shows one compensation in/out entry from Intent extras. The type name, amount, sendersAgentId
 * and time are always filled, while a serial-number row appears only for certain inOrOut codes.
 * onCreate inflates the layout, binds views through InOrOutDetailAc_ViewBinding, sets the header,
 * then fills the text and shows or hides the row.
 */
package cn.com.selledex.shoufubao.activity.sy;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * 补差出入账详情
 */
public class InOrOutDetailAc extends AbstractBaseActivity {

    TextView tv_bc_type;
    TextView tv_bc_money;
    TextView tv_bc_account;
    TextView tv_bc_time;
    RelativeLayout rl_termsn;
    TextView tv_termsn;
    private String statusName;
    private String amount;
    private String createTime;
    private String sendersAgentId;
    private String inOrOut;
    private String serialNum;

    @Override
    public void onSuccess(JSONObject jsonData, String action) {
        super.onSuccess(jsonData, action);
    }

    @Override
    protected void onBack(JSONObject resultBean, String action) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before ButterKnife.bind, which looks up all six views in this
        // layout.
        setContentView(R.layout.ac_inorout_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "补差出入账详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        statusName = getIntent().getStringExtra("statusName");
        amount = getIntent().getStringExtra("amount");
        createTime = getIntent().getStringExtra("createTime");
        sendersAgentId = getIntent().getStringExtra("sendersAgentId");
        serialNum = getIntent().getStringExtra("serialNum");
        inOrOut = getIntent().getStringExtra("inOrOut");
        tv_bc_type.setText(statusName);
        // The amount is shown as received, without the ¥ prefix used on the profit-share screen.
        tv_bc_money.setText(amount);
        tv_bc_account.setText(sendersAgentId);
        tv_bc_time.setText(createTime);
        // Only -19, -18 and 19 show the serial row. It is set VISIBLE explicitly so the result
        // does not depend on the layout's default. Any other or missing code hides it, so an
        // inOrOut of 18 hides it.
        if ("-19".equals(inOrOut) || "-18".equals(inOrOut) || "19".equals(inOrOut)) {
            rl_termsn.setVisibility(View.VISIBLE);
            tv_termsn.setText(serialNum);
        } else {
            rl_termsn.setVisibility(View.GONE);
        }
    }
}
