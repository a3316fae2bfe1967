/*
 * Shows one agent and a start/end code range received as intent extras, and lets the user recall
 * that range or open the list of codes in it. onCreate reads the extras, and initData fills the
 * labels from them. The isCode flag switches the wording between aggregate code and voice box, and
 * it sets the "type" parameter of the request. click sends "removeJhmByRange" with the agent id
 * and range, or opens AggregateCodeListActivity with the same extras. onSuccess shows the reply's
 * desc as a toast for "removeJhmByRange" and "saveJhmBySn".
 */
package cn.com.selledex.shoufubao.activity.voiceboxrecall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 云音箱/聚合码按号段撤回
 */
public class VoiceBoxRecallSetActivity extends AbstractBaseActivity {


    LinearLayout ll_parent;
    TextView tv_accountNo;
    TextView tv_realName;
    TextView tv_startCode;
    TextView tv_endCode;
    TextView tv_termNum;
    TextView tv_termNumTip;
    TextView tv_selectTermTip;
    /**
     * Set once in onCreate from the "agentItem" extra and read again by click when building the
     * request.
     */
    private AgentListEntity.ResultBeanBean.ListBean agentItem;
    private String startCode;
    private String endCode;
    private String termNum;
    /**
     * False when the extra is absent, so the screen defaults to voice box wording and type "1".
     */
    private boolean isCode;


    @Override
    protected void onBack(JSONObject resultBean, String methodName) {
    }

    @Override
    public void onSuccess(JSONObject jsonData, String methodName) {
        super.onSuccess(jsonData, methodName);
        if ("removeJhmByRange".equals(methodName) || "saveJhmBySn".equals(methodName)) {
            Gson gson = new Gson();
            BaseResponseEntity baseResponseEntity = gson.fromJson(jsonData.toString(), BaseResponseEntity.class);
            // "0000" is the success code; the toast text is the server's desc in both branches,
            // and only the second argument differs.
            if (baseResponseEntity.getCode().equals("0000")) {
                showToast(baseResponseEntity.getDesc(), true);
            } else {
                showToast(baseResponseEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicebox_recall_set);
        ButterKnife.bind(this);

        agentItem = (AgentListEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("agentItem");
        startCode = getIntent().getStringExtra("startCode");
        endCode = getIntent().getStringExtra("endCode");
        termNum = getIntent().getStringExtra("termNum");
        isCode = getIntent().getBooleanExtra("isCode", false);

        initCustomActionBar(R.layout.include_header, (isCode ? "聚合码" : "云音箱") + "撤回");
        setLeftPreShow(true);
        setIvRightShow(false);
        initData();
        tv_termNumTip.setText((isCode ? "聚合码" : "云音箱") + "撤回数量:");
        tv_selectTermTip.setText((!isCode ? "云音箱" : "聚合码") + "列表");
    }

    private void initData() {
        // The agent labels are left unset when no "agentItem" extra was passed; the range labels
        // are always set.
        if (agentItem != null) {
            tv_realName.setText(agentItem.getRealName());
            tv_accountNo.setText(agentItem.getAccountNo());
        }
        tv_startCode.setText(startCode);
        tv_endCode.setText(endCode);
        tv_termNum.setText(termNum);
    }


    /**
     * Reached through the binding class for btn_recall and tv_cordlist; any other id does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_recall:
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("agentId", agentItem.getId());
                addParams("startCode", startCode);
                addParams("endCode", endCode);
                addParams("type", !isCode ? "1" : "0");//类别(0=聚合码;1=云音箱)
                sendRequestForCallback("removeJhmByRange", R.string.progress_dialog_text_loading);
                break;
            case R.id.tv_cordlist:
                // Passes on the same agent, range and isCode, so the list screen shows exactly the
                // range being recalled.
                Intent intent = new Intent(this, AggregateCodeListActivity.class);
                intent.putExtra("agentItem", agentItem);
                intent.putExtra("startCode", startCode);
                intent.putExtra("endCode", endCode);
                intent.putExtra("isCode", isCode);
                startActivity(intent);
                break;
        }
    }
}
