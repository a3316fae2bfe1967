/*
 * Shows agent search results page by page in a RecyclerView, using the filters AgentSearchActivity
 * put into the launching Intent. initData sends one request per page. onSuccess parses the JSON
 * with Gson, replaces the adapter data for page 1 or appends it for later pages, and switches the
 * empty-text view on or off. The adapter's load-more callback advances pageNum and asks for the
 * next page, and onSuccess steps pageNum back when a later page fails. The list field mirrors the
 * adapter rows so that tapping a row's detail view can find its account number.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MinePolicyActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentSerachListEntity;
import cn.com.selledex.shoufubao.adapter.AgentSearchListAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AgentSearchListActivity extends AbstractBaseActivity {

    private String accountNumber;
    private String realName;
    private String mobile;
    private String cardNo;
    private String minDate;
    private String maxDate;
    RecyclerView rv;
    TextView tvEmpty;

    private AgentSearchListAdapter adapter;
    /**
     * Kept in step with the adapter data: cleared and refilled on page 1, appended on later pages.
     * This lets adapter positions index the same rows here.
     */
    List<AgentSerachListEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    private int pageNum = 1;
    /**
     * Used both as the requested page size and as the threshold in onSuccess: a page with fewer
     * than 10 rows is treated as the last one.
     */
    private int pageSize = 10;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("代理商查询列表json=" + jsonData.toString());
        Gson gson = new Gson();
        AgentSerachListEntity agentSerachListEntity = gson.fromJson(jsonData.toString(), AgentSerachListEntity.class);

        if (agentSerachListEntity.getCode().equals("0000")) {
            AgentSerachListEntity.ResultBeanBean resultBean = agentSerachListEntity.getResultBean();

            if (resultBean != null) {
                List<AgentSerachListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();

                if (dataList != null) {
                    int size = dataList.size();

                    // Only an empty first page switches to the empty view. An empty later page
                    // falls through to the size < pageSize branch and just ends loading. For
                    // example, ten rows on page 1 allow another request, and zero rows on page 2
                    // then call addData with nothing and loadMoreEnd(false).
                    if (size == 0 && pageNum == 1) {

                        rv.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");

                        return;
                    }

                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.INVISIBLE);

                    if (size < pageSize) {
                        if (pageNum == 1) {
                            adapter.setNewData(dataList);
                            // Passing true hides the load-more footer when the whole result fits
                            // on page 1. Later pages pass false, so the end-of-list footer stays
                            // shown.
                            adapter.loadMoreEnd(true);
                            list.clear();
                            list.addAll(dataList);
                        }else {
                            adapter.addData(dataList);
                            adapter.loadMoreEnd(false);
                            list.addAll(dataList);
                        }
                    } else {
                        if (pageNum == 1) {
                            adapter.setNewData(dataList);
                            // A full page means more rows may follow, so loading is marked
                            // complete and the adapter may request the next page.
                            adapter.loadMoreComplete();
                            list.clear();
                            list.addAll(dataList);
                        } else {
                            adapter.addData(dataList);
                            adapter.loadMoreComplete();
                            list.addAll(dataList);
                        }
                    }

                } else {
                    // A missing dataList on page 1 shows the empty text without hiding the
                    // RecyclerView. On a later page it only ends loading.
                    if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        return;
                    }
                    adapter.loadMoreEnd(false);
                }

            }
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(agentSerachListEntity.getDesc());
            // Stepping pageNum back lets a retry fetch the same page. A failed page 3 leaves
            // pageNum at 2, and the next load-more raises it to 3 again.
            if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_search_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "代理商查询");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();

        initData(pageNum);
    }

    private void initView() {
        adapter = new AgentSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });

        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detailinfo:
                        // The position indexes the mirrored list rather than the adapter. A row
                        // with an empty account number ignores the tap.
                        String account = list.get(position).getAccountNumber();

                        if (!TextUtils.isEmpty(account)) {
                            Intent intent = new Intent();
                            intent.putExtra("account", account);
                            intent.setClass(AgentSearchListActivity.this,MinePolicyActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }


    /**
     * The parameter shadows the pageNum field, so the page sent is whatever the caller passes. The
     * filters are read from the Intent again on every call, so every page carries the same filters
     * as page 1, and empty filters are left out.
     */
    private void initData(int pageNum) {

        accountNumber = getIntent().getStringExtra("accountNumber");
        realName = getIntent().getStringExtra("realName");
        mobile = getIntent().getStringExtra("mobile");
        cardNo = getIntent().getStringExtra("cardNo");
        minDate = getIntent().getStringExtra("minDate");
        maxDate = getIntent().getStringExtra("maxDate");

        addParams("pageNum", "" + pageNum);//从1开始
        addParams("pageSize", "" + pageSize);//显示条数
        // The user id comes from SfbApplication.mUser, which must be non-null when this runs or
        // getId throws.
        addParams("id", "" + SfbApplication.mUser.getId());//ID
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
        sendRequestForCallback("agentQueryHandler", R.string.progress_dialog_text_loading);
    }

}
