/*
 * Shows one merchant's transactions for a date range and a type, both read from the launching
 * Intent, and opens a detail screen when a row is tapped. onCreate reads the extras, builds the
 * list and asks for page 1. The adapter's load-more callback raises pageNum and asks again. Each
 * request is queued with addParams and sent with sendRequestForCallback, and the reply returns in
 * onSuccess under the QUERYMERGEBYMCHTCD tag. onSuccess fills the totals, adds the rows and tells
 * the adapter whether more pages remain, or it rolls pageNum back when a later page fails.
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
import cn.com.selledex.shoufubao.bean.mergereceipt.MergeReceiptItemEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 合并到账交易明细
 */

public class MergeReceiptTransItemListActivity extends AbstractBaseActivity {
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
     * onSuccess reads this field, not the initData argument, to tell a first page from a later
     * one. It starts at 1, grows with each load-more request and steps back when a later page fails.
     */
    private int pageNum = 1;

    /**
     * Rows gathered across pages. A page-1 reply clears them and later pages append to them, but
     * the adapter is given each page's own list, not this one.
     */
    private List<MergeReceiptItemEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    private String beginDate;
    private String endDate;
    private String mchtCd;
    /**
     * Read from the Intent in initview. The value "1" makes the title start with 码牌, and any other
     * value, null included, gives 终端. It is sent to the server unchanged.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mergereceipt_tranlist);
        ButterKnife.bind(this);
        // initview must run before the title line below, because it is what reads type from the
        // Intent. Called later, type would still be null and every title would use 终端.
        initview();
        String title = (TextUtils.equals("1", type) ? "码牌" : "终端") + "合并到账交易流水";
        initCustomActionBar(R.layout.include_header, title);
        setLeftPreShow(true);
        setIvRightShow(false);
        initData(pageNum);
    }

    private void initview() {
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        mchtCd = getIntent().getStringExtra("mchtCd");
        type = getIntent().getStringExtra("type");
        ll_total.setBackgroundColor(getResources().getColor(R.color.color_trans));
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RealCord1Adapter();
        // The field is raised before the request, so onSuccess sees the page that was asked for.
        // Failure branches in onSuccess lower it again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        // Replaces the library's default footer with a layout whose loading, failed and ended
        // views have the ids returned below.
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
     * 按商户查询合并到账交易流水接口
     */
    private static final String QUERYMERGEBYMCHTCD = "queryMergeByMchtCd";

    /**
     * The parameter shadows the pageNum field and only supplies the number sent to the server. The
     * queued parameters go out together under the QUERYMERGEBYMCHTCD tag, which onSuccess matches
     * on.
     */
    private void initData(int pageNum) {
        // Needs a logged-in user in SfbApplication.mUser, because getAccountNo is called on it
        // directly.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("beginDate", beginDate);
        addParams("endDate", endDate);
        addParams("mchtCd", mchtCd);
        addParams("type", type);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback(QUERYMERGEBYMCHTCD, R.string.progress_dialog_text_loading);
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Replies under other tags get no handling here beyond the superclass call.
        if (tag.equals(QUERYMERGEBYMCHTCD)) {
            Gson gson = new Gson();
            // The whole reply is parsed into the entity, and code "0000" is the only code treated
            // as success.
            MergeReceiptItemEntity entity = gson.fromJson(jsonData.toString(), MergeReceiptItemEntity.class);
            String code = entity.getCode();
            if (TextUtils.equals("0000", code)) {
                MergeReceiptItemEntity.ResultBeanBean resultBean= entity.getResultBean();
                if(resultBean != null){
                    // The totals are overwritten by each page's reply, so they show whatever the
                    // latest response reported.
                    tv_total_money.setText(resultBean.getTransAmt());
                    tv_total_stroke.setText(resultBean.getTransNum());
                    //添加列表
                    List<MergeReceiptItemEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                    if (pageNum == 1) {
                        list.clear();
                    }
                    // A null list ends paging. On page 1 the empty text replaces the list, and on
                    // a later page the footer switches to its end view. The size checks below are
                    // skipped when the list is null.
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
                        // An empty list is handled the same way as a null one.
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
                            // Fewer than 10 rows marks the last page. For example, page 1 with 7
                            // rows shows them and calls loadMoreEnd(true), which hides the end
                            // footer. Page 3 with 7 rows appends them and shows the end footer.
                            // Any page with 10 or more rows calls loadMoreComplete, so scrolling
                            // can ask for the next page.
                            if (size < 10) {
                                if (pageNum == 1) {
                                    // setNewData replaces whatever the adapter held, so a page-1
                                    // reply does not stack onto old rows.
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
                }else{
                    // A success code with no resultBean counts as a failed load. A later page is
                    // rolled back so the next scroll asks for it again, and on page 1 only the
                    // empty text is shown, with the list left visible.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else {
                // Any other code rolls a later page back the same way, then shows the server's
                // code and description in a toast.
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
     * Created with null data, so it starts with no rows. Rows arrive only through setNewData and
     * addData in onSuccess.
     */
    private class RealCord1Adapter extends BaseQuickAdapter<MergeReceiptItemEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public RealCord1Adapter() {
            super(R.layout.item_mergereceipt_tranitemlist_adapter, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // 禁止复用该项视图，避免状态错乱
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, MergeReceiptItemEntity.ResultBeanBean.ListBean item) {
            helper.setText(R.id.tv_maTransCd,item.getTransTypeName());
            helper.setText(R.id.tv_trans_mt_dt,item.getOrderDate());
            helper.setText(R.id.tv_trans_amt,item.getTransAmtDesc());
            TextView tv_respCd=helper.getView(R.id.tv_respCd);
            tv_respCd.setText(item.getTransStatusName());
            // Status "00" is drawn in the normal color, and every other status, null included, is
            // drawn in the error color.
            if(TextUtils.equals("00",item.getTransStatus())){
                tv_respCd.setTextColor(getResources().getColor(R.color.item_role_name_color));
            }else{
                tv_respCd.setTextColor(getResources().getColor(R.color.result_error));
            }
            // A fresh listener is set on each bind, so it captures that row's current item.
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MergeReceiptTransItemListActivity.this, MergeReceiptTransDetailActivity.class);
                    // Passes the row object itself as an extra, so ListBean must be Serializable
                    // or Parcelable for this call to compile.
                    intent.putExtra("detailItem", item);
                    startActivity(intent);
                }
            });
        }
    }
}
