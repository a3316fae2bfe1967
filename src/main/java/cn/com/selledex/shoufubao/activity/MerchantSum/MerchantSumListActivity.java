/*
 * Shows a paged list of one month's merchant trade statistics and lets the user narrow it by
 * merchant number. onCreate reads filters from the launching Intent, works out the current month
 * and sends the first request. initData posts the page and filter parameters under the tag that
 * onSuccess answers. onSuccess parses the reply with Gson and either replaces the adapter's rows
 * (page 1) or appends them. The adapter's load-more callback and the search box drive further
 * requests by changing pageNum and merchantNo, and tapping a row opens the detail screen for that
 * merchant.
 */
package cn.com.selledex.shoufubao.activity.MerchantSum;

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
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantSumEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MerchantSumListActivity extends AbstractBaseActivity {
    private RecyclerView rv;
    private MerchatListAdapter adapter;

    /**
     * 1-based page index sent with each request; page 1 means the response replaces the list, any
     * higher page appends, and a failed load-more rolls it back by one.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page; a reply with fewer rows than this is treated as the last page, e.g.
     * 7 rows against a size of 10 ends paging.
     */
    private int pageSize = 10;
    private EditText et_search;
    /**
     * Merchant filter used by every request, including load-more pages; it starts from the Intent
     * and is overwritten by each search the text box accepts.
     */
    private String merchantNo;

    /**
     * Mirrors the rows handed to the adapter: cleared and refilled on page 1, extended on later
     * pages.
     */
    List<MerchantSumEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Six-character year-and-month string computed once in onCreate and sent with each request.
     */
    private String month;
    private String phone;
    private String terminalNo;
    private String policyCode;
    private String isActive;
    private TextView tvEmpty;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only replies to the statistics request are handled here; other tags get only the base
        // class handling above.
        if ("merchantTradeStatisticsHandler".equals(tag)){
            Gson gson = new Gson();
            MerchantSumEntry merchantSumEntry = gson.fromJson(jsonData.toString(), MerchantSumEntry.class);
            // "0000" is the success code; any other code shows the reply's desc in place of the
            // list and, for a load-more, steps pageNum back so the same page is asked for again.
            if (merchantSumEntry.getCode().equals("0000")) {
                MerchantSumEntry.ResultBeanBean resultBean = merchantSumEntry.getResultBean();
                if (resultBean!= null){
                    List<MerchantSumEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    if (dataList != null) {
                        // An empty first page shows the placeholder and stops; an empty later page
                        // has size 0 < pageSize and so lands in the last-page branch below.
                        int size = dataList.size();
                        //判断是不是第一页
                        if (size == 0 && pageNum == 1) {
                            //为空数据
                            rv.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            return;
                        }else {
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.INVISIBLE);
                            //判断页面结束没
                            if (size<pageSize){
                                // Short page: on page 1, e.g. 4 of 10 rows is the whole result, so
                                // loadMoreEnd(true) hides the end footer; on later pages
                                // loadMoreEnd(false) keeps the end footer visible beneath the
                                // appended rows.
                                if (pageNum == 1){
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                    list.clear();
                                    list.addAll(dataList);
                                }else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                    list.addAll(dataList);
                                }
                            }else {
                                // Full page: more rows may follow, so loadMoreComplete lets the
                                // adapter fire the load-more listener again when the user scrolls
                                // to the bottom.
                                if (pageNum == 1){
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreComplete();
                                    list.clear();
                                    list.addAll(dataList);
                                }else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreComplete();
                                    list.addAll(dataList);
                                }
                            }
                        }



                    }else {
                        //判断是不是第一页
                        if (pageNum == 1){
                            //为空数据
                            rv.setVisibility(View.GONE);
                            // On page 1 a missing data list shows the reply's desc as the empty
                            // message.
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText(merchantSumEntry.getDesc());
                            return;
                        }else {
                            // A later page with no data list stops paging without touching the
                            // rows already shown.
                            adapter.loadMoreEnd(false);
                        }
                    }

                } else if (pageNum > 1) {
                    // A success code without a result bean on a load-more undoes the page
                    // increment and marks the load as failed so the adapter offers a retry; on
                    // page 1 this case changes nothing on screen.
                    pageNum--;
                    adapter.loadMoreFail();
                }

            }else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                // The placeholder is shown even after a failed load-more, hiding rows that were
                // already loaded.
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(merchantSumEntry.getDesc());
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantsumlist);
        initCustomActionBar(R.layout.include_header, "商户交易统计");
        setLeftPreShow(true);
        setIvRightShow(false);

        // Filters come from the launching Intent; any missing extra stays null and is passed to
        // addParams as is.
        merchantNo = getIntent().getStringExtra("merchantNo");
        terminalNo = getIntent().getStringExtra("serialNum");
        phone = getIntent().getStringExtra("cellphone");
        policyCode = getIntent().getStringExtra("policyCode");
        isActive = getIntent().getStringExtra("isActive");
        // initview registers the listeners before month is set; the text watcher fires only on
        // user input, so the first request below already sees month.
        initview();
        // The pattern yields eight digits then a blank, and substring(0, 6) keeps only the yyyyMM
        // part.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd ");
        Date nowDate = new Date(System.currentTimeMillis());
        String time = sdf1.format(nowDate);
        String substring = time.substring(0, 6);
        month = substring;

        // First request, page 1, filtered by the merchant number from the Intent.
        initData(merchantNo);
    }

    private void initview() {
        rv = (RecyclerView)findViewById(R.id.rv);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new MerchatListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        //设置上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //下一页
                pageNum++;
                // The adapter calls this when the list is scrolled to the end; pageNum is
                // incremented first so initData sends the next page, and onSuccess decrements it
                // again if that page fails.
                initData(merchantNo);

            }
        });

        rv.setAdapter(adapter);
        et_search = (EditText)findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A query fires only at exactly 15 characters or when the box is cleared; a
                // cleared box sends an empty merchantNo, and any other length leaves the current
                // list as is.
                String searchKey = charSequence.toString();
                //搜索框查询
                if (searchKey.length()==15||searchKey.length()==0){
                    // Resetting the page before the query makes its response replace the list
                    // rather than append to it.
                    pageNum = 1;
                    // Storing the key means later load-more pages keep filtering by it.
                    merchantNo = searchKey;
                    initData(searchKey);
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {

            }
        });

        //上拉加载样式
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                // The adapter switches the footer between its loading, failed and end states using
                // the view ids returned below, all inside this layout.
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
     * Builds one request from the current pageNum and filters and sends it under the tag that
     * onSuccess checks; accountName comes from the logged-in user held by SfbApplication.
     */
    private void initData(String merchantno) {
        addParams("accountName",SfbApplication.mUser.getAccountNo()+"");
        addParams("pageNum",pageNum+"");
        addParams("pageSize",pageSize+"");
        addParams("month",month+"");
        addParams("merchantNo",merchantno);
        addParams("serialNum",terminalNo);
        addParams("cellphone",phone);
        addParams("isActive",isActive);
        addParams("policyCode",policyCode);
        sendRequestForCallback("merchantTradeStatisticsHandler",R.string.progress_dialog_text_loading);
    }
    /**
     * Adapter for the statistics rows; it starts with no data and is filled only through
     * setNewData and addData from onSuccess.
     */
    class MerchatListAdapter extends BaseQuickAdapter<MerchantSumEntry.ResultBeanBean.DataListBean, BaseViewHolder> {
        public MerchatListAdapter() {
            super(R.layout.item_merchantsum_list,null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marking each holder non-recyclable keeps RecyclerView from reusing a row's views for
            // another position.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MerchantSumEntry.ResultBeanBean.DataListBean item) {

            // Each row's detail area opens MerchantSumDetailInfoActivity for that row's MCHT
            // value; item is final so the listener can capture it.
            helper.setOnClickListener(R.id.rl_detailinfo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("merchantNo",item.getMCHT());
                    intent.setClass(MerchantSumListActivity.this,MerchantSumDetailInfoActivity.class);
                    startActivity(intent);
                }
            });
            String phone = item.getCELLPHONE();
            // The phone is masked by Utils.hidePhoneNo and set only when present; otherwise the
            // view keeps its layout text.
            if (!TextUtils.isEmpty(phone)){
                helper.setText(R.id.tv_phone, Utils.hidePhoneNo(phone));
            }
            helper.setText(R.id.tv_merchantnum, item.getMCHT());
            helper.setText(R.id.tv_merchantname, item.getMERCHANTNAME());
            helper.setText(R.id.tv_terminal_sn, item.getSERIALNUM());
            helper.setText(R.id.tv_active_date, item.getACTIVEDATE());
            helper.setText(R.id.tv_termial_policy, item.getPOLICYNAME());
            helper.setText(R.id.tv_user_statu, item.getGREYTYPE());
            // Amounts are shown as returned, prefixed with the yuan sign, with no formatting.
            helper.setText(R.id.tv_month_deal, "¥"+item.getTHISMONEY());
            helper.setText(R.id.tv_sum_deal, "¥"+item.getMONEY());
        }
    }

}
