/*
 * Shows one reward-dispatch record from Intent extras. The type name, amount and time are always
 * filled, while the account row with sendersAgentId appears only for an inOrOut of -20. onCreate
 * inflates the layout, binds views through RewardDispatchDetailAc_ViewBinding and sets the header
 * before filling them.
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
 * 奖励发放
 */
public class RewardDispatchDetailAc extends AbstractBaseActivity {

    TextView tv_bc_type;
    TextView tv_bc_money;
    TextView tv_bc_account;
    TextView tv_bc_time;
    RelativeLayout rl_account;
    private String statusName;
    private String amount;
    private String createTime;
    private String sendersAgentId;
    private String inOrOut;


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
        // Inflation must come before ButterKnife.bind, which looks up all five views in this
        // layout.
        setContentView(R.layout.ac_reward_dispatch_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "奖励发放详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        statusName = getIntent().getStringExtra("statusName");
        amount = getIntent().getStringExtra("amount");
        createTime = getIntent().getStringExtra("createTime");
        sendersAgentId = getIntent().getStringExtra("sendersAgentId");
        inOrOut = getIntent().getStringExtra("inOrOut");
        tv_bc_type.setText(statusName);
        tv_bc_money.setText(amount);
        tv_bc_time.setText(createTime);
        // For -20 the row is made visible and filled. For any other or missing code it is hidden
        // and tv_bc_account is left unset, so an inOrOut of 20 hides it.
        if ("-20".equals(inOrOut)){
            rl_account.setVisibility(View.VISIBLE);
            tv_bc_account.setText(sendersAgentId);
        }else {
            rl_account.setVisibility(View.GONE);
        }
    }
}
