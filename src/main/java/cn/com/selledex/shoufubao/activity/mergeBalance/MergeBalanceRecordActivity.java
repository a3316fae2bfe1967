/*
 * Lists the records returned by the "ysbMergeQueryWithdraw" request for a date range that starts
 * as today, with the amount from the intent shown above the list. A picked date is stored and
 * shown, but only a pair that isDateOK accepts is copied into the query dates, and only then does
 * update clear the list and ask for page 1. queryData sends the query dates and the current page,
 * and onSuccess parses the reply with Gson and then replaces rows, appends them or shows the empty
 * view. pageNum is shared by the load-more listener, queryData and onSuccess, so onSuccess always
 * reads the page last requested.
 */
package cn.com.selledex.shoufubao.activity.mergeBalance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class MergeBalanceRecordActivity extends AbstractBaseActivity {

    /**
     * Filled once in initView from the "amount" extra; query results never change it.
     */
    @BindView(R.id.tv_amount)
    TextView tv_amount;//出账金额

    @BindView(R.id.rl_date_start)
    RelativeLayout rl_date_start;//起始日期布局
    @BindView(R.id.tv_start)
    TextView tv_start_date;//起始日期

    @BindView(R.id.rl_date_end)
    RelativeLayout rl_date_end;//结束日期布局
    @BindView(R.id.tv_end)
    TextView tv_end_date;//结束日期

    /**
     * Hidden when page 1 brings no rows or an error, and shown again when a page brings rows.
     */
    @BindView(R.id.rv_load_more)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;//没有数据时候显示

    /**
     * Sent as the page size and compared with each reply's row count: a reply of 20 rows keeps
     * load-more open, while 7 rows ends it.
     */
    private int pageSize = 20;//每页需要加载的数据
    /**
     * Page last requested: update resets it to 1, the load-more listener raises it before
     * queryData, and onSuccess lowers it when a later page fails, so the next load-more retries
     * that same page.
     */
    private int pageNum = 1;
    /**
     * Latest picked start date, kept even when isDateOK rejects the pair, so the next pick of the
     * end date is checked against it.
     */
    private String str_start_date1;//起始日期
    private String str_end_date1;//结束日期
    /**
     * Copied from the picker values only when isDateOK accepts them, and sent by queryData. The
     * details screen receives these, so it matches the rows on screen. Both are set in initView,
     * so they are set whenever a row can be clicked.
     */
    private String queryStartDate;//查询时候的起始日期（规范）
    private String queryEndDate;//查询时候的结束日期(规范）

    List<MergeBalanceRecordBean.ResultBeanBean.DataListBean> list = new ArrayList<>();
    BaseQuickAdapter<MergeBalanceRecordBean.ResultBeanBean.DataListBean, BaseViewHolder> adapter
            = new BaseQuickAdapter<MergeBalanceRecordBean.ResultBeanBean.DataListBean, BaseViewHolder>(R.layout.item_merge_balance_list, list) {
        @Override
        protected void convert(BaseViewHolder helper, MergeBalanceRecordBean.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_mchCd, item.getMchntCd())
                    .setText(R.id.tv_amount, item.getTranAmt())
                    .setText(R.id.tv_status, item.getProcMsg())
                    .setText(R.id.tv_TransDt, item.getMaSettleDt())
                    .setText(R.id.tv_batch_no, item.getBatchNo());

            //交易时间：日期和时间之间加空格
            String operaTime = "";
            // A record with transDt "d" and transTm "t" shows "d t"; an empty transDt hides the
            // row even if transTm is set.
            if (!TextUtils.isEmpty(item.getTransDt())) operaTime = item.getTransDt() + " " + item.getTransTm();
            helper.setText(R.id.tv_opera_time, operaTime);
            helper.setGone(R.id.rl_opera_time, !TextUtils.isEmpty(operaTime));

            // respCd selects one of three states: "00" shows 代付成功, any other non-empty code shows
            // 代付失败 and the failure-reason row, and an empty or null code hides both rows.
            boolean paySuccess = TextUtils.equals(item.getRespCd(), "00");
            TextView payState = helper.getView(R.id.tv_pay_state);
            String payStateStr = paySuccess ? "代付成功"
                    : TextUtils.isEmpty(item.getRespCd()) ? "" : "代付失败";
            payState.setText(payStateStr);
            helper.setGone(R.id.rl_pay_state, !TextUtils.isEmpty(payStateStr));
            // Only a success row is marked selected.
            payState.setSelected(paySuccess);

            helper.setGone(R.id.rl_fail_reason, !paySuccess && !TextUtils.isEmpty(item.getRespCd()));
            helper.setText(R.id.tv_fail_reason, item.getRespMsg());

            // Only the see-details view is clickable, and its taps reach the listener set in
            // initView.
            helper.addOnClickListener(R.id.tv_see_details);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_balance_record);
        initCustomActionBar(R.layout.include_header, "合并到账明细");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Binding has to follow setContentView and come before initView, because initView writes
        // to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because loading runs here and not in onCreate, each return to the screen, such as coming
        // back from the details screen, clears the list and fetches page 1 again with the current
        // query dates.
        update();
    }

    /**
     * Puts today in both the picker values and the query values, so the first load asks for a
     * single day.
     */
    private void initView() {
        String amount = getIntent().getStringExtra("amount");
        tv_amount.setText(amount);

        String current_date = TimeUtil.getOldDate(0);//今天日期
        tv_end_date.setText(current_date);
        tv_start_date.setText(current_date);

        str_start_date1 = current_date;
        str_end_date1 = current_date;
        queryStartDate = current_date;
        queryEndDate = current_date;

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // Builds the details request from the tapped row and the current query range. Dashes are
        // stripped from the dates, so the year-month-day form that isDateOK reads is sent as
        // digits only.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                MergeBalanceRecordBean.ResultBeanBean.DataListBean item
                        = (MergeBalanceRecordBean.ResultBeanBean.DataListBean) adapter.getItem(position);

                bundle.putString("batchNo", item.getBatchNo());
                bundle.putString("merchantNo", item.getMchntCd());
                String transDt = "";
                if (!TextUtils.isEmpty(item.getTransDt()))
                    transDt = item.getTransDt().replace("-", "");
                bundle.putString("transDt", transDt);
                bundle.putString("beginDate", queryStartDate.replace("-", ""));
                bundle.putString("endDate", queryEndDate.replace("-", ""));
                startActivity(MergeBalanceDetailsActivity.class, bundle);
            }
        });

        // pageNum is raised before the request so that onSuccess sees the page that was asked for.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                queryData(pageNum);
            }
        });
        // Maps the library's loading, failed and ended footer states to views in
        // activity_load_end1.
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
     * Both pickers follow the same steps. A date after today is rejected with a toast and the old
     * value is kept. Otherwise the date is stored and shown, and the list reloads only when
     * isDateOK accepts the new pair, so a rejected pair stays on screen while the list keeps the
     * earlier range.
     */
    @OnClick({R.id.rl_date_start, R.id.rl_date_end})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_date_start://起始日期
                showDatePicker(1, new getDateLisener() {

                    @Override
                    public void getDate(String date, String date1) {

                        String current_date = TimeUtil.getOldDate(0);//今天日期
                        // A result of -1 is taken to mean that today is earlier than the picked
                        // date.
                        if (TimeUtil.compare_date(current_date, date1) == -1) {//开始时间不能选择今日之后
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }

                        str_start_date1 = date1;

                        tv_start_date.setText(date1);
                        if (isDateOK(str_start_date1, str_end_date1)) {
                            queryStartDate = str_start_date1;
                            queryEndDate = str_end_date1;
                            update();
                        }
                    }
                }, true);
                break;

            case R.id.rl_date_end://结束日期
                showDatePicker(2, new getDateLisener() {

                    @Override
                    public void getDate(String date, String date1) {

                        String current_date = TimeUtil.getOldDate(0);//今天日期
                        if (TimeUtil.compare_date(current_date, date1) == -1) {//结束时间不能选择今日之后
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }

                        str_end_date1 = date1;

                        tv_end_date.setText(date1);
                        if (isDateOK(str_start_date1, str_end_date1)) {
                            queryStartDate = str_start_date1;
                            queryEndDate = str_end_date1;
                            update();
                        }
                    }
                }, true);
                break;
        }
    }

    /**
     * Sends the parameters through addParams and sendRequestForCallback, and the reply comes back
     * to onSuccess under the same tag. The empty checks look at the picker values, but the query
     * values are the ones sent, without dashes.
     */
    private void queryData(int pageNum) {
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

        // SfbApplication.mUser is dereferenced here, so it has to be set before the screen loads.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("roleType", "" + SfbApplication.mUser.getRoleType());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("ysbMergeQueryWithdraw", R.string.progress_dialog_text_loading);
    }

    /**
     * Clears the rows at once so that stale data is not shown while page 1 loads.
     */
    private void update() {
        list.clear();
        adapter.notifyDataSetChanged();

        pageNum = 1;
        queryData(pageNum);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * 判断起始日期和结束日期是否满足条件（同年同月，且起始日期不晚于结束日期）
     */
    private boolean isDateOK(String str_start_date, String str_end_date) {
        // Reads the year from characters 0-3 and the month from characters 5-6, so a string
        // shorter than 7 characters throws from substring.
        String mStartYear = str_start_date.substring(0, 4);
        String mStartEnd = str_end_date.substring(0, 4);
        if (!mStartYear.equals(mStartEnd)) {
            showToast("不可跨年查询", false);
            return false;

        } else {
            String mStart = str_start_date.substring(5, 7);
            String mEnd = str_end_date.substring(5, 7);
            // Month parts such as "03" and "04" differ, so that pair is rejected before the order
            // check runs.
            if (!mStart.equals(mEnd)) {
                showToast("不可跨月查询", false);
                return false;
            }

            // Only 1, meaning start later than end, is rejected; equal dates pass, so a single day
            // is allowed.
            if (TimeUtil.compare_date(str_start_date, str_end_date) == 1) {
                showToast("起始日期应早于结束日期", false);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        if (tag.equals("ysbMergeQueryWithdraw")) {
            Gson gson = new Gson();
            MergeBalanceRecordBean bean = gson.fromJson(jsonData.toString(), MergeBalanceRecordBean.class);
            if (bean.getCode().equals("0000")) {
                MergeBalanceRecordBean.ResultBeanBean resultBean = bean.getResultBean();
                if (resultBean != null) {
                    List<MergeBalanceRecordBean.ResultBeanBean.DataListBean> dataList = resultBean.getData();
                    // On page 1 the old rows are dropped, so the reply replaces them instead of
                    // extending them.
                    if (pageNum == 1) {
                        list.clear();
                    }

                    // A null list shows the empty view on page 1 and ends load-more on a later page.
                    if (dataList != null) list.addAll(dataList);
                    else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else adapter.loadMoreEnd(false);

                    // Page 1 goes through setNewData and later pages through addData. A short page
                    // ends load-more and a full page leaves it open for the next pageNum.
                    if (dataList != null) {
                        int size = dataList.size();
                        if (size == 0) {//第一次加载无数据或者最后一页是加载不到数据（就没有再加载！）
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);

                            } else adapter.loadMoreEnd(false);//显示加载结束布局

                        } else {
                            // A page that brings rows undoes any empty view that an earlier page-1
                            // result showed.
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);

                            if (size < pageSize) {//不足一页，没有更多数据
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);//true隐藏加载结束布局，false显示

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
                    // Stepping back lets the next load-more request retry the same page.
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
                showToast(bean.getDesc(), false);
                adapter.loadMoreFail();
            } else {
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(bean.getDesc());
            }
        }
    }
}
