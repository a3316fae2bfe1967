/*
 * Shows a buyout compensation detail as two texts, serialNum and policyName. Both are copied from
 * Intent extras after the layout is inflated and its views are bound.
 */
package cn.com.selledex.shoufubao.activity.sy;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * 买断
 */
public class PolicyBuyOutDetailAc extends AbstractBaseActivity {

    TextView tv_termsn;
    TextView tv_policy;
    private String serialNum;
    private String policyName;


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
        // Inflation must come before ButterKnife.bind, which looks up tv_termsn and tv_policy in
        // this layout.
        setContentView(R.layout.ac_policy_buyout_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "买断补差详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        serialNum = getIntent().getStringExtra("serialNum");
        policyName = getIntent().getStringExtra("policyName");
        // No fallback is applied, so an absent extra passes null to setText.
        tv_termsn.setText(serialNum);
        tv_policy.setText(policyName);
    }
}
