/*
 * Shows one agent's reward entries as a paged list, ten rows per request, for the agent id passed
 * in the starting intent. onCreate binds the views, reads the id and builds the adapter in
 * initView, then asks for page 1. Each scroll to the list end raises pageNum and asks again. Every
 * reply lands in onSuccess, which replaces the rows (page 1) or appends them (later pages) and
 * tells the adapter whether more pages may follow. pageNum is the state shared by the request side
 * and the reply handler.
 */
package cn.com.selledex.shoufubao.activity.RewardSet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.RewardRecordDetailEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RewardRecordDetailActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Page to request next, and also the page the latest reply belongs to; onSuccess reads it to
     * choose between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 10;
    private String searchMerName = "";
    private ListAdapter adapter;
    private List<RewardRecordDetailEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private String agentId;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only replies for the reward-detail request are handled here; other tags reach only the
        // base class.
        if ("agentRewardRecordDetailHandler".equals(tag)) {
            LogUtils.loge("json2=" + jsonData.toString());
            Gson gson = new Gson();
            RewardRecordDetailEntity entity = gson.fromJson(jsonData.toString(), RewardRecordDetailEntity.class);
            String code = entity.getCode();
            if (code.equals("0000")) {
                RewardRecordDetailEntity.ResultBeanBean beanBean = entity.getResultBean();
                if (beanBean != null) {
                    List<RewardRecordDetailEntity.ResultBeanBean.DataListBean> beanList = beanBean.getDataList();
                    if(pageNum == 1){
                        list.clear();
                    }
                    if (beanList != null) {
                        list.addAll(beanList);
                    }
                    LogUtils.loge("size=" + list.size());
                    if (beanList != null) {
                        int size = beanList.size();
                        if (size == 0) {
                            if(pageNum == 1){
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // With pageSize 10, a first page of 7 rows replaces the data and hides
                            // the load-more footer entirely. A third page of 7 rows is appended
                            // and shows the end-of-list footer instead.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(beanList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(beanList);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                // A full page means more may follow, so loadMoreComplete re-arms
                                // the listener and the next scroll to the end requests pageNum +
                                // 1.
                                if (pageNum == 1) {
                                    adapter.setNewData(beanList);
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(beanList);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    } else if (pageNum == 1) {
                        // A missing dataList on the first page is shown as empty.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                }
            } else if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void onBack(JSONObject json, String tag) {

    }

    /**
     * Sends the agent id, page size and given page number; onSuccess matches the reply by the tag
     * "agentRewardRecordDetailHandler".
     */
    private void initData(int pageNum) {
        addParams("agentId", agentId);
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("agentRewardRecordDetailHandler",
                R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_reward_record_detail_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "奖励明细");
        setLeftPreShow(true);
        setIvRightShow(false);
        // initView has to run before the first request because it is where agentId is set from the
        // intent.
        initView();
        initData(pageNum);
    }

    private void initView() {
        Intent intent = getIntent();
        agentId = intent.getStringExtra("agentId");
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Called when the user scrolls to the end of the list; pageNum is raised before the
        // request so onSuccess sees the page it is answering.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    public class ListAdapter extends BaseQuickAdapter<RewardRecordDetailEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_reward_record_detail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, RewardRecordDetailEntity.ResultBeanBean.DataListBean bean) {
            helper.setText(R.id.tv_createtime, bean.getCreateTime());
            // The amount is shown prefixed with a plus sign and a yuan sign.
            helper.setText(R.id.tv_money, "+￥" + bean.getRewardAmt());
        }
    }
}
