/*
 * Loads the agents that match the search conditions passed in through the Intent and shows them as
 * a single-choice list. Tapping a row stores that agent's account number in terAccountNo. click
 * then opens TerminalFenpeiMultiActivity with that number under "terAccountNo", or shows a toast
 * if no agent has been chosen. The request is sent once from onCreate, and each condition is added
 * only when it is non-empty.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentSerachListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 终端分配：选择代理商
 */
public class TerminalFenpeiSingleActivity extends AbstractBaseActivity {

    /**
     * A single page of up to 1000 agents is requested; no later page is asked for.
     */
    private int pageNum = 1;
    private int pageSize = 1000;
    //由启动页面传入的查询条件
    private String accountNumber;
    private String realName;
    private String mobile;
    private String cardNo;
    private String minDate;
    private String maxDate;


    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stays empty until a row in range is tapped, which is what click checks before moving on.
     */
    private String terAccountNo = "";


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("终端分配json=" + jsonData.toString());
        Gson gson = new Gson();
        AgentSerachListEntity agentSerachListEntity = gson.fromJson(jsonData.toString(), AgentSerachListEntity.class);
        if (agentSerachListEntity.getCode().equals("0000")) {
            AgentSerachListEntity.ResultBeanBean resultBean = agentSerachListEntity.getResultBean();
            if (resultBean != null) {
                // The old rows are dropped before the new list is checked, so an empty result only
                // shows the "暂无数据" text.
                dataList.clear();
                List<AgentSerachListEntity.ResultBeanBean.DataListBean> list = resultBean.getDataList();
                if (list == null || list.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    return;
                }
                dataList.addAll(list);
                // A new adapter and click listener are created on each successful load.
                initView();
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(agentSerachListEntity.getDesc());
            }
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(agentSerachListEntity.getDesc());
        }
    }

    private List<AgentSerachListEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();

    private void initView() {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        TerminalFenpeiSingleAdapter adapter = new TerminalFenpeiSingleAdapter(dataList);
        rv.setAdapter(adapter);

        adapter.setOnItemClickLitener(new OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // The adapter is told the selection first; the guards below only keep an
                // out-of-range or -1 position from reaching dataList.
                adapter.setSelection(position);
                if ((position + 1) > dataList.size()) {//位置超出数据范围
                    return;
                }
                if (position == -1) {
                    return;
                }
                // Each valid tap replaces the stored account number, so only the last chosen agent
                // is passed on.
                terAccountNo = dataList.get(position).getAccountNumber();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Left empty; the agent list response is parsed in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_fenpei_single);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端分配");
        setLeftPreShow(true);
        setIvRightShow(false);
        initData(pageNum);
    }

    /**
     * 带上所选代理商进入终端多选分配
     */
    public void click(View v) {
        // TerminalFenpeiMultiActivity reads the "terAccountNo" extra in its onCreate.
        if (!TextUtils.isEmpty(terAccountNo)) {
            Bundle bundle = new Bundle();
            bundle.putString("terAccountNo", terAccountNo);
            startActivity(TerminalFenpeiMultiActivity.class, bundle);
        } else {
            showToast("请选择", false);
        }
    }

    /**
     * The argument shadows the field and is 1 from onCreate. Absent extras come back null, and
     * TextUtils.isEmpty treats null as empty, so those conditions are left out of the request.
     */
    private void initData(int pageNum) {
        accountNumber = getIntent().getStringExtra("accountNumber");
        realName = getIntent().getStringExtra("realName");
        mobile = getIntent().getStringExtra("mobile");
        cardNo = getIntent().getStringExtra("cardNo");
        minDate = getIntent().getStringExtra("minDate");
        maxDate = getIntent().getStringExtra("maxDate");
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("id", "" + SfbApplication.mUser.getId());
        if (!TextUtils.isEmpty(accountNumber)) {
            addParams("accountNumber", accountNumber);
        }
        if (!TextUtils.isEmpty(realName)) {
            addParams("realName", realName);
        }
        if (!TextUtils.isEmpty(mobile)) {
            addParams("mobile", mobile);
        }
        if (!TextUtils.isEmpty(cardNo)) {
            addParams("cardNo", cardNo);
        }
        if (!TextUtils.isEmpty(minDate)) {
            addParams("minDate", minDate);
        }
        if (!TextUtils.isEmpty(maxDate)) {
            addParams("maxDate", maxDate);
        }
        sendRequestForCallback("queryDirectAgentHandler", R.string.progress_dialog_text_loading);
    }
}
