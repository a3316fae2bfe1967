/*
 * Shows the daily profit lines for one profit type on one date. The caller passes "status" and
 * "dateStr" in the Intent. onCreate maps status "1"–"6" to a profitType code "01"–"06" and to a
 * page title. Each onResume posts agentNo, dateStr and profitType under the tag
 * "queryAgentMonthDayProfitHandler". onSuccess handles the reply for that tag: it parses it with
 * Gson and either fills the adapter or shows the empty-text view.
 */
package cn.com.selledex.shoufubao.activity.profitsummary;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ProfitSummaryEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProfitSummaryDetailActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Passed through unchanged from the Intent extra and sent as the request's dateStr.
     */
    private String dateStr;
    /**
     * Stays null when status is not "1" to "6", and a null profitType is then sent with the
     * request.
     */
    private String profitType;
    private ProfitsummaryListAdapter adapter;
    private String status;
    /**
     * Mirror of the last loaded rows: it is cleared on each successful reply and refilled from the
     * reply's data list.
     */
    List<ProfitSummaryEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    /**
     * Ignores every tag except the day-profit query. When the code is "0000" and the list has
     * rows, the list is shown; a null resultBean, a null list or an empty list each shows "暂无数据"
     * and hides the list.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryAgentMonthDayProfitHandler".equals(tag)) {
            LogUtils.loge("代理商查询列表json=" + jsonData.toString());
            Gson gson = new Gson();
            ProfitSummaryEntity profitSummaryEntity = gson.fromJson(jsonData.toString(), ProfitSummaryEntity.class);

            if (profitSummaryEntity.getCode().equals("0000")) {
                ProfitSummaryEntity.ResultBeanBean resultBean = profitSummaryEntity.getResultBean();
                if (resultBean != null) {
                    List<ProfitSummaryEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // Cleared before the null check, so a reply with no data list still empties
                    // the earlier rows held here.
                    list.clear();
                    if (dataList != null) {
                        list.addAll(dataList);
                        int size = dataList.size();
                        if (size == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                            // The adapter gets the reply's own list, not the field list, so the
                            // two hold the same rows but are separate list objects.
                            adapter.setNewData(dataList);
                            // Every row arrives in one reply, so load-more is marked finished at
                            // once and its footer is hidden.
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }

                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
            } else {
                // On a non-"0000" code the RecyclerView is left visible and its earlier rows stay
                // there next to the empty text.
                rv.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("暂无数据");

            }
        }
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profitsummarydetail);
        ButterKnife.bind(this);
        status = getIntent().getStringExtra("status");
        dateStr = getIntent().getStringExtra("dateStr");
        // Each status chooses a matching pair of profitType and title: "1" gives "01" with the
        // daily total title, on through "6" giving "06". Any other status sets neither of them.
        if ("1".equals(status)) {
            profitType = "01";
            initCustomActionBar(R.layout.include_header, "日总收益");

        } else if ("2".equals(status)) {
            profitType = "02";
            initCustomActionBar(R.layout.include_header, "日分润收益");

        } else if ("3".equals(status)) {
            profitType = "03";
            initCustomActionBar(R.layout.include_header, "日激活返现收益");

        } else if ("4".equals(status)) {
            profitType = "04";
            initCustomActionBar(R.layout.include_header, "日达标返现收益");

        } else if ("5".equals(status)) {
            profitType = "05";
            initCustomActionBar(R.layout.include_header, "提价分成收益");

        } else if ("6".equals(status)) {
            profitType = "06";
            initCustomActionBar(R.layout.include_header, "终端补差收益");

        }
        // Must run before onResume, because getRateData's reply will use the adapter built here.
        initview();
        setLeftPreShow(true);
        setIvRightShow(false);
    }


    private void initview() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ProfitsummaryListAdapter();
        rv.setAdapter(adapter);
    }

    /**
     * Runs the query each time the screen comes back to the front, so the rows reload after any
     * return to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getRateData();
    }
    /**
     * The parameters are queued with addParams and then sent together. The tag passed here is the
     * one onSuccess matches on.
     */
    private void getRateData() {
        addParams("agentNo", SfbApplication.mUser.getAccountNo());
        addParams("dateStr", dateStr);
        addParams("profitType", profitType);
        sendRequestForCallback("queryAgentMonthDayProfitHandler", R.string.progress_dialog_text_loading);
    }

    class ProfitsummaryListAdapter extends BaseQuickAdapter<ProfitSummaryEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ProfitsummaryListAdapter() {
            // Starts with no data (null); rows are given later through setNewData in onSuccess.
            super(R.layout.item_profitsummry_detail, null);
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Turns off view recycling for each bound row, so holders are not reused while the
            // list scrolls.
            holder.setIsRecyclable(false);

        }

        @Override
        protected void convert(BaseViewHolder helper, ProfitSummaryEntity.ResultBeanBean.DataListBean item) {

            // Fills each row with the day string and that day's profit, just as the server returns
            // them.
            helper.
                    setText(R.id.tv_date, item.getDayStr())
                    .setText(R.id.tv_sum, item.getDayProfit());
        }
    }
}
