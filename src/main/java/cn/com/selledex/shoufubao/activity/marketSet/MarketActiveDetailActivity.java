/*
 * Lists the agents' current marketing settings page by page, with a search box and load-more
 * paging. onCreate builds the views and asks for page 1. Scrolling to the end raises pageNum and
 * asks for the next page. Typing in the search box resets to page 1 with the new key. Each request
 * is tagged "queryAgentNowMarketingHandler", and onSuccess parses the reply with Gson. It then
 * either fills the adapter, marks load-more complete, ended or failed, or swaps the list for an
 * empty-state text. The list field mirrors the adapter rows so that a tapped position can be
 * resolved. Tapping a row opens MarketActiveDetailActivity1 with that row's account and name.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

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

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentMarketDetailListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentMarketListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MarketActiveDetailActivity extends AbstractBaseActivity {
    private RecyclerView rv;
    private TextView tvEmpty;
    private MarketDetailListAdapter adapter;
    /**
     * Page that is currently loaded or being requested. It starts at 1, load-more raises it,
     * search resets it, and a failed later page lowers it again. onSuccess reads this field, not
     * the argument passed to initData.
     */
    private int pageNum=1;
    /**
     * Both the page size sent to the server and the threshold for the last page: a reply with
     * fewer than 10 rows ends load-more.
     */
    private int pageSize=10;
    /**
     * Holds every row loaded so far, in adapter order. The item click handler indexes into it.
     */
    private List<AgentMarketDetailListEntity.ResultBeanBean.DataListBean> list=new ArrayList<>();
    private EditText et_search;
    /**
     * Sent as accountAndName. It stays null until the user first types in the search box.
     */
    private String searchKey;
    private AgentMarketListEntity.ResultBeanBean.DataListBean clickItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail);
        initCustomActionBar(R.layout.include_header,"营销活动明细");
        initview();
        setLeftPreShow(true);
        setIvRightShow(false);
        initData(pageNum);
    }

    private void initview() {
        tvEmpty = findViewById(R.id.tv_empty);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter =new MarketDetailListAdapter();
        // Raises the page field before requesting it. A failed later page lowers it in onSuccess,
        // so the next load-more asks for the same page again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        et_search = findViewById(R.id.et_search);
        // Replaces the default load-more footer with a custom layout. Each method returns the view
        // id the adapter shows for the loading, failed and ended states.
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.activity_load_end1;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view1;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view1;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.ll_load_end1;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every keystroke empties the shown rows, resets to page 1 and sends a new query
                // with the current text, including an empty string once the box is cleared.
                searchKey =charSequence.toString();
                list.clear();
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
                pageNum =1;
                initData(pageNum);
            }

            @Override
            public void afterTextChanged(Editable charSequence) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps into list because list receives the same rows the adapter
                // shows, page by page.
                AgentMarketDetailListEntity.ResultBeanBean.DataListBean bean=list.get(position);
                Intent intent =new Intent();
                intent.putExtra("account",bean.getAccountNo());
                intent.putExtra("name",bean.getRealName());
                intent.setClass(MarketActiveDetailActivity.this,MarketActiveDetailActivity1.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Queues the four request parameters and sends them under the tag that onSuccess checks. The
     * user id comes from the shared SfbApplication.mUser.
     */
    private void initData(int pageNum) {
        addParams("id",""+SfbApplication.mUser.getId());
        addParams("pageNum", ""+pageNum);
        addParams("pageSize",""+pageSize);
        addParams("accountAndName",searchKey);
        sendRequestForCallback("queryAgentNowMarketingHandler",R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryAgentNowMarketingHandler")) {
            Gson gson = new Gson();
            AgentMarketDetailListEntity agentMarketDetailListEntity = gson.fromJson(jsonData.toString(), AgentMarketDetailListEntity.class);
            // "0000" is success. Any other code on page 1 hides the list and shows the response
            // desc in the empty view; on a later page it fails load-more.
            if (agentMarketDetailListEntity.getCode().equals("0000")) {
                AgentMarketDetailListEntity.ResultBeanBean resultBean = agentMarketDetailListEntity.getResultBean();

                if (resultBean != null) {

                    // On page 1 the mirror list is cleared first, so a new search or reload does
                    // not append to the old rows.
                    List<AgentMarketDetailListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    if(pageNum==1){
                        list.clear();
                    }
                   // A null row list is handled like an empty one: page 1 shows "暂无数据", and a
                   // later page ends load-more.
                   if(dataList!=null){
                       list.addAll(dataList);
                   }else if(pageNum==1){
                       tvEmpty.setVisibility(View.VISIBLE);
                       tvEmpty.setText("暂无数据");

                       rv.setVisibility(View.GONE);
                   }else{
                       adapter.loadMoreEnd(false);
                   }

                    if (dataList != null) {
                        int size = dataList.size();
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {

                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // A short page is the last one. On page 1, for example 7 rows,
                            // loadMoreEnd(true) hides the end footer. On a later page, for example
                            // 4 rows on page 3, loadMoreEnd(false) shows it.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {

                                // A full page of 10 rows may have more after it, so
                                // loadMoreComplete lets the next scroll ask for another page.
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
                    // With a success code but no result body, a later page is rolled back and
                    // marked failed so that it can be retried. Page 1 shows the empty text.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    } else {
                        rv.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                    }
                }

            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                } else {
                    rv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(agentMarketDetailListEntity.getDesc());
                }

            }

        }
    }
    /**
     * Binds each DataListBean to one row of item_maeket_detail_list.
     */
    class MarketDetailListAdapter extends BaseQuickAdapter<AgentMarketDetailListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public MarketDetailListAdapter() {

            // Starts with no data. Rows arrive through setNewData and addData in onSuccess.
            super(R.layout.item_maeket_detail_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marks every holder as not recyclable, so each row's views are not put back into the
            // RecyclerView pool for reuse.
            holder.setIsRecyclable(false);

        }

        @Override
        protected void convert(final BaseViewHolder helper, AgentMarketDetailListEntity.ResultBeanBean.DataListBean item) {
            String name=item.getRealName();
            if(!TextUtils.isEmpty(name)){
                // Names longer than 10 characters are shortened: a 12-character name keeps its
                // first 10 characters and gains "......".
                if(name.length()>10){

                    name=name.substring(0,10)+"......";
                }

            }
            helper.setText(R.id.tv_account,item.getAccountNo());
            helper.setText(R.id.tv_name,item.getRealName());
            helper.setText(R.id.tv_name,name);
            // The original policy is the level text from getAgentLevel, a comma, then the percent
            // as formatted by doubleChange. Both helpers are inherited from the base activity.
            helper.setText(R.id.tv_original_policy,getAgentLevel(item.getAgentLevel())+","+doubleChange(item.getAgentPercent()));
            helper.setText(R.id.tv_market_policy,getAgentLevel(item.getUpLevel()));
            helper.setText(R.id.tv_market_rate,doubleChange(item.getUpPercent()));

        }

    }
}
