/*
 * Lists reward totals per agent for the logged-in account, with a search box that filters by agent
 * and paging of ten rows per request. onCreate sends no request itself: the search subscription
 * set up in initListener fires the first load, and each later pause in typing restarts from page 1
 * with the new condition. Scrolling to the end loads the next page with the same condition, and
 * onSuccess replaces or appends rows depending on pageNum. Tapping a row's detail area opens
 * RewardRecordDetailActivity for that agent.
 */
package cn.com.selledex.shoufubao.activity.RewardSet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.RewardRecordListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RewardRecordListActivity extends AbstractBaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Current page; each new search resets it to 1, and each load-more raises it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Last search text, kept so that load-more pages use the same filter as the page 1 they
     * follow.
     */
    private String searchMerName = "";
    private ListAdapter adapter;
    private List<RewardRecordListEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Held so that onDestroy can stop the debounced search from firing after the screen is gone.
     */
    private Subscription searchSubscription;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("agentRewardRecordHandler".equals(tag)) {
            LogUtils.loge("json2=" + jsonData.toString());
            Gson gson = new Gson();
            RewardRecordListEntity entity = gson.fromJson(jsonData.toString(), RewardRecordListEntity.class);
            String code = entity.getCode();
            // Non-"0000" replies leave the screen unchanged; on a later page they fail load-more.
            if (code.equals("0000")) {
                RewardRecordListEntity.ResultBeanBean beanBean = entity.getResultBean();
                if (beanBean != null) {
                    List<RewardRecordListEntity.ResultBeanBean.DataListBean> beanList = beanBean.getDataList();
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
                            // With pageSize 10, a page of fewer rows is the last one. On page 1
                            // the footer is hidden with loadMoreEnd(true); on later pages the end
                            // footer is shown with loadMoreEnd(false).
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(beanList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(beanList);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                // A full page of 10 re-arms load-more, so the next scroll to the
                                // end requests pageNum + 1.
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
                        // A missing dataList on page 1 is treated as empty.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                }
            } else if (pageNum > 1) {
                // Undoes the increment made by load-more so that a retry requests the same page: a
                // failed page 2 goes back to 1, and the retry asks for 2 again.
                pageNum--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void onBack(JSONObject json, String tag) {

    }

    /**
     * Sends the logged-in user's account number, the search text as agentCondition, the page size
     * and the page; onSuccess matches the reply by "agentRewardRecordHandler".
     */
    private void initData(int pageNum,String searchMerName) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentCondition", "" + searchMerName);
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("agentRewardRecordHandler",
                R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_reward_record_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "奖励记录");
        setLeftPreShow(true);
        setIvRightShow(false);
        // initListener triggers the first request, so initView must come first for the adapter to
        // be ready for the reply.
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy keeps a pending debounced emission from sending a
        // request for a destroyed screen.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                // The current searchMerName is passed so the extra page matches the filter of the
                // rows already shown.
                initData(pageNum,searchMerName);
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initListener() {
        // RxBinding's textChangeEvents emits the current text on subscribe, so the empty box
        // yields the initial load once the debounce expires. After that, each keystroke restarts
        // the one-second timer, and only the text present after a one-second pause is sent.
        searchSubscription = RxTextView.textChangeEvents(et_search).debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // The text is trimmed so surrounding spaces do not change the filter.
                        // pageNum goes back to 1 so the reply replaces the list rather than
                        // appending to it.
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        pageNum = 1;
                        initData(pageNum,searchMerName);
                    }
                });
    }

    public class ListAdapter extends BaseQuickAdapter<RewardRecordListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_reward_record_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, RewardRecordListEntity.ResultBeanBean.DataListBean bean) {
            helper.setText(R.id.tv_realName, bean.getAgentName());
            helper.setText(R.id.tv_accountNo, bean.getAgentNo());
            helper.setText(R.id.tv_totalAmt, "￥" + bean.getRewardAmt());
            // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick
            // double tap opens the detail screen once.
            RxUtils.clickView(helper.getView(R.id.rl_more_detail)).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<View>() {
                        @Override
                        public void call(View v) {
                            if (v.equals(helper.getView(R.id.rl_more_detail))) {
                                Intent intent = new Intent(RewardRecordListActivity.this, RewardRecordDetailActivity.class);
                                // The detail screen reads this "agentId" extra to request that
                                // agent's entries.
                                intent.putExtra("agentId", bean.getAgentId());
                                startActivity(intent);
                            }
                        }
                    });
        }
    }
}
