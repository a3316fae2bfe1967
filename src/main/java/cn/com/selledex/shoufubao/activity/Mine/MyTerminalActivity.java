/*
 * Shows the detail of one terminal from JSON strings passed in the launching intent. onCreate
 * binds the views and then calls initData. initData first parses the optional rule JSON into the
 * rule field, then parses the terminal JSON, so the rule text is ready when parseTerminal writes
 * it. parseTerminal uses assetFlag to pick one of two panels: the rule panel with amounts, dates
 * and policy, or the status panel for an activated terminal. With no terminal JSON at all, the
 * status panel reports an unbound terminal instead.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端详情
 */
public class MyTerminalActivity extends AbstractBaseActivity {
    /**
     * Intent extra key for the rule JSON. Its "content" value becomes the service fee explanation
     * text.
     */
    public static String INTENT_TERMINAL_RULE_RESULT = "intent_terminal_rule_result";
    TextView tvStatus;
    TextView tvStatusDate;
    RelativeLayout layoutStatus;
    TextView tvMoney1;
    TextView tvMoney2;
    TextView tvRuleDate;

    TextView tv_my_termial_policy;
    TextView tvlRuleText;
    LinearLayout layoutRule;
    LinearLayout ll_totaltrade;
    TextView tvTerminalNo; //活动规则下的终端编号
    TextView tvTerminalNoYijihuo; //已激活状态下的终端编号
    /**
     * Fee explanation text taken from the rule JSON. It stays empty when that extra is missing or
     * has no "content", and an empty value hides tvlRuleText.
     */
    private String rule = "";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("活动详情:" + jsonData.toString());
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_terminal);
        initCustomActionBar(R.layout.include_header, "活动详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Binding must follow setContentView so the views exist, and must come before initData,
        // which writes to the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        String json = this.getIntent().getStringExtra(INTENT_JSON);
        String rulejson = this.getIntent().getStringExtra(INTENT_TERMINAL_RULE_RESULT);
        if (!TextUtils.isEmpty(json)) {
            // The rule is parsed before the terminal so that parseTerminal can already put the
            // rule text into tvlRuleText.
            if (!TextUtils.isEmpty(rulejson)) {
                parseRulejson(rulejson);
            }
            parseTerminal(json);
        } else {
            // Reached when the terminal JSON is null or empty. Only the status panel is shown,
            // with a red not-bound message and no date.
            if (TextUtils.isEmpty(json)) {
                layoutStatus.setVisibility(View.VISIBLE);
                layoutRule.setVisibility(View.GONE);
                tvTerminalNoYijihuo.setVisibility(View.GONE);
                tvStatus.setText("终端未绑定");
                tvStatus.setTextColor(Color.RED);
                tvStatusDate.setVisibility(View.GONE);
            }

        }
    }

    private void parseTerminal(String json) {
        Logger.e(TAG_4, "parseTerminal:" + json);
        try {
            // A malformed string throws here, and the catch below leaves every view as the layout
            // defined it.
            JSONObject result = new JSONObject(json);
            LogUtils.loge("result=" + result.toString());

            // Each key is optional. A missing key leaves its value as an empty string, so the
            // label then shows just its prefix.
            String beginDate = "";
            if (result.has("beginDate")) {
                beginDate = result.getString("beginDate");
            }
            String endDate = "";
            if (result.has("endDate")) {
                endDate = result.getString("endDate");
            }
            String assetFlag = "";
            if (result.has("assetFlag")) {
                assetFlag = result.getString("assetFlag");
            }
            String activityStatus = "";
            if (result.has("activityStatus")) {
                activityStatus = result.getString("activityStatus");
            }
            String transAt = "";
            if (result.has("transAt")) {
                transAt = result.getString("transAt");
            }
            String bindDate = "";
            if (result.has("bindDateStr")) {
                bindDate = result.getString("bindDateStr");
            }

            String serialNum = "";
            if (result.has("serialNum")) {
                serialNum = result.getString("serialNum");
            }

            String freezeInfMoney = "";
            if (result.has("freezeInfMoney")) {
                freezeInfMoney = result.getString("freezeInfMoney");
            }
            String zcName="";
            if(result.has("zcName")){
                zcName=result.getString("zcName");
            }

            String zcFlag="";
            if(result.has("zcFlag")){
                zcFlag=result.getString("zcFlag");
            }
            // zcFlag "1" hides the total trade row and "0" shows it. Any other value, including a
            // missing key, leaves the row as the layout set it.
            if (zcFlag.equals("1")) {
                if(ll_totaltrade.getVisibility()==View.VISIBLE){
                    ll_totaltrade.setVisibility(View.GONE);
                }
            }else if(zcFlag.equals("0")){
                if(ll_totaltrade.getVisibility()==View.GONE||ll_totaltrade.getVisibility()==View.INVISIBLE){
                    ll_totaltrade.setVisibility(View.VISIBLE);
                }
            }
            // Every assetFlag other than "2", including an empty one, shows the rule panel. For
            // example, assetFlag "1" with transAt "100" and freezeInfMoney "50" gives "￥100" and
            // "服务费：￥50". Only "2" shows the activated status panel with the bind date.
            if (!"2".equals(assetFlag)) {
                layoutRule.setVisibility(View.VISIBLE);
                layoutStatus.setVisibility(View.GONE);
                tvTerminalNo.setText("终端编号: " + serialNum);
                tvMoney1.setText("￥" + transAt);
                tvMoney2.setText("服务费：￥" + freezeInfMoney);
                tvRuleDate.setText("激活日期：" + beginDate);
                // The policy row is hidden rather than left blank when no zcName is given.
                if(!TextUtils.isEmpty(zcName)){
                    tv_my_termial_policy.setText("用户政策："+zcName);
                }else{
                    tv_my_termial_policy.setVisibility(View.GONE);
                }
                tvlRuleText.setText("服务费说明：\n\n" + rule);
                // The prefix is always written, so visibility depends on rule alone: an empty rule
                // hides the whole text view.
                tvlRuleText.setVisibility(TextUtils.isEmpty(rule) ? View.GONE : View.VISIBLE);
            } else {
                layoutRule.setVisibility(View.GONE);
                layoutStatus.setVisibility(View.VISIBLE);
                tvTerminalNoYijihuo.setText("终端编号:" + serialNum);
                tvStatus.setText("终端已激活");
                tvStatusDate.setText("终端绑定日期：" + bindDate);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseRulejson(String rulejson) {
        Logger.e(TAG_4, "parseRulejson:" + rulejson);
        try {
            JSONObject result = new JSONObject(rulejson);
            // A missing "content" key sets rule to empty. On a parse error, rule keeps its
            // previous value.
            rule = result.has("content") ? result.getString("content") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
