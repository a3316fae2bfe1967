/*
 * Lists the agent's cash-order records for a chosen date range, a page at a time, in a
 * RecyclerView with load-more. onResume and the search button reset to page 1 and call initData,
 * which sends a request tagged "queryAgentCaseListHandler". onSuccess matches that tag and either
 * replaces or appends adapter rows, or shows the empty view. pageNum is shared by the load-more
 * listener and the response handler. The listener increments it before each request, and failed
 * pages decrement it. The date pickers update startDateStr_ and endDateStr_, which the next
 * request reads.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.CashOrderEntry;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CashOrderAct extends AbstractBaseActivity {
    /**
     * Created in initview during onCreate. onSuccess uses it, so it must exist before the first
     * response arrives.
     */
    private TerminalBindListAdapter adapter;
    private String currentTime;
    String endDateStr_;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv)
    RecyclerView rv;
    String startDateStr_;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    /**
     * The page currently being requested, starting at 1. It only moves past a page when load-more
     * is triggered.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size and used in onSuccess to spot the last page.
     */
    private int pageSize = 10;
    /**
     * Gathers every row received since the last page-1 load. The adapter is fed from each
     * response's dataList, not from this list.
     */
    private List<CashOrderEntry.ResultBeanBean.DataListBean> list = new ArrayList();

    @Override
    protected void onBack(JSONObject resultBean, String reqNo) {
    }

    @Override
    public void onSuccess(JSONObject jsonData, String reqNo) {
        super.onSuccess(jsonData, reqNo);
        // Ignores responses with other tags, since the base class may deliver several request
        // types here.
        if (reqNo.equals("queryAgentCaseListHandler")) {
            try {
                // Reads "code" from the raw JSON first. Any non-"0000" code falls through to the
                // rollback and toast at the end.
                if ("0000".equals(jsonData.getString("code"))) {
                    CashOrderEntry entity = new Gson().fromJson(jsonData.toString(), CashOrderEntry.class);
                    String code = entity.getCode();
                    if (!code.equals("0000")) {
                        this.ll_empty.setVisibility(View.VISIBLE);
                        this.tvEmpty.setText(entity.getDesc());
                        return;
                    }
                    CashOrderEntry.ResultBeanBean resultBean = entity.getResultBean();
                    if (resultBean != null) {
                        List<CashOrderEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                        // A page-1 response replaces earlier results, so the accumulated rows are
                        // cleared before anything new is appended.
                        if (this.pageNum == 1) {
                            this.list.clear();
                        }
                        if (dataList != null) {
                            this.list.addAll(dataList);
                        } else {
                            this.ll_empty.setVisibility(View.VISIBLE);
                            this.tvEmpty.setText("暂无数据");
                            this.rv.setVisibility(View.GONE);
                        }
                        if (dataList != null) {
                            int size = dataList.size();
                            if (size == 0) {
                                if (this.pageNum == 1) {
                                    this.ll_empty.setVisibility(View.VISIBLE);
                                    this.tvEmpty.setText("暂无数据");
                                    this.rv.setVisibility(View.GONE);
                                    return;
                                }
                                // An empty page after page 1 means there is nothing more to load.
                                // loadMoreEnd(false) keeps the end footer visible under the rows
                                // already shown.
                                this.adapter.loadMoreEnd(false);
                                return;
                            }
                            this.ll_empty.setVisibility(View.GONE);
                            this.rv.setVisibility(View.VISIBLE);
                            // A page shorter than pageSize rows is taken as the last one. For
                            // example, 23 rows at pageSize 10 arrive as 10, 10
                            // and 3, and loading ends after the third page.
                            if (size < this.pageSize) {
                                if (this.pageNum == 1) {
                                    this.adapter.setNewData(dataList);
                                    // With only one short page, loadMoreEnd(true) hides the end
                                    // footer entirely.
                                    this.adapter.loadMoreEnd(true);
                                    return;
                                }
                                this.adapter.addData(dataList);
                                this.adapter.loadMoreEnd(false);
                                return;
                            } else if (this.pageNum == 1) {
                                this.adapter.setNewData(dataList);
                                this.adapter.loadMoreComplete();
                                return;
                            } else {
                                this.adapter.addData(dataList);
                                this.adapter.loadMoreComplete();
                                return;
                            }
                        }
                        // When dataList is null, page 1 shows the empty state. Later pages only
                        // stop load-more and keep the rows already shown.
                        if (this.pageNum == 1) {
                            this.rv.setVisibility(View.GONE);
                            this.ll_empty.setVisibility(View.VISIBLE);
                            this.tvEmpty.setText("暂无数据");
                            return;
                        }
                        this.ll_empty.setVisibility(View.GONE);
                        this.rv.setVisibility(View.VISIBLE);
                        this.adapter.loadMoreEnd(false);
                        return;
                    }
                    // A missing resultBean on page 1 shows the empty state.
                    if (this.pageNum == 1) {
                        this.rv.setVisibility(View.GONE);
                        this.ll_empty.setVisibility(View.VISIBLE);
                        this.tvEmpty.setText("暂无数据");
                        return;
                    }
                    // On later pages, undoes the listener's increment so the same page is
                    // requested again. For example, if page 3 fails, pageNum goes back to 2, and
                    // the next load-more asks for 3 again.
                    if (this.pageNum > 1) {
                        this.pageNum--;
                        this.adapter.loadMoreFail();
                    }
                    return;
                }
                // Same rollback for a non-"0000" code, after which the server's desc text is shown
                // as a toast.
                if (this.pageNum > 1) {
                    this.pageNum--;
                    this.adapter.loadMoreFail();
                }
                showToast(jsonData.getString("desc"), false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_cash_order);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "开票提现");
        setLeftPreShow(true);
        setIvRightShow(false);
        // currentTime is the latest date either picker accepts. The default range runs from the
        // first day of the current month to this date.
        this.currentTime = TimeUtil.getOldDate(0);
        String startTime = TimeUtil.getCurrentMonthFirstDay();
        this.startDateStr_ = startTime;
        this.endDateStr_ = this.currentTime;
        this.tv_starttime.setText(startTime);
        this.tv_endtime.setText(this.endDateStr_);
        // Only sets up the list here. The first request is sent by onResume, which runs after
        // onCreate.
        initview();
    }

    private void initview() {
        this.rv.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = new TerminalBindListAdapter();
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                CashOrderAct.this.pageNum++;
                CashOrderAct.this.initData(CashOrderAct.this.pageNum);
            }
        });
        this.rv.setAdapter(this.adapter);
        // Uses a custom footer layout. The three ids must exist in activity_load_end1 for the
        // loading, failed and end states to show.
        this.adapter.setLoadMoreView(new LoadMoreView() {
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
     * Strips hyphens from the yyyy-MM-dd strings so the server gets yyyyMMdd. The request tag must
     * match the one onSuccess checks.
     */
    private void initData(int page) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("pageNum", page + "");
        addParams("pageSize", this.pageSize + "");
        addParams("minDate", this.startDateStr_.replace("-", ""));
        addParams("maxDate", this.endDateStr_.replace("-", ""));
        sendRequestForCallback("queryAgentCaseListHandler", R.string.progress_dialog_text_loading);
    }

    @OnClick({R.id.tv_endtime, R.id.tv_starttime, R.id.tv_search})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_endtime:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String startDate, String endDate) {
                        // Both pickers take the endDate value from the callback. A date is
                        // accepted only if compare_date does not return -1 against currentTime;
                        // otherwise a toast is shown and the old value is kept.
                        if (TimeUtil.compare_date(CashOrderAct.this.currentTime, endDate) != -1) {
                            CashOrderAct.this.tv_endtime.setText(endDate);
                            CashOrderAct.this.endDateStr_ = endDate;
                            return;
                        }
                        CashOrderAct.this.showToast("不可选择当日之后的日期", false);
                    }
                }, true);
                return;
            case R.id.tv_search:
                Log.e("dev", "查询...");
                // If exactly one date is set, search is refused with a toast asking for the other
                // one.
                if (!TextUtils.isEmpty(this.startDateStr_) && TextUtils.isEmpty(this.endDateStr_)) {
                    showToast("请选择结束日期", false);
                    return;
                } else if (!TextUtils.isEmpty(this.endDateStr_) && TextUtils.isEmpty(this.startDateStr_)) {
                    showToast("请选择开始日期", false);
                    return;
                } else {
                    if (!TextUtils.isEmpty(this.startDateStr_) & (!TextUtils.isEmpty(this.endDateStr_))) {
                        // A result of 1 means the start date is after the end date, which is
                        // rejected.
                        int vCode = TimeUtil.compare_date(this.startDateStr_, this.endDateStr_);
                        if (vCode == 1) {
                            showToast("起始日期应早于结束日期", false);
                            return;
                        } else if (!TextUtils.isEmpty(this.startDateStr_) && !TextUtils.isEmpty(this.endDateStr_)) {
                            // Ranges longer than 31 days by dateDiff are rejected. For example,
                            // the first of one month to the first of the next month is allowed
                            // only when that month has 31 days or fewer.
                            if (TimeUtil.dateDiff(this.startDateStr_, this.endDateStr_, "yyyy-MM-dd") > 31) {
                                showToast("请选择1个月内的日期", false);
                                return;
                            }
                        }
                    }
                    // Resets to page 1 so the response replaces the list instead of appending to
                    // it.
                    this.pageNum = 1;
                    initData(1);
                    return;
                }
            case R.id.tv_starttime:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String startDate, String endDate) {
                        if (TimeUtil.compare_date(CashOrderAct.this.currentTime, endDate) != -1) {
                            CashOrderAct.this.tv_starttime.setText(endDate);
                            CashOrderAct.this.startDateStr_ = endDate;
                            return;
                        }
                        CashOrderAct.this.showToast("不可选择当日之后的日期", false);
                    }
                }, true);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and each time the screen returns, for example from the detail
        // screen. It reloads page 1 with the current date range.
        this.list.clear();
        this.pageNum = 1;
        initData(1);
    }

    /**
     * Starts with no data. Rows arrive through setNewData and addData in onSuccess.
     */
    class TerminalBindListAdapter extends BaseQuickAdapter<CashOrderEntry.ResultBeanBean.DataListBean, BaseViewHolder> {
        public TerminalBindListAdapter() {
            super(R.layout.item_cash_order_detail, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int positions) {
            super.onBindViewHolder(holder, positions);
            // Marks every bound holder as not recyclable, so RecyclerView does not reuse these row
            // views for other positions.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CashOrderEntry.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_status, item.getStatus());
            helper.setText(R.id.tv_createAt, item.getCreateAt());
            helper.setText(R.id.tv_amount, item.getAmount2());
            // getStatusColor supplies a color resource id that is resolved here, and the same
            // color is used for both status and amount.
            helper.setTextColor(R.id.tv_status, CashOrderAct.this.getResources().getColor(item.getStatusColor()));
            helper.setTextColor(R.id.tv_amount, CashOrderAct.this.getResources().getColor(item.getStatusColor()));
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CashOrderAct.this, CashOrderDetailAct.class);
                    // The whole row item is passed as the "detailBean" extra, for
                    // CashOrderDetailAct to read back.
                    intent.putExtra("detailBean", item);
                    CashOrderAct.this.startActivity(intent);
                }
            });
        }
    }
}
