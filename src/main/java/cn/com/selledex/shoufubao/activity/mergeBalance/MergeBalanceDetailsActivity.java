/*
 * Shows the payout rows of one merged batch, using the batch number, merchant number, transDt and
 * date range that AgentMergeBalanceRecordActivity puts in the intent. onCreate reads those extras
 * and fills the header labels, then queryDetails(false) loads page one; the adapter's load-more
 * listener calls queryDetails(true) for each later page. Every request carries the tag
 * ysbMergeQueryWithdrawDetail, and onSuccess parses the reply into MergeBalanceRecordBean and then
 * fills the list, shows the empty view, or ends or fails load-more. pageNum is the only paging
 * state and both methods share it.
 */
package cn.com.selledex.shoufubao.activity.mergeBalance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MergeBalanceDetailsActivity extends AbstractBaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.tv_batch_no)
    TextView tv_batch_no;
    @BindView(R.id.tv_mchCd)
    TextView tv_mchCd;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Intent extras set once in onCreate and re-sent unchanged with every page request; from the
     * record screen, beginDate, endDate and transDt arrive without dashes.
     */
    String batchNo, merchantNo, transDt, beginDate, endDate;
    /**
     * Page length sent in the request, and the cutoff in onSuccess for ending load-more.
     */
    private int pageSize = 20;
    private int pageNum = 1;// 初始化发送请求索引

    List<MergeBalanceRecordBean.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Binds text only; rows here register no click handling.
     */
    BaseQuickAdapter<MergeBalanceRecordBean.ResultBeanBean.DataListBean, BaseViewHolder> adapter = new BaseQuickAdapter<MergeBalanceRecordBean.ResultBeanBean.DataListBean, BaseViewHolder>(R.layout.item_merge_balance_details, list) {
        @Override
        protected void convert(BaseViewHolder helper, MergeBalanceRecordBean.ResultBeanBean.DataListBean item) {

            helper.setText(R.id.tv_trans_amt, item.getTranAmt());
            helper.setText(R.id.tv_bank_name, item.getPyeBankNm());
            helper.setText(R.id.tv_card_no, item.getPyeAcctNo());
            helper.setText(R.id.tv_trans_serial, item.getKeyRsp());
            // 交易时间
            helper.setText(R.id.tv_trans_time, item.getTransDt() + " " + item.getTransTm());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_balance_details);
        initCustomActionBar(R.layout.include_header, "查看详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        ButterKnife.bind(MergeBalanceDetailsActivity.this);
        // The extras must be read before initView, which puts batchNo and merchantNo in the
        // header.
        batchNo = getIntent().getStringExtra("batchNo");
        merchantNo = getIntent().getStringExtra("merchantNo");
        transDt = getIntent().getStringExtra("transDt");
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        initView();
        // The first load runs once here; unlike the record screen, nothing reloads in onStart.
        queryDetails(false);
    }

    private void initView() {
        tv_batch_no.setText(batchNo);
        tv_mchCd.setText(merchantNo);
        rv_data.setLayoutManager(new LinearLayoutManager(context));
        rv_data.setAdapter(adapter);

        // Passing rv_data ties load-more to this RecyclerView; each trigger calls
        // queryDetails(true).
        adapter.setOnLoadMoreListener(() -> queryDetails(true), rv_data);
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
    }

    /**
     * loadMore true moves to the next page and keeps the rows; false resets to page one and clears
     * the list so onSuccess replaces it. For example, after pages 1 and 2 are loaded a load-more
     * sends pageNum 3, and a failed reply puts it back to 2.
     */
    private void queryDetails(boolean loadMore){
        if (loadMore) {
            pageNum++;
        } else {
            pageNum = 1;
            list.clear();
            adapter.notifyDataSetChanged();
        }
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("roleType", "" + SfbApplication.mUser.getRoleType());
        // Each value is concatenated with an empty string, so a null extra is sent as the text
        // null.
        addParams("batchNo", "" + batchNo);
        addParams("merchantNo", "" + merchantNo);
        addParams("transDt", "" + transDt);
        addParams("beginDate", "" + beginDate);
        addParams("endDate", "" + endDate);
        sendRequestForCallback("ysbMergeQueryWithdrawDetail", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("ysbMergeQueryWithdrawDetail")) {
            Gson gson = new Gson();
            MergeBalanceRecordBean mergeBalanceRecordBean = gson.fromJson(jsonData.toString(), MergeBalanceRecordBean.class);
            // Only code 0000 counts as success; the branches below match those in
            // AgentMergeBalanceRecordActivity.onSuccess.
            if (mergeBalanceRecordBean.getCode().equals("0000")) {
                MergeBalanceRecordBean.ResultBeanBean resultBeanBean = mergeBalanceRecordBean.getResultBean();
                if (resultBeanBean != null) {
                    List<MergeBalanceRecordBean.ResultBeanBean.DataListBean> items = resultBeanBean.getData();
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (items != null) {
                        list.addAll(items);
                    } else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv_data.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                    if (items != null) {
                        int size = items.size();
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv_data.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv_data.setVisibility(View.VISIBLE);
                            // With pageSize 20, a short page ends load-more: on page 1
                            // loadMoreEnd(true) hides the end footer, and on later pages
                            // loadMoreEnd(false) shows it. A full page calls loadMoreComplete so
                            // that another page can be requested.
                            if (size < pageSize) {
                                // 第一页如果不够一页就不显示没有更多数据布局
                                if (pageNum == 1) {
                                    adapter.setNewData(items);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(items);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                if (pageNum == 1) {
                                    adapter.setNewData(items);
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(items);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv_data.setVisibility(View.GONE);
                    }
                }
            } else {
                // A failed later page lowers pageNum so the next load-more asks for the same page;
                // unlike the record screen it shows no toast, and page one shows desc in the empty
                // view.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                } else {
                    rv_data.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(mergeBalanceRecordBean.getDesc());
                }
            }
        }
    }
}
