/*
 * Shows a paged list of activated terminals matching search criteria passed in the launching
 * Intent. onCreate binds the views, sets up the adapter with a load-more listener and requests
 * page 1. Each later page is requested when the adapter asks for more, after pageNum is bumped.
 * Requests go out through the base class's addParams and sendRequestForCallback, and onSuccess
 * parses the reply with Gson, shows the total, and replaces or appends adapter data depending on
 * pageNum. pageNum is the state shared by the listener, the request and the reply handler, and it
 * is rolled back when a later page fails.
 */
package cn.com.selledex.shoufubao.activity.ActivateTerminalSearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ActivateTerminalSearchListEntity;
import cn.com.selledex.shoufubao.adapter.ActivateTerminalSearchListAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class ActivateTerminalSearchListActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Page counter starting at 1. It is incremented before each load-more request and decremented
     * if that page's reply carries an error code.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    private ActivateTerminalSearchListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_terminal_search_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "激活终端查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // The first page uses the field value 1. initData's parameter shadows the field, while
        // onSuccess reads the field.
        initData(pageNum);
    }

    private void initView() {
        adapter = new ActivateTerminalSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        //上啦加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the field before requesting, so onSuccess, which reads the field,
                // treats the reply as a follow-up page to append.
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Every filter is re-read from the Intent on each call, so all pages use the same criteria the
     * search screen sent.
     */
    private void initData(int pageNum) {
        String seachSerialNum = getIntent().getStringExtra("seachSerialNum");//查询条件sn
        String seachPosBrand = getIntent().getStringExtra("seachPosBrand");//查询条件品牌
        String seachPosName = getIntent().getStringExtra("seachPosName");//查询条件型号
        String seachAccountNo = getIntent().getStringExtra("seachAccountNo");//查询条件代理商编号
        String seachAccountName = getIntent().getStringExtra("seachAccountName");//查询条件代理商名称
        String minDate = getIntent().getStringExtra("minDate");//激活开始日期
        String maxDate = getIntent().getStringExtra("maxDate");//激活结束日期
        String isZhishu = getIntent().getStringExtra("isZhishu");//是否直属
        String policyCode = getIntent().getStringExtra("policyCode");//政策code
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        // The logged-in user's account number is sent with every page, alongside the filters.
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("serialNum", seachSerialNum + "");
        addParams("posBrand", seachPosBrand + "");
        addParams("posType", seachPosName + "");
        addParams("isUnder", isZhishu + "");
        addParams("agentAccount", seachAccountNo + "");
        addParams("agentName", seachAccountName + "");
        addParams("policyCode", policyCode);
        // The activation date bounds are sent only when present, unlike the filters above, which
        // are always added.
        if (!TextUtils.isEmpty(minDate)) {
            addParams("actBeginDate", minDate + "");
        }
        if (!TextUtils.isEmpty(maxDate)) {
            addParams("actEndDate", maxDate + "");
        }
        // The reply is handled in onSuccess.
        sendRequestForCallback("queryTermActByParamHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("激活终端查询列表json=" + jsonData.toString());
        Gson gson = new Gson();
        ActivateTerminalSearchListEntity activateTerminalSearchListEntity = gson.fromJson(jsonData.toString(), ActivateTerminalSearchListEntity.class);
        String code = activateTerminalSearchListEntity.getCode();
        // Only code "0000" is treated as success; anything else shows the reply's desc in the
        // empty view.
        if ("0000".equals(code)) {
            ActivateTerminalSearchListEntity.ResultBeanBean resultBean = activateTerminalSearchListEntity.getResultBean();
            if (resultBean != null) {
                tv_total.setText("终端激活总数:" + resultBean.getTotalNum());
            }
            // The total line is hidden when there is no result bean or the total is zero, even
            // though its text may have been set just above.
            if (resultBean == null || resultBean.getTotalNum() == 0) {
                tv_total.setVisibility(View.GONE);
            }
            if (resultBean != null) {
                List<ActivateTerminalSearchListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();

                if (dataList != null) {
                    int size = dataList.size();
                    // An empty first page shows the empty message and returns before touching the
                    // adapter, so load-more is neither ended nor completed.
                    if (size == 0 && pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        return;
                    }

                    // Example with pageSize 10: a reply of 7 rows on page 1 replaces the data and
                    // ends loading. A reply of 10 rows on page 3 is appended and leaves load-more
                    // open for page 4.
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
                }
            }
        } else {
            // A failed follow-up page undoes the increment so the next load-more retries the same
            // page. In either case the reply's desc is shown in the empty view.
            if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(activateTerminalSearchListEntity.getDesc());
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }
}
