/*
 * Shows agent counts for the date range passed in by the search page. onCreate reads the optional
 * minDate and maxDate extras, adds them and the user id as parameters, and sends one
 * queryStatisticsAgentHandler request. onSuccess parses the reply with Gson and fills the
 * direct-agent and all-agent counts, or shows the reply's desc as a toast.
 */
package cn.com.selledex.shoufubao.activity.AgentTongji;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentTongjiDetailEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class AgentTongjiDetail extends AbstractBaseActivity {
    @BindView(R.id.tv_zhishu_agent_amount)
    TextView tvZhishuAgentAmount;
    @BindView(R.id.tv_agent_amount)
    TextView tvAgentAmount;
    private String minDate;
    private String maxDate;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_agent_tongji_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "代理商统计");
        setLeftPreShow(true);
        setIvRightShow(false);
        minDate = getIntent().getStringExtra("minDate");
        maxDate = getIntent().getStringExtra("maxDate");
        //查询选择的起始时间内的代理商个数

        addParams("id", SfbApplication.mUser.getId()+"");
        // Missing or empty extras are left out, so with no dates chosen the request carries only
        // the user id.
        if (!TextUtils.isEmpty(minDate)){
            addParams("minDate",minDate);
        }
        if (!TextUtils.isEmpty(maxDate)){
            addParams("maxDate",maxDate);
        }
        // The request goes out once per onCreate, and onSuccess below reads its reply.
        sendRequestForCallback("queryStatisticsAgentHandler", R.string.progress_dialog_text_loading);

    }
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("代理商统计详情json="+jsonData.toString());
       AgentTongjiDetailEntity agentTongjiDetailEntity = new Gson().fromJson(jsonData.toString(),AgentTongjiDetailEntity.class);
        // Only code "0000" fills the counts. Any other code shows desc, and a "0000" reply without
        // resultBean leaves both views unchanged.
        if (agentTongjiDetailEntity.getCode().equals("0000")){
            AgentTongjiDetailEntity.ResultBeanBean resultBeanBeanEntity = agentTongjiDetailEntity.getResultBean();
            if (resultBeanBeanEntity!=null)
            {
                // Prefixing "" turns whatever the getter returns into a String before setText.
                tvZhishuAgentAmount.setText(""+resultBeanBeanEntity.getDirectlyAgent());//直属代理商
                tvAgentAmount.setText(""+resultBeanBeanEntity.getAgent());//所有代理商
            }
        }else {//查询失败
            showToast(agentTongjiDetailEntity.getDesc(),false);
        }
    }
}
