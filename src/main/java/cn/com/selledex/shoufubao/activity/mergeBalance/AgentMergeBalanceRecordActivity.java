/*
 * Lists merged balance payout records for the logged-in user over a date range inside one month,
 * with an optional merchant-or-batch search. The date pickers and the search box feed the query
 * state; update resets to page one; queryData sends the paged request tagged
 * ysbAgentMergeQueryWithdraw; and onSuccess parses the reply with Gson and fills the adapter or
 * the empty view. pageNum is shared between the load-more listener, which raises it before asking,
 * and onSuccess, which lowers it again when a later page fails. Tapping a row's details link opens
 * MergeBalanceDetailsActivity with the batch, merchant and date keys.
 */
package cn.com.selledex.shoufubao.activity.mergeBalance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AgentMergeBalanceRecordActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.rl_date_end)
    RelativeLayout rl_date_end;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_date_start)
    RelativeLayout rl_date_start;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Dates last picked and shown in the two labels; they can hold a pair that failed isDateOK.
     */
    private String str_start_date1, str_end_date1;
    /**
     * Last start/end pair that passed isDateOK; only these are sent to the server and passed on to
     * the details screen.
     */
    private String queryStartDate, queryEndDate;
    /**
     * Page length sent as pageSize, and the cutoff in onSuccess: a page shorter than 20 rows ends
     * load-more.
     */
    private int pageSize = 20;
    private int pageNum = 1;// 初始化发送请求索引
    /**
     * Backing list handed to the adapter; update clears it before each fresh query.
     */
    List<MergeBalanceRecordBean.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Row binder for one record; the tv_see_details child click it registers is handled in
     * initView.
     */
    BaseQuickAdapter<MergeBalanceRecordBean.ResultBeanBean.DataListBean, BaseViewHolder> adapter = new BaseQuickAdapter<MergeBalanceRecordBean.ResultBeanBean.DataListBean, BaseViewHolder>(R.layout.item_agent_merge_balance_list, list) {
        @Override
        protected void convert(BaseViewHolder helper, MergeBalanceRecordBean.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_mcht_no, item.getMchntCd());
            helper.setText(R.id.tv_amount, item.getTranAmt());
            helper.setText(R.id.tv_status, item.getProcMsg());
            helper.setText(R.id.tv_TransDt, item.getMaSettleDt());
            helper.setText(R.id.tv_batch_no, item.getBatchNo());

            // 操作时间
            String operaTime = "";
            if (!TextUtils.isEmpty(item.getTransDt())) {
                operaTime = item.getTransDt() + " " + item.getTransTm();
            }
            helper.setText(R.id.tv_opera_time, operaTime);
            helper.setGone(R.id.rl_opera_time, !TextUtils.isEmpty(operaTime));

            // 代付状态 RespCD=00 表示成功 非00失败
            boolean paySuccess = TextUtils.equals(item.getRespCd(), "00");
            TextView payState = (TextView) helper.getView(R.id.tv_pay_state);
            // An empty respCd leaves the text empty, which hides the pay-state row and, through
            // the check below, the fail-reason row; for example respCd 05 shows the failure text
            // and both rows, with selected false.
            String payStateStr = "";
            if (paySuccess) {
                payStateStr = "代付成功";
            } else if (!TextUtils.isEmpty(item.getRespCd())) {
                payStateStr = "代付失败";
            }
            payState.setText(payStateStr);
            helper.setGone(R.id.rl_pay_state, !TextUtils.isEmpty(payStateStr));
            payState.setSelected(paySuccess);

            // 失败原因
            helper.setGone(R.id.rl_fail_reason, !paySuccess && !TextUtils.isEmpty(item.getRespCd()));
            helper.setText(R.id.tv_fail_reason, item.getRespMsg());
            // Registers the details link so its clicks reach the OnItemChildClickListener set in
            // initView.
            helper.addOnClickListener(R.id.tv_see_details);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_merge_balance_record);
        initCustomActionBar(R.layout.include_header, "合并到账明细");
        setLeftPreShow(true);
        setIvRightShow(false);
        ButterKnife.bind(AgentMergeBalanceRecordActivity.this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        update();
    }

    /**
     * Seeds all six date fields with TimeUtil.getOldDate(0) so the non-empty checks in queryData
     * pass on the first query, which onStart sends.
     */
    private void initView() {
        String current_date = TimeUtil.getOldDate(0);
        tv_end_date.setText(current_date);
        tv_start_date.setText(current_date);
        str_start_date1 = current_date;
        str_end_date1 = current_date;
        queryStartDate = current_date;
        queryEndDate = current_date;

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                MergeBalanceRecordBean.ResultBeanBean.DataListBean dataListBean = (MergeBalanceRecordBean.ResultBeanBean.DataListBean) adapter.getItem(position);
                bundle.putString("batchNo", dataListBean.getBatchNo());
                bundle.putString("merchantNo", dataListBean.getMchntCd());

                // Dashes are stripped from transDt and from the current query range before they
                // are passed on; an empty transDt is passed as an empty string.
                String transDt = "";
                if (!TextUtils.isEmpty(dataListBean.getTransDt())) {
                    transDt = dataListBean.getTransDt().replace("-", "");
                }
                bundle.putString("transDt", transDt);
                bundle.putString("beginDate", queryStartDate.replace("-", ""));
                bundle.putString("endDate", queryEndDate.replace("-", ""));
                // MergeBalanceDetailsActivity reads these five keys from its intent and sends them
                // unchanged in its own request.
                startActivity(MergeBalanceDetailsActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request; onSuccess lowers it again if this page
                // fails, so the next load-more retries the same page.
                pageNum++;
                queryData(pageNum);
            }
        });
        // Supplies the footer layout and the ids of its loading, failed and end views for the
        // adapter's load-more states.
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

        // 搜索框监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change restarts from page one with the new merchantNoOrBatchNo value,
                // sending one request per change.
                update();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 点击监听
    public void click(View v) {
        // In both cases the picked date goes into the label even when isDateOK fails, but only a
        // passing pair replaces the query range and triggers update.
        switch (v.getId()) {
            case R.id.rl_date_start:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String startDate, String endDate) {
                        String currentTime = TimeUtil.getOldDate(0);
                        // The picker's endDate argument is the chosen date in both branches; a
                        // compare_date result of -1 against getOldDate(0) rejects it with a toast
                        // and leaves every field unchanged.
                        if (TimeUtil.compare_date(currentTime, endDate) == -1) {// 比较当前时间
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        str_start_date1 = endDate;
                        tv_start_date.setText(endDate);
                        // 比较查询条件
                        if (isDateOK(str_start_date1, str_end_date1)) {
                            queryStartDate = str_start_date1;
                            queryEndDate = str_end_date1;
                            // 更新数据
                            update();
                        }
                    }
                }, true);
                break;
            case R.id.rl_date_end:
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String startDate, String endDate) {
                        String currentTime = TimeUtil.getOldDate(0);
                        if (TimeUtil.compare_date(currentTime, endDate) == -1) {// 比较当前时间
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        str_end_date1 = endDate;
                        tv_end_date.setText(endDate);
                        // 比较查询条件
                        if (isDateOK(str_start_date1, str_end_date1)) {
                            queryStartDate = str_start_date1;
                            queryEndDate = str_end_date1;
                            // 更新数据
                            update();
                        }
                    }
                }, true);
                break;
        }
    }

    // 查询信息
    private void queryData(int pageNum) {
        // Each empty-date check returns with a toast and sends nothing; the checks test the picked
        // dates, while the values sent are the query range with dashes removed.
        if (TextUtils.isEmpty(str_start_date1)) {
            showToast("请选择起始日期", false);
            return;
        }
        addParams("beginDate", "" + queryStartDate.replace("-", ""));
        if (TextUtils.isEmpty(str_end_date1)) {
            showToast("请选择结束日期", false);
            return;
        }
        addParams("endDate", "" + queryEndDate.replace("-", ""));
        // accountNo and roleType come from the logged-in user held in SfbApplication.mUser.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("roleType", "" + SfbApplication.mUser.getRoleType());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);

        // 商户号或者批次号
        addParams("merchantNoOrBatchNo", et_search.getText().toString());
        // This tag comes back in onSuccess, which handles only this one.
        sendRequestForCallback("ysbAgentMergeQueryWithdraw", R.string.progress_dialog_text_loading);
    }

    // 清空列表并重新查询第一页
    private void update() {
        // Clears the rows and resets pageNum so that onSuccess treats the reply as the first page.
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        queryData(1);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    // 判断时间合不合法
    private boolean isDateOK(String str_start_date, String str_end_date) {
        // Expects the year in characters 0-3 and the month in 5-6, as in yyyy-MM-dd; a shorter
        // string throws StringIndexOutOfBoundsException. The year and month checks run before the
        // order check, so a range that crosses months is rejected even when start precedes end.
        String mStartYear = str_start_date.substring(0, 4);
        String mStartEnd = str_end_date.substring(0, 4);
        if (!mStartYear.equals(mStartEnd)) {
            showToast("不可跨年查询", false);
            return false;
        }
        String mStart = str_start_date.substring(5, 7);
        String mEnd = str_end_date.substring(5, 7);
        if (!mStart.equals(mEnd)) {
            showToast("不可跨月查询", false);
            return false;
        }
        // A compare_date result of 1 is taken as start after end; any other result passes.
        if (TimeUtil.compare_date(str_start_date, str_end_date) == 1) {
            showToast("起始日期应早于结束日期", false);
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("ysbAgentMergeQueryWithdraw")) {
            Gson gson = new Gson();
            MergeBalanceRecordBean mergeBalanceRecordBean = gson.fromJson(jsonData.toString(), MergeBalanceRecordBean.class);
            // Only code "0000" counts as success. Any other code on the first page puts the
            // response's desc text in the empty view. On a later page it fails load-more.
            if (mergeBalanceRecordBean.getCode().equals("0000")) {
                // A null resultBean shows the empty view on page one; on a later page it lowers
                // pageNum and fails load-more so the page can be retried.
                MergeBalanceRecordBean.ResultBeanBean resultBeanBean = mergeBalanceRecordBean.getResultBean();
                if (resultBeanBean != null) {
                    List<MergeBalanceRecordBean.ResultBeanBean.DataListBean> items = resultBeanBean.getData();
                    // The first page replaces what list held; later pages append to it.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (items != null) {
                        list.addAll(items);
                    } else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                    if (items != null) {
                        int size = items.size();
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
                            // With pageSize 20, page 1 returning 7 rows sets them as the data and
                            // calls loadMoreEnd(true), hiding the end footer; page 3 returning 7
                            // rows appends them and shows the footer through loadMoreEnd(false); a
                            // full 20-row page calls loadMoreComplete so that scrolling can
                            // request the next page.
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
                        rv.setVisibility(View.GONE);
                    }
                }
            } else if (pageNum > 1) {
                pageNum--;
                showToast(mergeBalanceRecordBean.getDesc(), false);
                adapter.loadMoreFail();
            } else {
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(mergeBalanceRecordBean.getDesc());
            }
        }
    }
}
