/*
 * Lists merged transaction summaries per merchant, page by page, for the date range and filters
 * read from the launching Intent. onCreate sets the title, reads the extras and asks for page 1,
 * and the load-more callback raises pageNum and asks for the next page. Replies return in
 * onSuccess under the "queryMergeInfo" tag, which fills the totals and adds rows. Each row holds
 * its own nested list of transaction types. Tapping a type hands its merchant and type, together
 * with this screen's dates, to MergeReceiptTransItemListActivity.
 */
package cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.mergereceipt.MergeReceiptListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 合并到账交易流水
 */

public class MergeReceiptTransListActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.rv)
    RecyclerView rv;
    private RealCord1Adapter adapter;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_total_stroke)
    TextView tv_total_stroke;

    private int pageSize = 20;
    /**
     * onSuccess reads this field, not the initData argument, to tell page 1 from later pages.
     * Load-more raises it before each request, and a failed later page lowers it again.
     */
    private int pageNum = 1;

    /**
     * Rows gathered across pages. A page-1 reply clears them, while the adapter itself is fed each
     * page's own list.
     */
    private List<MergeReceiptListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    private String beginDate;
    private String endDate;
    private String mchtCd;
    /**
     * mchtName, termId and mobileNo are only forwarded to the server as filters, and dealStart
     * passes none of them on.
     */
    private String mchtName;
    private String termId;
    private String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mergereceipt_tranlist);
        ButterKnife.bind(this);
        // The title is fixed, so unlike the item list screen it can be set before initview reads
        // the extras.
        initCustomActionBar(R.layout.include_header, "合并到账交易流水");
        setLeftPreShow(true);
        setIvRightShow(false);
        initview();
        initData(pageNum);
    }

    private void initview() {
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        mchtCd = getIntent().getStringExtra("mchtCd");
        mchtName = getIntent().getStringExtra("mchtName");
        termId = getIntent().getStringExtra("termId");
        mobileNo = getIntent().getStringExtra("mobileNo");
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RealCord1Adapter();
        // pageNum is incremented before the request, so the reply is judged against the page it
        // asked for, and onSuccess decrements it when that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        // Uses a custom footer layout whose loading, failed and ended views carry the ids returned
        // below.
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

    public static final String CHECK_MERCHANT = "checkMerchant";

    /**
     * The parameter shadows the field and only feeds the pageNum value sent. The tag
     * "queryMergeInfo" must match the literal that onSuccess compares against, or replies are not
     * handled.
     */
    private void initData(int pageNum) {
        // Reads the account number from SfbApplication.mUser directly, so a logged-in user must be
        // present.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("beginDate", beginDate);
        addParams("endDate", endDate);
        addParams("mchtCd", mchtCd);
        addParams("mchtName", mchtName);
        addParams("termId", termId);
        addParams("mobileNo", mobileNo);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryMergeInfo", R.string.progress_dialog_text_loading);
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryMergeInfo")) {
            Gson gson = new Gson();
            MergeReceiptListEntity entity = gson.fromJson(jsonData.toString(), MergeReceiptListEntity.class);
            String code = entity.getCode();
            if (TextUtils.equals("0000", code)) {
                MergeReceiptListEntity.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    // The totals come from each reply and are replaced on every page, not summed
                    // across pages.
                    tv_total_money.setText(resultBean.getTransAmtDesc());
                    tv_total_stroke.setText(resultBean.getTransNum());
                    //添加列表
                    List<MergeReceiptListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                    if (pageNum == 1) {
                        list.clear();
                    }
                    // A null list ends paging. On page 1 the empty text replaces the list, and on
                    // later pages the footer shows its end view. The size checks below are skipped
                    // for null.
                    if (dataList != null) {
                        list.addAll(dataList);
                    } else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty list is treated exactly like a null one.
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
                            // Fewer than 10 rows means no further page. For example, page 1 with 6
                            // rows is set and loadMoreEnd(true) hides the footer, while page 2
                            // with 6 rows is appended and the end footer is shown. A page with 12
                            // rows calls loadMoreComplete, so the next scroll requests another
                            // page.
                            if (size < 10) {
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
                    // A success code without resultBean rolls a later page back, and the footer
                    // shows its failed state. The empty text appears, but the list's visibility is
                    // left as it was.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else {
                // Any other code rolls back a later page the same way and shows the server's code
                // and description in a toast.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToastComm(code, entity.getDesc(), true);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }


    /**
     * Starts with null data, which means no rows. onSuccess supplies every row.
     */
    private class RealCord1Adapter extends BaseQuickAdapter<MergeReceiptListEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public RealCord1Adapter() {
            super(R.layout.item_mergereceipt_tranlist_adapter, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // 禁止复用该项视图，避免状态错乱
            holder.setIsRecyclable(false);

        }

        @Override
        protected void convert(BaseViewHolder helper, MergeReceiptListEntity.ResultBeanBean.ListBean item) {
            helper.setText(R.id.tv_mchtName, item.getMchtName());
            helper.setText(R.id.tv_mchtCd, "商户号:" + item.getMchtCd());
            helper.setText(R.id.tv_transAmtDesc, item.getTransAmtDesc());
            // Every bind creates a new layout manager and a new adapter over item.getItemList(),
            // so the nested list matches the row being bound. A null item list gives the nested
            // adapter no rows.
            RecyclerView recyclerView = helper.getView(R.id.rv__trans_type);
            recyclerView.setLayoutManager(new LinearLayoutManager(MergeReceiptTransListActivity.this));
            BaseQuickAdapter transTypeAdapter = new BaseQuickAdapter<MergeReceiptListEntity.TransType, BaseViewHolder>(R.layout.item_mergereceipt_trans_type_info_adapter, item.getItemList()) {
                @Override
                protected void convert(BaseViewHolder helper, MergeReceiptListEntity.TransType subItem) {
                    helper.setText(R.id.tv_title, subItem.getName());
                    helper.setText(R.id.tv_amt, subItem.getTransAmtDesc());
                    // The tapped sub-item, not the parent row, supplies the merchant number and
                    // type passed on.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dealStart(subItem);
                        }
                    });
                }
            };
            recyclerView.setAdapter(transTypeAdapter);
        }
    }

    /**
     * Carries this screen's dates unchanged. The target screen reads "type" to choose its title,
     * where "1" gives 码牌 and any other value gives 终端.
     */
    private void dealStart(MergeReceiptListEntity.TransType transType) {
        Intent intent = new Intent(MergeReceiptTransListActivity.this, MergeReceiptTransItemListActivity.class);
        intent.putExtra("beginDate", beginDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("mchtCd", transType.getMchtCd());
        intent.putExtra("type", transType.getType());
        startActivity(intent);
    }
}
