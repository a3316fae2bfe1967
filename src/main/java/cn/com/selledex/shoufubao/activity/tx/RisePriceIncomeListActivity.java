/*
 * Lists profit-share income records page by page, either the non-withdrawn kind ("1") or the
 * withdrawn kind ("-1"), over a date range, and shows two sums above the list. Every query goes
 * through requestQueryRiseIncome using the shared fields startDate, endDate, typeFlag and pageNum.
 * The response comes back in onSuccess under the "queryRiseIncome" tag, which fills list and tells
 * the adapter whether more pages exist. Tab clicks and onResume reset pageNum to 1 before
 * querying, and the adapter's load-more callback increments it. The date range arrives from
 * ChooseTimeAc as "startDate"/"endDate" events, and tapping a withdrawn row opens
 * RisePriceDetailAc.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FenrunRijieDetail.ChooseTimeAc;
import cn.com.selledex.shoufubao.activity.tx.entity.RiseIncomeEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.ExtraProfitDetailTabLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 分润服务费明细
 */
public class RisePriceIncomeListActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The backing list given to the adapter through setNewData. A page 1 response replaces its
     * contents and later pages append to it.
     */
    private List<RiseIncomeEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    /**
     * Starts at 1 and is reset to 1 whenever the filter or date range changes, so the next
     * response replaces the list rather than extending it.
     */
    int pageNum = 1;
    int pageSize = 20;
    /**
     * The adapter also checks this value to decide whether rows show a status and open the detail
     * screen.
     */
    private String typeFlag = "1"; // 1. 非提现  -1. 已提现
    private ListAdapterItem adapter;
    @BindView(R.id.etl_fenrun_record)
    ExtraProfitDetailTabLayout etl_fenrun_record;  //分润记录
    @BindView(R.id.etl_tx_record)
    ExtraProfitDetailTabLayout etl_tx_record; //提现记录
    @BindView(R.id.tv_balanceSum)
    TextView tv_balanceSum;//可提现总和
    @BindView(R.id.tv_profitSum)
    TextView tv_profitSum; //待提现总和
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (("queryRiseIncome").equals(tag)) {
            Gson gson = new Gson();
            RiseIncomeEntity data = gson.fromJson(jsonData.toString(), RiseIncomeEntity.class);
            // Any code other than "0000" only shows the server's description as a toast and leaves
            // the list unchanged.
            if (data.getCode().equals("0000")) {
                RiseIncomeEntity.ResultBeanBean resultBean = data.getResultBean();
                if (resultBean != null) {
                    if (resultBean.getIncomeVo() != null) {
                        tv_balanceSum.setText(resultBean.getIncomeVo().getBalanceSum());
                        tv_profitSum.setText(resultBean.getIncomeVo().getProfitSum());
                    }
                    String num = resultBean.getTotals();
                    // -1 stands for a missing or unparseable total. Both -1 and a total of 0 show
                    // the empty view without touching the list or the adapter.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalNum == -1 || totalNum == 0) {
                        showEmpty(true);
                    } else {
                        // Switches away from the empty view only when the list is currently
                        // hidden.
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<RiseIncomeEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        LogUtils.loge("size=" + list.size());
                        if (list.size() == 0) {
                            showEmpty(true);
                            adapter.loadMoreEnd(true);
                        } else {
                            // Worked example with totals 45 and pageSize 20: page 1 holds 20,
                            // which is below 45, so loadMoreComplete lets the adapter ask for page
                            // 2. Page 2 brings the list to 40, still below 45. Page 3 brings it to
                            // 45, so loading ends with loadMoreEnd(false), which keeps the end
                            // footer visible. A total of 15 is reached on page 1, and
                            // loadMoreEnd(true) hides the footer instead.
                            if (list.size() == totalNum || list.size() > totalNum) {
                                adapter.setNewData(list);
                                if (pageNum == 1) {
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                adapter.setNewData(list);
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }
            } else {
                showToast(data.getDesc(), true);
            }
        }
    }

    /**
     * 空布局
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * The request dates carry no dashes. The Str copies keep the dashed form for the calendar
     * label and stay null until an event from ChooseTimeAc arrives.
     */
    private String startDate = "", endDate = "";
    private String startDateStr, endDateStr;

    @Override
    protected void onResume() {
        super.onResume();
        // Each event updates both the request form and the label form of its date. Later requests
        // read these values, including load-more pages.
        mRxManager.on("startDate", new Action1<String>() {
            @Override
            public void call(String s) {
                startDate = s.replace("-", "");
                startDateStr = s;
            }
        });
        mRxManager.on("endDate", new Action1<String>() {
            @Override
            public void call(String s) {
                endDate = s.replace("-", "");
                endDateStr = s;
            }
        });

        // Until a range has been chosen, the label keeps the default that initView set.
        if (!TextUtils.isEmpty(startDateStr)) {
            tvCalendar.setText(startDateStr + " - " + endDateStr);
        }
        // Runs on first start as well as on return from ChooseTimeAc, so the initial query is made
        // here rather than in onCreate.
        list.clear();
        pageNum = 1;
        requestQueryRiseIncome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_riseprice_income);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "分润明细");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();
    }

    private void initView() {
        changeSelectTab(0);
        // The same date from TimeUtil.getOldDate(0) serves as both the default start and the
        // default end of the range.
        String endDateToday = TimeUtil.getOldDate(0);
        startDate = endDateToday.replace("-", "");
        endDate = endDateToday.replace("-", "");
        tvCalendar.setText(endDateToday + " - " + endDateToday);
        adapter = new ListAdapterItem();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Increments pageNum before requesting, so the response appends because pageNum is no
        // longer 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                requestQueryRiseIncome();
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * 请求查询分润服务费明细
     */
    private void requestQueryRiseIncome() {
        // The parameter names and the tag must match what onSuccess checks. pageNum and pageSize
        // are sent as strings.
        addParams("startDate", startDate);
        addParams("endDate", endDate);
        addParams("type", typeFlag);
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        sendRequestForCallback("queryRiseIncome", R.string.progress_dialog_text_loading);
    }

    public void click(final View v) {
        // A repeated tap that AntiShake reports for the same view id is ignored.
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.etl_fenrun_record://分润记录
                // Clearing and notifying first empties the visible list at once while the new
                // filter loads.
                list.clear();
                adapter.notifyDataSetChanged();
                typeFlag = "1";
                pageNum = 1;
                changeSelectTab(0);
                requestQueryRiseIncome();
                break;
            case R.id.etl_tx_record://提现记录
                list.clear();
                adapter.notifyDataSetChanged();
                typeFlag = "-1";
                pageNum = 1;
                changeSelectTab(1);
                requestQueryRiseIncome();
                break;
            case R.id.tv_calendar://时间选择
                Intent in = new Intent(RisePriceIncomeListActivity.this, ChooseTimeAc.class);
                // Passes a topLimitDay of 15 to the date picker. The chosen dates come back
                // through the startDate/endDate events handled in onResume.
                in.putExtra("topLimitDay", 15);
                startActivity(in);
                break;
        }
    }

    private void changeSelectTab(int selectPos) {
        etl_fenrun_record.setSelect(selectPos == 0);
        etl_tx_record.setSelect(selectPos == 1);
    }

    /**
     * Binds one record per row from item_riseincome. It reads typeFlag from the activity, so each
     * row reflects the tab selected when it was bound.
     */
    public class ListAdapterItem extends BaseQuickAdapter<RiseIncomeEntity.ResultBeanBean.ListBean, BaseViewHolder> {
        public ListAdapterItem() {
            super(R.layout.item_riseincome, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are never reused, so each bound row starts from a fresh view rather than one
            // carrying another row's listener or status visibility.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RiseIncomeEntity.ResultBeanBean.ListBean item) {
            helper.setText(R.id.tv_fenrun_mode, item.getTypeName());
            TextView tv_status = helper.getView(R.id.tv_status);
            if (TextUtils.equals("-1", typeFlag)) {//已提现
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("(" + item.getStatusDesc() + ")");
                // Status "6" is drawn in the error color, and any other status uses the normal
                // role color.
                if (TextUtils.equals("6", item.getStatus())) {
                    tv_status.setTextColor(getResources().getColor(R.color.result_error));
                } else {
                    tv_status.setTextColor(getResources().getColor(R.color.item_role_name_color));
                }
            } else {//分润记录
                // INVISIBLE rather than GONE keeps the status slot's space in the row layout.
                tv_status.setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.tv_feneun_money_tv, item.getMoney());
            helper.setText(R.id.tv_fenrun_time_tv, item.getDate());
            helper.setText(R.id.tv_fenrun_total_tv, item.getBalance());
            //type  -1.已提现，可查详情
            if (TextUtils.equals("-1", typeFlag)) {
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("detailItem", item);
                        startActivity(RisePriceDetailAc.class, bundle);
                    }
                });
            }
        }
    }
}
