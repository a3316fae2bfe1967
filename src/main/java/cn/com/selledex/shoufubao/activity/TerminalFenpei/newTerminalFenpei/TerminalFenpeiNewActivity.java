/*
 * Shows a searchable list of agents fetched from the "queryDirectAgentHandler" request and opens a
 * per-agent screen when a row is tapped. onResume and every edit of the search box call getData,
 * which adds the paging, user id and filter parameters and then sends the request. Replies
 * arriving in onSuccess are parsed with Gson: on success the shared dataList is refilled and
 * initview rebuilds the RecyclerView adapter over it, otherwise a message is shown in tvEmpty. The
 * "flag" extra picks the title and is forwarded to the next screen.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.OnItemClickLitener;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentDataNewBean;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TerminalFenpeiNewActivity extends AbstractBaseActivity {
    RecyclerView rv;
    TerminalFenpeiNewAdapter adapter;
    /**
     * Backs the adapter; each successful reply clears and refills this same list object instead of
     * replacing it.
     */
    private List<AgentDataNewBean.ResultBeanBean.DataListBean> dataList = new ArrayList<>();

    TextView tvEmpty;
    EditText et_merchant_name;
    /**
     * Read from the launching intent: "1" gives the allocation title, "2" the withdrawal title,
     * any other value sets no title; it is forwarded unchanged on row click.
     */
    private String flag;
    private String terAccountNo = "";
    private String agentNoName = "";
    private String agentId = "";

    @Override
    public void onSuccess(JSONObject resultBean, String content) {
        super.onSuccess(resultBean, content);
        LogUtils.loge("终端分配json=" + resultBean.toString());
        Gson gson = new Gson();
        final AgentDataNewBean agentDataNewBean = gson.fromJson(resultBean.toString(), AgentDataNewBean.class);
        // Only code "0000" counts as success; any other code puts the reply's desc text into the
        // empty view.
        if (agentDataNewBean.getCode().equals("0000")) {
            AgentDataNewBean.ResultBeanBean resultBean1 = agentDataNewBean.getResultBean();
            if (resultBean1 != null) {
                dataList.clear();
                // This local list shadows the field, which was cleared just above, so an empty
                // reply leaves the field empty.
                List<AgentDataNewBean.ResultBeanBean.DataListBean> dataList = resultBean1.getDataList();
                if (dataList == null || dataList.size() == 0) {
                    rv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    // Returning here skips initview, so no adapter is built for an empty result.
                    return;
                } else {
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);

                    this.dataList.addAll(dataList);
                }
                // Runs on every non-empty reply, creating a new adapter and listener each time
                // rather than notifying the old one.
                initview();
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(agentDataNewBean.getDesc());
            }
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(agentDataNewBean.getDesc());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiry_new_terminalfenpei);
        ButterKnife.bind(this);
        flag = getIntent().getStringExtra("flag");
        if ("1".equals(flag)) {
            initCustomActionBar(R.layout.include_header, "终端分配");
        } else if ("2".equals(flag)) {
            initCustomActionBar(R.layout.include_header, "终端撤回");
        }
        setLeftPreShow(true);
        setIvRightShow(false);
        setListener();
    }

    @Override
    protected void onBack(JSONObject resultBean, String content) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the unfiltered list each time the screen comes to the front, including on return
        // from the screen opened by a row click.
        getData("");
    }

    private void setListener() {
        et_merchant_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every text change sends a new request; an emptied box asks for the unfiltered
                // list.
                if (!TextUtils.isEmpty(s)) {
                    getData(s.toString());
                } else {
                    getData("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initview() {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TerminalFenpeiNewAdapter(dataList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is marked before the bounds checks below run.
                adapter.setSelection(position);
                // position + 1 > size is the same as position >= size; with 3 rows, position 3
                // gives 4 > 3 and returns.
                if (position + 1 > dataList.size()) {
                    return;
                }
                if (position == -1) {
                    return;
                }
                //跳转到终端分配页面
                terAccountNo = dataList.get(position).getAccountNumber();
                agentNoName = dataList.get(position).getRealName();
                agentId = dataList.get(position).getId() + "";
                // Clearing the box fires onTextChanged, which sends another unfiltered request
                // before the next screen opens.
                et_merchant_name.setText("");
                Intent intent = new Intent();
                intent.setClass(TerminalFenpeiNewActivity.this, TermianlFenpeiFirstNewActivity.class);
                intent.putExtra("terAccountNo", terAccountNo);
                intent.putExtra("agentNoName", agentNoName);
                intent.putExtra("agentId", agentId);
                intent.putExtra("flag", flag);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    private void getData(String type) {
        // Always page 1 with size 1000, so at most 1000 agents come back in one reply; the filter
        // text goes in accountAndName.
        addParams("pageNum", "1");
        addParams("pageSize", "1000");
        addParams("id", SfbApplication.mUser.getId() + "");
        addParams("accountAndName", type);
        sendRequestForCallback("queryDirectAgentHandler", R.string.progress_dialog_text_loading);
    }
}
