/*
 * Shows one agent's marketing setting as read-only text, taken from string extras on the launching
 * Intent. onCreate binds the six TextViews and then calls getData, which fills them. An empty or
 * missing value is shown as "-". The rate goes through the inherited doubleChange helper and the
 * settlement gets a "%" suffix.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

public class DlsRemarkActicity extends AbstractBaseActivity {
    private TextView tv_original_policy,tv_market_policy,tv_market_rate,tv_market_Settlement,tv_activedate,tv_reamrk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dls_remark);
        initCustomActionBar(R.layout.include_header,"我的营销设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        tv_original_policy = findViewById(R.id.tv_original_policy);
        tv_market_policy = findViewById(R.id.tv_market_policy);
        tv_market_rate = findViewById(R.id.tv_market_rate);
        tv_market_Settlement = findViewById(R.id.tv_market_Settlement);
        tv_activedate = findViewById(R.id.tv_activedate);
        tv_reamrk = findViewById(R.id.tv_reamrk);
        // Must run after every findViewById above, because getData writes into these fields.
        getData();
    }
    private void getData(){
        String original_policy = getIntent().getStringExtra("original_policy");
        String my_market = getIntent().getStringExtra("my_market");
        String market_rate = getIntent().getStringExtra("market_rate");
        String market_Settlement = getIntent().getStringExtra("market_Settlement");
        String dlsDeginDate = getIntent().getStringExtra("dlsDeginDate");
        String dlsEndDate = getIntent().getStringExtra("dlsEndDate");
        String dlsRemark = getIntent().getStringExtra("dlsRemark");
        if(TextUtils.isEmpty(original_policy)){
            tv_original_policy.setText("-");
        }else{
            tv_original_policy.setText(original_policy);
        }
        if(TextUtils.isEmpty(my_market)){
            tv_market_policy.setText("-");
        }else{
            tv_market_policy.setText(my_market);
        }
        if(TextUtils.isEmpty(market_rate)){
            tv_market_rate.setText("-");
        }else{
            // Only the rate goes through doubleChange. The other values are shown as received.
            tv_market_rate.setText(doubleChange(market_rate));
        }
        if(TextUtils.isEmpty(market_Settlement)){
            tv_market_Settlement.setText("-");
        }else{
            // The settlement extra is shown with a percent sign added, so "0.6" is shown as
            // "0.6%".
            tv_market_Settlement.setText(market_Settlement+"%");
        }
        // Date range rules: with both dates it shows "begin-end". With no begin it shows "-", even
        // if an end date exists.
        if(TextUtils.isEmpty(dlsDeginDate)||TextUtils.isEmpty(dlsEndDate)){
            tv_activedate.setText("-");
        }else{
            tv_activedate.setText(dlsDeginDate+"-"+dlsEndDate);
        }
        // Overrides the line above when only the begin date exists. For example, begin "20200101"
        // with no end becomes "20200101-", an open-ended range.
        if(!TextUtils.isEmpty(dlsDeginDate)&&  TextUtils.isEmpty(dlsEndDate)){
            tv_activedate.setText(dlsDeginDate+"-");
        }
        // Only a remark that is exactly one space becomes "——". An empty remark is shown as empty
        // text, not as a dash.
        if(dlsRemark.equals(" ")){
            tv_reamrk.setText("——");
        }else{
            tv_reamrk.setText(dlsRemark);
        }

    }
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
