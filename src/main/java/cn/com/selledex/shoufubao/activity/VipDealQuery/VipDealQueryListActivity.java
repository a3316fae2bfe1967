/*
 * Shows one page at a time of member transactions, plus overall totals, for the merchants and date
 * range held in the TransQueryEntity passed in the intent. onCreate first calls queryAllCount.
 * When the totals succeed, onSuccess fills the header and calls initData for the first page. Each
 * later page is requested by the adapter's load-more callback, which advances pageNum. Page
 * results are kept in both the adapter and the list field, and item clicks read from that field to
 * open the detail screen.
 */
package cn.com.selledex.shoufubao.activity.VipDealQuery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TransQueryEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.VipDealEntry;
import cn.com.selledex.shoufubao.utils.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe：会员交易查询列表
 */

public class VipDealQueryListActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_allSumTransAt)
    TextView tv_allSumTransAt;
    @BindView(R.id.tv_allSumTransCount)
    TextView tv_allSumTransCount;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Both requests read their dates, trade type and merchant list from this entity, and
     * queryAllCount dereferences it straight away in onCreate.
     */
    private TransQueryEntity transQuery;

    private String startDate;
    private String endDate;

    private String tradeType;
    private VipDealListAdapter adapter;
    /**
     * Pages are numbered from 1. Load-more increments this before each request and a failed page
     * decrements it, so a retry asks for the same page. The page-1 case replaces the rows instead
     * of appending to them.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Kept in step with the adapter's rows so that a clicked position maps to the same record: it
     * is cleared when page 1 arrives and appended to for later pages.
     */
    List<VipDealEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    protected void onBack(JSONObject jsBody, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipdeal_query);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "交易流水");
        setLeftPreShow(true);
        setIvRightShow(false);
        transQuery = (TransQueryEntity) getIntent().getSerializableExtra("transQuery");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        tradeType = getIntent().getStringExtra("tradeType");
        initView();
        // The totals request comes first because its success handler is what requests page 1; if
        // that code is not "0000", no page is ever loaded.
        queryAllCount();
    }

    private void initView() {
        adapter = new VipDealListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request so that onSuccess, which reads
                // the field, knows which page it is handling.
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        // The returned layout must contain all three view ids, or the adapter cannot switch
        // between the loading, failed and ended footers.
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

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexing the list field only works while it holds the same rows, in the same
                // order, as the adapter.
                VipDealEntry.ResultBeanBean.DataListBean dataListBean = list.get(position);
                // The hyphens are removed, so a dashed yyyy-MM-dd date reaches the detail screen
                // as eight digits.
                String transDt = dataListBean.getTransDt().replace("-", "");
                String mchtCd = dataListBean.getMchtCd();
                String maTransSeq = dataListBean.getMaTransSeq();
                String type = dataListBean.getMaTransCd();
                String respCd = dataListBean.getRespCd();

                Intent intent = new Intent();
                intent.putExtra("transDt", transDt);
                intent.putExtra("mchtCd", mchtCd);
                intent.putExtra("maTransSeq", maTransSeq);
                intent.putExtra("type", type);
                intent.putExtra("tradeType", dataListBean.getTradeType());
                intent.putExtra("respCd", respCd);

                // A response code of "00" counts as success; only other codes pass their
                // description on to the detail screen.
                if (!"00".equals(respCd)) {
                    intent.putExtra("RespCdDesc", dataListBean.getRespCdDesc());
                }
                intent.setClass(VipDealQueryListActivity.this, VipDealQueryDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * addParams stages each parameter and sendRequestForCallback sends them under a tag name,
     * which onSuccess uses to route the reply.
     */
    private void queryAllCount() {
        addParams("roleType", SfbApplication.mUser.getRoleType());
        addParams("id", SfbApplication.mUser.getId() + "");
        addParams("transDt", transQuery.getStartDate());
        addParams("transDtEnd", transQuery.getEndDate());
        addParams("tradeType", transQuery.getTradeType());
        // The merchant list is serialized to JSON text and then parsed back, so that it is sent as
        // a JSONArray rather than a string. If parsing fails, null is added instead.
        String strList = JsonUtils.serialize(transQuery.getMchList());
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(strList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addParams("mchtCdList", jsonArray);

        sendRequestForCallback("queryAllMchntTradingHandle", R.string.progress_dialog_text_loading);
    }

    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("id", SfbApplication.mUser.getId() + "");
        // Both paging values are sent as strings, as is the user id.
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("roleType", SfbApplication.mUser.getRoleType());

        addParams("transDt", transQuery.getStartDate());
        addParams("transDtEnd", transQuery.getEndDate());
        addParams("tradeType", transQuery.getTradeType());
        String strList = JsonUtils.serialize(transQuery.getMchList());
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(strList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addParams("mchtCdList", jsonArray);

        sendRequestForCallback("queryMerchantTradeHandle", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsBody, String tagName) {
        super.onSuccess(jsBody, tagName);
        // Totals reply: a total is shown only when it is present and non-empty, so a missing field
        // leaves the layout's default text in place.
        if ("queryAllMchntTradingHandle".equals(tagName)) {
            try {
                String code = jsBody.getString("code");
                if ("0000".equals(code)) {
                    String allSumTransAt = "";
                    String allSumTransCount = "";
                    if (resultBean != null) {
                        if (resultBean.has("allSumTransAt")) {
                            allSumTransAt = resultBean.getString("allSumTransAt");
                        }
                        if (resultBean.has("allSumTransCount")) {
                            allSumTransCount = resultBean.getString("allSumTransCount");
                        }

                        if (!TextUtils.isEmpty(allSumTransAt)) {
                            tv_allSumTransAt.setText(allSumTransAt);
                        }
                        if (!TextUtils.isEmpty(allSumTransCount)) {
                            tv_allSumTransCount.setText(allSumTransCount);
                        }
                    }
                    initData(pageNum);
                } else {
                    showToast(jsBody.getString("desc"), false);
                    // On an error code the whole summary area is hidden and paging never starts.
                    rl.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if ("queryMerchantTradeHandle".equals(tagName)) {
            try {
                String code = jsBody.getString("code");
                if ("0000".equals(code)) {
                    Gson gson = new Gson();
                    // The same body is parsed again with Gson into typed beans so that the rows
                    // can go straight into the adapter.
                    VipDealEntry vipDealEntry = gson.fromJson(jsBody.toString(), VipDealEntry.class);
                    String resultBeans_code = vipDealEntry.getCode();
                    if (resultBeans_code.equals("0000")) {
                        VipDealEntry.ResultBeanBean resultBean = vipDealEntry.getResultBean();
                        if (resultBean != null) {
                            List<VipDealEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            // Clearing before the null check means that a first page with no data
                            // also empties the list field.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            if (dataList != null) {
                                list.addAll(dataList);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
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
                                    // Trace with pageSize 20: page 1 returns 20 rows and ends with
                                    // loadMoreComplete, so scrolling asks for page 2. Page 2
                                    // returns 7 rows, which is fewer than 20, so they are appended
                                    // and loadMoreEnd(false) shows the end footer and stops
                                    // further requests.
                                    if (size < pageSize) {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            // A short first page passes true, which hides the end
                                            // footer instead of showing it below a single partial
                                            // page.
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
                            // With no result bean, a later page is rolled back and marked failed
                            // so the user can retry, while a first page shows the empty message.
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
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(vipDealEntry.getDesc());
                    }
                } else {
                    // A non-"0000" code undoes the page increment for later pages before showing
                    // the server's description.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsBody.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rows are bound from the same bean type that the list field holds.
     */
    class VipDealListAdapter extends BaseQuickAdapter<VipDealEntry.ResultBeanBean.DataListBean, BaseViewHolder> {
        public VipDealListAdapter() {
            super(R.layout.item_vipdeal_query, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marking every holder non-recyclable on each bind means that rows are never reused,
            // so no previous row's text or colour can carry over.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipDealEntry.ResultBeanBean.DataListBean item) {
            String maTransCd = item.getMaTransCd();
            if (!TextUtils.isEmpty(maTransCd)) {
                helper.setText(R.id.tv_type, maTransCd);
            } else {
                helper.setText(R.id.tv_type, "-");
            }

            helper.setText(R.id.tv_mchCd, "商户号：" + item.getMchtCd());

            String status = item.getStatus();
            // Status "00" is shown in blue; every other status, including null, uses the other
            // colour.
            if ("00".equals(status)) {
                helper.setTextColor(R.id.tv_statu, getResources().getColor(R.color.blue));
            } else {
                helper.setTextColor(R.id.tv_statu, getResources().getColor(R.color.color_auth_none_pass));
            }
            helper.setText(R.id.tv_statu, item.getRespCdDesc());

            String transDt = item.getTransDt();
            String transMt = item.getTransMt();
            if (!TextUtils.isEmpty(transDt) && !TextUtils.isEmpty(transMt)) {
                helper.setText(R.id.tv_time, transDt + "  " + transMt);
            } else {
                helper.setText(R.id.tv_time, "-");
            }

            helper.setText(R.id.tv_total, item.getTransAtDesc());
            // setGone here takes a visible flag, so the transfer line is shown only when the
            // account type is non-empty.
            helper.setGone(R.id.tv_trans_name, !TextUtils.isEmpty(item.getTfrInAcctTp()));
            helper.setText(R.id.tv_trans_name, item.getTfrInAcctTp());
            // Registering the rl child makes its clicks reach onItemChildClick in initView, which
            // opens the detail screen.
            helper.addOnClickListener(R.id.rl);
        }
    }
}
