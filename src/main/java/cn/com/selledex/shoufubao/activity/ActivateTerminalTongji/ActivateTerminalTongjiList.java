/*
 * Shows paged activated-terminal statistics for the dates, agent and flag sent by
 * ActivateTerminalTongjiActivity. onCreate copies the Intent extras into fields once, sets up the
 * adapter with a load-more listener and requests page 1; later pages follow from the listener.
 * requestData adds only the non-empty filters before sending. onSuccess parses the reply with
 * Gson, replaces or appends rows depending on pageNum, and rolls pageNum back when a follow-up
 * page fails.
 */
package cn.com.selledex.shoufubao.activity.ActivateTerminalTongji;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ActivateTerminalTongjiEntity;
import cn.com.selledex.shoufubao.adapter.ActivateTerminalTongjiListAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class ActivateTerminalTongjiList extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Filters read once from the Intent in onCreate and reused for every page request. Any of them
     * may be null or empty and is then left out of the request.
     */
    private String actBeginDate;
    private String actEndDate;
    private String agentAccount;
    private String agentName;
    private String isUnder;

    /**
     * Page counter shared by the load-more listener and onSuccess. It is decremented again when a
     * later page fails, so the retry asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private ActivateTerminalTongjiListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_terminal_tongji_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "激活终端统计");
        setLeftPreShow(true);
        setIvRightShow(false);
        actBeginDate = getIntent().getStringExtra("actBeginDate");
        actEndDate = getIntent().getStringExtra("actEndDate");
        agentAccount = getIntent().getStringExtra("agentAccount");
        agentName = getIntent().getStringExtra("agentName");
        isUnder = getIntent().getStringExtra("isUnder");
        initView();
        // Resets the counter before the first request so onSuccess treats the reply as page 1.
        pageNum = 1;
        requestData(1);
    }

    private void initView() {
        adapter = new ActivateTerminalTongjiListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        //上啦加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the field first, so onSuccess sees the new page number when the reply
                // comes back.
                pageNum++;
                requestData(pageNum);
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * The parameter shadows the field, while onSuccess uses the field. The user's account number
     * and the paging values are always sent; the five filters are sent only when non-empty.
     */
    private void requestData(int pageNum) {
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        if (!TextUtils.isEmpty(actBeginDate)) {
            addParams("actBeginDate", actBeginDate + "");
        }
        if (!TextUtils.isEmpty(actEndDate)) {
            addParams("actEndDate", actEndDate + "");
        }
        if (!TextUtils.isEmpty(agentAccount)) {
            addParams("agentAccount", agentAccount + "");
        }
        if (!TextUtils.isEmpty(agentName)) {
            addParams("agentName", agentName + "");
        }
        if (!TextUtils.isEmpty(isUnder)) {
            addParams("isUnder", isUnder + "");
        }
        sendRequestForCallback("queryTermActStatisDayFormHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("激活终端统计json=" + jsonData.toString());
        Gson gson = new Gson();
        ActivateTerminalTongjiEntity activateTerminalTongjiEntity = gson.fromJson(jsonData.toString(), ActivateTerminalTongjiEntity.class);
        // Only code "0000" counts as success.
        if (activateTerminalTongjiEntity.getCode().equals("0000")) {
            ActivateTerminalTongjiEntity.ResultBeanBean resultBean = activateTerminalTongjiEntity.getResultBean();
            if (resultBean != null) {
                List<ActivateTerminalTongjiEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                if (dataList != null) {
                    int size = dataList.size();
                    // There is no return here, unlike the search list. An empty first page also
                    // falls into the size < pageSize branch, so the adapter receives the empty
                    // list and loading is ended.
                    if (size == 0 && pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                    }
                    // Example with pageSize 10: a reply of 4 rows ends paging. A reply of 10 rows
                    // on page 2 is appended, and another load-more may follow.
                    if (size < pageSize) {
                        //数据全部被加载
                        if (pageNum == 1) {
                            adapter.setNewData(dataList);
                            adapter.loadMoreEnd(true);

                        } else {
                            adapter.addData(dataList);
                            adapter.loadMoreEnd(false);
                        }
                    } else {
                        if (pageNum == 1) {
                            adapter.setNewData(dataList);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.addData(dataList);
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A missing data list shows the empty message on any page.
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
        } else if (pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(activateTerminalTongjiEntity.getDesc());
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }
}
