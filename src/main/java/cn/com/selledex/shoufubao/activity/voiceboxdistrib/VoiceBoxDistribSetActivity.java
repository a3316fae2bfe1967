/*
 * Shows one agent's distribution summary for the code range passed in, and lets the user either
 * open the list of those items or submit the range. onCreate reads the agent, the range bounds,
 * the count and isCode from the launching Intent, binds the views, then fills them. click either
 * forwards the same extras to AggregateCodeListActivity or posts a saveJhmByRange request, whose
 * reply arrives in onSuccess. isCode picks both the wording and the request type.
 */
package cn.com.selledex.shoufubao.activity.voiceboxdistrib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.voiceboxrecall.AggregateCodeListActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.google.gson.Gson;

import org.json.JSONObject;

public class VoiceBoxDistribSetActivity extends AbstractBaseActivity {

    LinearLayout ll_parent;
    TextView tv_accountNo;
    TextView tv_realName;
    TextView tv_startCode;
    TextView tv_endCode;
    TextView tv_termNum;
    TextView tv_termNumTip;
    TextView tv_selectTermTip;

    private AgentListEntity.ResultBeanBean.ListBean agentItem;
    private String startCode;
    private String endCode;
    private String termNum;
    private boolean isCode;



    @Override
    protected void onBack(JSONObject result, String type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voicebox_distrib_set);

        // Binding must follow setContentView and come before initData and the tip texts below,
        // because the view fields are null until ButterKnife fills them through
        // VoiceBoxDistribSetActivity_ViewBinding.
        ButterKnife.bind(this);

        agentItem = (AgentListEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("agentItem");
        startCode = getIntent().getStringExtra("startCode");
        endCode = getIntent().getStringExtra("endCode");
        termNum = getIntent().getStringExtra("termNum");
        isCode = getIntent().getBooleanExtra("isCode", false);

        // isCode true gives "聚合码", while false or a missing extra gives "云音箱". The same word
        // prefixes the header, the count label and the list label.
        String title = isCode?"聚合码":"云音箱";
        initCustomActionBar(R.layout.include_header, title + "分配");
        setLeftPreShow(true);
        setIvRightShow(false);

        initData();

        tv_termNumTip.setText(title + "分配数量:");
        tv_selectTermTip.setText((isCode?"聚合码":"云音箱") + "列表");
    }

    private void initData() {

        // Only the agent fields are guarded. Null range strings from absent extras simply show as
        // empty text.
        if(agentItem != null) {
            tv_realName.setText(agentItem.getRealName());
            tv_accountNo.setText(agentItem.getAccountNo());
        }
        tv_startCode.setText(startCode);
        tv_endCode.setText(endCode);
        tv_termNum.setText(termNum);
    }

    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);

        // Only the two save tags are parsed here. Any other tag is handled only by the base class
        // call above. A code of "0000" passes true to showToast, and any other code passes false.
        if("saveJhmByRange".equals(tag) || "saveJhmBySn".equals(tag)) {
            Gson gson = new Gson();
            BaseResponseEntity baseResponseEntity = gson.fromJson(resultBean.toString(), BaseResponseEntity.class);
            if(baseResponseEntity.getCode().equals("0000")) {
                showToast(baseResponseEntity.getDesc(), true);
            }else {
                showToast(baseResponseEntity.getDesc(), false);
            }
        }
    }

    public void click(View view) {

        Intent i = null;
        switch(view.getId()) {
            case R.id.tv_cordlist:
                i = new Intent(this, AggregateCodeListActivity.class);
                i.putExtra("agentItem", agentItem);
                i.putExtra("startCode", startCode);
                i.putExtra("endCode", endCode);
                i.putExtra("isCode", isCode);
                i.putExtra("isDistrib", true);
                startActivity(i);
                break;

            case R.id.btn_recall:

                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("agentId", agentItem.getId());
                addParams("startCode", startCode);
                addParams("endCode", endCode);
                // isCode true sends type "0"; isCode false sends type "1".
                addParams("type", isCode?"0":"1");
                sendRequestForCallback("saveJhmByRange", R.string.progress_dialog_text_loading);

                break;

        }
    }
}
