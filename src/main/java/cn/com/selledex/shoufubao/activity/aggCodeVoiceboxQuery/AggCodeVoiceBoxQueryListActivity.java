/*
 * Shows a paged list of terminal records that match the query criteria passed in through the
 * "queryBean" intent extra. onCreate binds the views, builds the adapter and its load-more
 * listener, then calls initData for page 1. initData posts a "queryJhmTermList" request with the
 * page number, the page size and the filter fields. onSuccess parses the reply with Gson, replaces
 * or extends the shared list, and tells the adapter whether more pages remain. pageNum is shared
 * between these steps: the listener raises it before a request, and a failed later page lowers it
 * again so the next attempt asks for the same page.
 */
package cn.com.selledex.shoufubao.activity.aggCodeVoiceboxQuery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AggCodeVoiceBoxListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.AggCodeVoiceBoxQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述：聚合码，音响盒管理查询结果列表
 */
public class AggCodeVoiceBoxQueryListActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Page numbers start at 1; a page-1 reply replaces the list and any higher page appends to it.
     */
    private int pageNum = 1;//初始页码
    private int pageSize = 10;//每页10条

    private MerchantSearchListAdapter adapter;
    /**
     * Accumulates rows across pages and backs the adapter; it is cleared only when a page-1 reply
     * arrives.
     */
    private List<AggCodeVoiceBoxListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    private AggCodeVoiceBoxQuery queryBean;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only this tag is handled here, after the base class has seen the reply.
        if (tag.equals("queryJhmTermList")) { //查询列表
            Gson gson = new Gson();
            AggCodeVoiceBoxListEntity response = gson.fromJson(jsonData.toString(), AggCodeVoiceBoxListEntity.class);
            // "0000" is the success code; any other code rolls back a load-more page and shows the
            // server's description.
            if (response.getCode().equals("0000")) {
                AggCodeVoiceBoxListEntity.ResultBeanBean resultBean = response.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotal();
                    // Stays -1 when total is missing or not numeric, so any list size counts as
                    // complete; with total "25", pages of 10 give 10 and 20 (more to load), then
                    // 25 ends loading.
                    double count = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            count = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Brings the list back if an earlier empty result had hidden it.
                    if (rv.getVisibility() == View.GONE) {
                        showEmpty(false);
                    }
                    List<AggCodeVoiceBoxListEntity.ResultBeanBean.ListBean> tempList = resultBean.getList();
                    // Page 1 also arrives on first load, so stale rows are dropped before
                    // appending.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    list.addAll(tempList);
                    if (list.size() == 0) {
                        showEmpty(true);
                    } else {
                        // Size at or above the total means nothing is left; loadMoreEnd(true) on
                        // page 1 hides the end footer when a single page already holds everything.
                        if (list.size() == count || list.size() > count) {//已加载完毕了
                            adapter.setNewData(list);
                            if (pageNum == 1) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else { //没有加载完毕
                            adapter.setNewData(list);
                            adapter.loadMoreComplete();
                        }
                    }
                } else if (pageNum > 1) {
                    // Undoes the increment from onLoadMoreRequested, so a retry re-requests the
                    // failed page.
                    pageNum--;
                    adapter.loadMoreFail();
                }

            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToast(response.getDesc(), true);
            }
        }

    }

    /**
     * true shows the "暂无数据" placeholder and hides the list; false does the reverse.
     */
    private void showEmpty(boolean b) {
        tvEmpty.setVisibility(b ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        // Without criteria no request is sent, so onSuccess never runs and the list stays empty.
        if (queryBean == null) {
            showToast("暂无数据", false);
            return;
        }
        // Dereferences SfbApplication.mUser, so a logged-in user must already be set.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("beginDate", queryBean.getBeginDate());
        addParams("endDate", queryBean.getEndDate());
        addParams("type", queryBean.getType());
        addParams("sn", queryBean.getSn());
        addParams("brand", queryBean.getBrand());
        addParams("model", queryBean.getModel());
        addParams("termPolicy", queryBean.getTermPolicy());
        addParams("agentNo", queryBean.getAgentNo());
        addParams("agentName", queryBean.getAgentName());
        sendRequestForCallback("queryJhmTermList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcode_voicebox_querylist);
        ButterKnife.bind(this);
        // May be null; the title then reads only "查询", and initData shows a toast instead of
        // querying.
        queryBean = (AggCodeVoiceBoxQuery)getIntent().getSerializableExtra("queryBean");
        initCustomActionBar(R.layout.include_header, (queryBean==null?"":queryBean.getTypeName())+"查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Must run before initData, because onSuccess calls methods on the adapter.
        initView();
        initData();
    }


    private void initView() {
        adapter = new MerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onSuccess lowers it again if that page
                // fails.
                pageNum++;
                initData();
            }
        });
        rv.setAdapter(adapter);
    }


    /**
     * Maps each ListBean's fields onto the text views of the item layout; it starts with no data
     * and is filled by setNewData.
     */
    public class MerchantSearchListAdapter extends BaseQuickAdapter<AggCodeVoiceBoxListEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public MerchantSearchListAdapter() {
            super(R.layout.item_aggcode_voicebox_querylist, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AggCodeVoiceBoxListEntity.ResultBeanBean.ListBean item) {
            // Marks this holder as not reusable for other rows.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_agentNo, item.getAgentNo());
            helper.setText(R.id.tv_mchtName, item.getMchtName());
            helper.setText(R.id.tv_agentName, item.getAgentName());
            helper.setText(R.id.tv_mchtNo, item.getMchtNo());
            helper.setText(R.id.tv_typeName, item.getTypeName());
            helper.setText(R.id.tv_smallTypeName, item.getSmallTypeName());
            helper.setText(R.id.tv_termPolicyName, item.getTermPolicyName());
            helper.setText(R.id.tv_bindDate, item.getBindDate());
        }
    }

}
