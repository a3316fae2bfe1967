/*
 * Lists merchants that match search criteria passed in the Intent, one page at a time. init reads
 * the criteria and sets up the adapter, whose load-more listener raises pageNum and calls
 * initData; initData sends queryMerchantHandlerNew with the criteria and the page. onSuccess
 * parses the reply with Gson, replaces the rows on page 1 or appends them on later pages, and
 * tells the adapter whether more pages remain. onSimpleBack handles a code other than "0000": it
 * shows the message when nothing is listed yet, or steps pageNum back and marks the load as
 * failed. pageNum and merchants are the state these callbacks share.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSearch.MerchantSearchDetailActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.MerchantNew;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 新的商户查询
 */
public class MerchantQueryListNewActivity extends AbstractBaseActivity {

    public static final String CHECK_MERCHANT = "checkMerchant";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Page counter starting at 1. It is raised before each load-more request and lowered again on
     * failure, so a retry asks for the same page.
     */
    private int pageNum = 1;
    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 10;
    private MerchantListAdapter mAdapter;
    /**
     * All rows received so far. onSimpleBack uses its size to tell a failed first load from a
     * failed later page.
     */
    List<MerchantNew.ResultBeanBean.DataListBean> merchants = new ArrayList<>();


    private String merchantNo = "";
    private String merchantName = "";
    private String terminalNo = "";
    private String phone = "";
    private boolean isQuery;
    /**
     * Date bounds from the Intent, sent only for role types 17, 03 and 16.
     */
    private String searchMaxDate = "";
    private String searchMinDate = "";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryMerchantHandlerNew")) {
            Gson gson = new Gson();
            MerchantNew merchantNew = gson.fromJson(jsonData.toString(), MerchantNew.class);

            if (merchantNew.getCode().equals("0000")) {

                //  商户查询
                MerchantNew.ResultBeanBean dataList = merchantNew.getResultBean();
                if (dataList != null) {
                    List<MerchantNew.ResultBeanBean.DataListBean> merchantInfo = dataList.getDataList();

                    // Page 1 starts a fresh list, so a new query does not keep earlier rows.
                    if (pageNum == 1) {
                        merchants.clear();
                    }
                    // A null data list is handled like an empty one: the empty text on page 1, or
                    // the end footer on later pages.
                    if (merchantInfo != null) {
                        merchants.addAll(merchantInfo);
                    } else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }


                    if (merchantInfo != null) {
                        int size = merchantInfo.size();
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {

                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // With pageSize 10: page 1 returning 7 rows replaces the data and
                            // calls loadMoreEnd(true), which in this adapter library hides the end
                            // footer. Page 2 returning 10 rows appends them and completes, so
                            // reaching the bottom asks for page 3. Page 3 returning 0 rows shows
                            // the end footer through loadMoreEnd(false).
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(merchantInfo);
                                    mAdapter.loadMoreEnd(true);
                                } else {
                                    mAdapter.addData(merchantInfo);
                                    mAdapter.loadMoreEnd(false);
                                }
                            } else {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(merchantInfo);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.addData(merchantInfo);
                                    mAdapter.loadMoreComplete();
                                }
                            }
                        }

                    }
                } else if (pageNum == 1) {
                    rv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                } else {
                    mAdapter.loadMoreEnd(false);
                }
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(merchantNew.getDesc());
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        if (!code.equals("0000")) {
            if (merchants.size()==0) {
                tvEmpty.setText(desc);
                tvEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                // Undoes the increment made by the load-more listener, so the footer's retry
                // requests the same page again.
                pageNum--;
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_query_list_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_merchant_query);
        setLeftPreShow(true);
        setIvRightShow(false);
        init();
        initData(pageNum);
    }


    /**
     * 初始化
     */
    public void init() {
        // Any extra may be absent and therefore null. initData skips null or empty criteria
        // through TextUtils.isEmpty.
        merchantNo = getIntent().getStringExtra("MerchantNo");
        merchantName = getIntent().getStringExtra("MerchantName");
        terminalNo = getIntent().getStringExtra("TerminalNo");
        phone = getIntent().getStringExtra("Phone");

        searchMaxDate = getIntent().getStringExtra("searchMaxDate");
        searchMinDate = getIntent().getStringExtra("searchMinDate");
        LogUtils.loge("merchantNo=" + merchantNo + ",merchantName=" + merchantName + ",terminalNo" + terminalNo + ",phone=" + phone);
        merchants = new ArrayList<>();
        mAdapter = new MerchantListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);

        // Reaching the end of the list raises pageNum and requests that page; onSuccess or
        // onSimpleBack then sets the footer state.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        // Points the footer at a custom layout. Each getter returns the id of the view shown while
        // loading, after a failure, and at the end.
        mAdapter.setLoadMoreView(new LoadMoreView() {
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
        rv.setAdapter(mAdapter);
    }


    /**
     * 初始化数据
     */
    private void initData(int pageNum) {

        // Role type is always sent. The search fields go only when non-empty, followed by the page
        // number and size.
        addParams("roleType", SfbApplication.mUser.getRoleType());

        if (!TextUtils.isEmpty(merchantName)) {
            addParams("searchMerName", "" + merchantName);
        }

        if (!TextUtils.isEmpty(merchantNo)) {
            addParams("searchMchtCd", "" + merchantNo);
        }
        if (!TextUtils.isEmpty(terminalNo)) {
            addParams("searchSn", "" + terminalNo);
        }
        if (!TextUtils.isEmpty(phone)) {
            addParams("phNo", "" + phone);
        }
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        // Role types 17, 03 and 16 send the user id and the date bounds; 15 sends the account
        // number as the merchant code; other roles send neither.
        if (SfbApplication.mUser.getRoleType().equals("17")
                || SfbApplication.mUser.getRoleType().equals("03")
                || SfbApplication.mUser.getRoleType().equals("16")
        ) {
            addParams("id", "" + SfbApplication.mUser.getId());
            addParams("searchMaxDate", searchMaxDate);
            addParams("searchMinDate", searchMinDate);
        } else if (SfbApplication.mUser.getRoleType().equals("15")) {
            addParams("mchtCd", SfbApplication.mUser.getAccountNo());
        }

        sendRequestForCallback("queryMerchantHandlerNew", R.string.progress_dialog_text_loading);
    }

    /**
     * 商户服务列表adapter
     */
    class MerchantListAdapter extends BaseQuickAdapter<MerchantNew.ResultBeanBean.DataListBean,
            BaseViewHolder> {


        /**
         * Starts with no data; rows arrive through setNewData and addData.
         */
        public MerchantListAdapter() {
            super(R.layout.item_merchant_query_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marks each holder as not recyclable, so RecyclerView does not reuse it for another
            // position.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MerchantNew.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            String nameBusi = item.getNameBusi() == null ? "" : item.getNameBusi();
            // A missing name shows empty. Names over 10 characters are cut to 10 plus "...", so 13
            // characters show as 10 followed by three dots.
            if (nameBusi.length() > 10) {
                nameBusi = nameBusi.substring(0, 10) + "...";
            }
            helper.setText(R.id.tv_nameBusi, nameBusi);
            helper.setText(R.id.tv_serialNum, "终端编号 : " + item.getSerialNum());
            helper.setText(R.id.tv_dateDesc, item.getDateDesc());

            // Status text is red when it lacks "正常", and green when it contains it or is null.
            String StatusDesc = item.getStatusDesc();
            helper.setText(R.id.tv_status, StatusDesc);
            if (StatusDesc != null && !StatusDesc.contains("正常")) {
                helper.setTextColor(R.id.tv_status, Color.parseColor("#ff4343"));
            } else {
                helper.setTextColor(R.id.tv_status, Color.parseColor("#47b045"));
            }
            TextView tv_show_detail = (TextView) helper.itemView.findViewById(R.id.tv_show_detail);
            // setFlags replaces all paint flags with the underline flag, which drops
            // anti-aliasing; that is why it is switched back on next.
            tv_show_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tv_show_detail.getPaint().setAntiAlias(true);//抗锯齿
            // A new listener is set on every bind. item is final, so the click opens the detail
            // for this row's merchant.
            tv_show_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MerchantQueryListNewActivity.this, MerchantSearchDetailActivity.class);
                    // Passes the full, untruncated name, along with the date description and
                    // merchant code, under flag "1".
                    intent.putExtra("flag", "1");
                    intent.putExtra("getDateDesc", item.getDateDesc());
                    intent.putExtra("getNameBusi", item.getNameBusi());
                    intent.putExtra("getMchtCd", item.getMchtCd());
                    startActivity(intent);


                }
            });
        }
    }


}
