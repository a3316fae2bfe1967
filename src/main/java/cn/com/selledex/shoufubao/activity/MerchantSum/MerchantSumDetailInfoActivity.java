/*
 * Shows a paged list of monthly amounts for one merchant, whose number arrives as the "merchantNo"
 * Intent extra. onCreate builds the RecyclerView and adapter, then requests page 1 if a merchant
 * number is present. Scrolling to the end makes the adapter call onLoadMoreRequested, which bumps
 * pageNum and requests the next page. Replies reach onSuccess under the
 * "merchantTradeStatisticsDetailHandler" tag and are parsed with Gson into MerchantSumInfo. Each
 * reply decides whether the adapter's data is replaced or extended and whether more loading is
 * allowed. pageNum is shared by the request and reply paths and is stepped back when a later page
 * fails.
 */
package cn.com.selledex.shoufubao.activity.MerchantSum;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantSumInfo;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantSumDetailInfoActivity extends AbstractBaseActivity {


    private RecyclerView rv;
    private TextView tvEmpty;
    private ProfitsummaryListAdapter adapter;
    /**
     * Current page, starting at 1. Page 1 means a fresh load; any higher page means appending.
     */
    private int pageNum = 1;
    /**
     * Sent to the server as the page size and reused in onSuccess as the cutoff: a page shorter
     * than this is treated as the last one.
     */
    private int pageSize = 15;

    /**
     * Collects rows across pages, but the adapter is fed from each reply's dataList directly, not
     * from this list.
     */
    List<MerchantSumInfo.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private String merchantNo;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("merchantTradeStatisticsDetailHandler".equals(tag)) {
            try {
                // This first check reads the raw JSON; only a "0000" code goes on to the Gson
                // parse.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    MerchantSumInfo merchantSumInfo = gson.fromJson(jsonData.toString(), MerchantSumInfo.class);
                    String code = merchantSumInfo.getCode();
                    if (code.equals("0000")){
                        MerchantSumInfo.ResultBeanBean resultBean = merchantSumInfo.getResultBean();
                        if (resultBean != null) {
                            List<MerchantSumInfo.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();

                            // A first-page reply clears the collected rows before new ones are
                            // added.
                            if (pageNum == 1)
                                list.clear();

                            // A null dataList shows the empty message and hides the list, whatever
                            // the page number.
                            if (dataList != null)
                                list.addAll(dataList);
                            else {
                                 tvEmpty.setVisibility(View.VISIBLE);
                                 tvEmpty.setText("暂无数据");
                                 rv.setVisibility(View.GONE);
                            }
                            if (dataList != null) {
                                int size = dataList.size();
                                // An empty page shows the empty message on page 1. On a later page
                                // it ends loading instead, calling loadMoreEnd(false).
                                if (size == 0) {
                                    if (pageNum == 1) {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                        tvEmpty.setText("暂无数据");
                                        rv.setVisibility(View.GONE);
                                    } else
                                        adapter.loadMoreEnd(false);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    // Worked example with pageSize 15. A 9-row first page replaces
                                    // the adapter data and calls loadMoreEnd(true). A 9-row third
                                    // page is appended and calls loadMoreEnd(false). A full 15-row
                                    // page only completes the current load, so another can follow.
                                    if (size < pageSize) {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreEnd(true);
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
                            // With no resultBean, the list stays visible alongside the empty
                            // message.
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");

                        }
                    }else {
                        // The message text comes from the parsed desc.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(merchantSumInfo.getDesc());
                    }

                } else {
                    // A non-"0000" reply on a later page steps pageNum back, so the next load-more
                    // asks for the same page again, and marks the load as failed. On page 1 only
                    // the toast appears.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantsum_detailinfo);
        initCustomActionBar(R.layout.include_header, "商户交易详情");

        setLeftPreShow(true);
        setIvRightShow(false);
        merchantNo = getIntent().getStringExtra("merchantNo");
        initView();
        // Without a merchant number no request is sent, and the list stays empty.
        if (!TextUtils.isEmpty(merchantNo))
        getData(pageNum);




    }

    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new ProfitsummaryListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request; a failure reply undoes this in onSuccess.
                pageNum++;
                getData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        // Custom load-more footer. The three view ids returned below must exist inside the layout
        // that getLayoutId returns.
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


    private void getData(int page) {

        // Parameters are queued through addParams and then sent by sendRequestForCallback under
        // the tag that onSuccess matches.
        addParams("accountName", SfbApplication.mUser.getAccountNo() + "");
        addParams("pageNum", page + "");
        addParams("pageSize", pageSize + "");
        addParams("merchantNo", merchantNo);
        sendRequestForCallback("merchantTradeStatisticsDetailHandler", R.string.progress_dialog_text_loading);
    }


    class ProfitsummaryListAdapter extends BaseQuickAdapter<MerchantSumInfo.ResultBeanBean.DataListBean, BaseViewHolder> {
        public ProfitsummaryListAdapter() {
            // Starts with null data; rows are supplied later through setNewData and addData.
            super(R.layout.item_profitsummry_detail, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Every holder is marked non-recyclable, so RecyclerView does not reuse it for other
            // positions.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantSumInfo.ResultBeanBean.DataListBean item) {
            // Each row shows the month, and the amount with a ¥ prefix in a fixed blue colour.
            helper.setText(R.id.tv_date, item.getMONTH());
            helper.setText(R.id.tv_sum, "¥" + item.getMONEY());
            helper.setTextColor(R.id.tv_sum, Color.parseColor("#3096ff"));


        }
    }
}
