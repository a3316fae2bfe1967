/*
 * Shows the profit-share records for the date range and optional merchant code passed from
 * FenrunDetailSearch1Activity, five rows per page. onCreate requests page 1. The adapter's
 * load-more listener raises pageNum and requests the next page. onSuccess reads pageNum to decide
 * whether to replace or append the rows, and whether to end paging or allow another load. A failed
 * later page moves pageNum back, so the next load-more asks for the same page again. A failed or
 * empty first page swaps the list for the empty view.
 */
package cn.com.selledex.shoufubao.activity.FenrunDetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分润明细查询2页面
 */

public class FenrunDetailSearch2Activity extends AbstractBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * pageNum is shared state: the load-more listener increments it, onSuccess reads it to tell
     * the first page from later ones, and onSuccess decrements it on failure.
     */
    private ListAdapter adapter;
    private int pageNum = 1;
    /**
     * A page that returns fewer than pageSize rows is taken as the last page.
     */
    private int pageSize = 5;
    private String minDate;
    private String maxDate;
    private String mchtCd;
    /**
     * Holds every row loaded so far; page 1 clears it before adding, and later pages append to it.
     */
    List<FenRunListEntity.ResultBeanBean.DataListBean> list = new ArrayList();
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenrun_detail_search2);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "分润明细查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        minDate = getIntent().getStringExtra(FenrunDetailSearch1Activity.START_DATE);
        maxDate = getIntent().getStringExtra(FenrunDetailSearch1Activity.END_DATE);
        mchtCd = getIntent().getStringExtra("merchantNo");
        initView();
        pageNum = 1;
        initData(pageNum);
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // pageNum is raised before the request is sent; onSuccess lowers it again if the server
        // returns an error code.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
    }

    private void initData(int pageNum) {

        // Needs a logged-in user in SfbApplication.mUser, because its account number and id go
        // into every page request.
        addParams("accountNo", ""+SfbApplication.mUser.getAccountNo());
        addParams("id", ""+SfbApplication.mUser.getId());
        addParams("minDate", ""+minDate);
        addParams("maxDate", ""+maxDate);
        addParams("pageNum", ""+pageNum);
        addParams("pageSize", ""+pageSize);
        // The merchant filter is sent only when it is non-empty; the search form passes "" when
        // its field is blank.
        if (!TextUtils.isEmpty(mchtCd)) {
            addParams("mchtCd", ""+mchtCd);
        }
        sendRequestForCallback("queryProfitDetailHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json="+jsonData.toString());
        Gson gson = new Gson();
        FenRunListEntity fenRunListEntity = gson.fromJson(jsonData.toString(), FenRunListEntity.class);
        // Any code other than "0000" shows the server's description; on the first page it
        // switches to the empty view, on a later page it fails the load-more.
        if (fenRunListEntity.getCode().equals("0000")) {
            FenRunListEntity.ResultBeanBean resultBean = fenRunListEntity.getResultBean();
            // With no result bean, the method returns without touching the adapter, so a pending
            // load-more is neither completed nor failed.
            if (resultBean == null) {
                return;
            }
            List<FenRunListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
            if (pageNum == 1) {
                list.clear();
            }
            if (dataList == null) {
                return;
            }
            list.addAll(dataList);
            int size = dataList.size();
            // An empty page 1 shows the empty view; an empty later page means there is no more
            // data, so paging ends.
            if (size == 0) {
                if (pageNum == 1) {
                    rv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    showToast("没有数据", false);
                }else {
                    adapter.addData(dataList);
                    adapter.loadMoreEnd(false);
                }
            }else {
                rv.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
                // With pageSize 5: page 1 returning 3 rows replaces the data and calls
                // loadMoreEnd(true), which hides the end footer. Page 2 returning 5 rows appends
                // them and calls loadMoreComplete, so scrolling can trigger page 3.
                if (size < pageSize) {
                    if (pageNum == 1) {
                        adapter.setNewData(dataList);
                        adapter.loadMoreEnd(true);
                    }else {
                        adapter.addData(dataList);
                        adapter.loadMoreEnd(false);
                    }
                }else {
                    if (pageNum == 1) {
                        adapter.setNewData(dataList);
                        adapter.loadMoreComplete();
                    }else {
                        adapter.addData(dataList);
                        adapter.loadMoreComplete();
                    }
                }
            }

        }else {
            showToast(fenRunListEntity.getDesc(), false);
            if (pageNum == 1) {
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                // Rolling back means the next load-more retries the page that failed instead of
                // skipping it.
                pageNum--;
                adapter.loadMoreFail();
            }
        }

    }

    /**
     * Builds one row per record, shortening long names and transaction types so they fit the row
     * layout.
     */
    public class ListAdapter extends BaseQuickAdapter<FenRunListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {
        public ListAdapter() {
            // Starts with no data; page 1 fills it through setNewData.
            super(R.layout.item_fenrun_detail_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, FenRunListEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            String mchtName = item.getMchtName();
            // A 14-character name shows as its first 11 characters plus "..."; the transaction
            // type below is cut the same way after 9.
            if (mchtName.length() > 11) {
                mchtName = mchtName.substring(0, 11) + "...";
            }
            helper.setText(R.id.tv_name ,""+ mchtName);
            String txnDesc = item.getTxnDesc();
            if (txnDesc.length() > 9) {
                txnDesc = txnDesc.substring(0, 9) + "...";
            }
            helper.setText(R.id.tv_deal_type ,"交易类型："+ txnDesc);
            helper.setText(R.id.tv_deal_date ,"交易日期："+ item.getTransDateTime());
            helper.setText(R.id.tv_card_type ,"卡类型："+ item.getCardClass());
            helper.setText(R.id.tv_deal_amount ,"交易金额："+ item.getTransAmt());
            helper.setText(R.id.tv_charge ,"手续费："+ item.getMchtFee());
            helper.setText(R.id.tv_fenrun_amount ,"分润金额："+ item.getProfit());
        }
    }
}
