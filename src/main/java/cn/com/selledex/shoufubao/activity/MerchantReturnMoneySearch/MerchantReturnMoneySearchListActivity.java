/*
 * Shows the paged results of a merchant cashback query built from criteria passed in the starting
 * intent. onCreate sets up the list and requests page 1, and each load-more scroll raises the
 * shared pageNum field and requests the next page with the same criteria. onSuccess parses each
 * response with Gson, then uses pageNum and the returned row count to decide whether to replace or
 * append rows and whether more pages remain. The inner adapter renders each row and colors its
 * status label.
 */
package cn.com.selledex.shoufubao.activity.MerchantReturnMoneySearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantReturnMoneySearchListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * 商户返现查询结果
 */

public class MerchantReturnMoneySearchListActivity extends AbstractBaseActivity {
    /**
     * Current page, starting at 1; it is raised before each load-more request and lowered again
     * when a later page fails, so onSuccess can tell which page a response belongs to.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page; a response with fewer rows than this is treated as the last page.
     */
    private int pageSize = 10;
    private MerchantReturnMoneySearchListAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_return_money_search_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户返现查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData(pageNum);
    }

    private void initView() {
        adapter = new MerchantReturnMoneySearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advancing the field before the request is what makes onSuccess append rather
                // than replace.
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * The parameter shadows the field but carries the same value. The criteria are re-read from
     * the intent on every call, so each page is requested with identical filters plus the
     * logged-in user's id.
     */
    private void initData(int pageNum) {

        String mchtCd = getIntent().getStringExtra("mchtCd");
        String merchantName = getIntent().getStringExtra("merchantName");
        String certifNo = getIntent().getStringExtra("certifNo");
        String contactPhoneno = getIntent().getStringExtra("contactPhoneno");
        addParams("pageNum",pageNum+"");
        addParams("pageSize",pageSize+"");
        addParams("id",SfbApplication.mUser.getId()+"");
        addParams("mchtCd",mchtCd);
        addParams("merchantName",merchantName);
        addParams("certifNo",certifNo);
        addParams("contactPhoneno",contactPhoneno);

        sendRequestForCallback("queryMerchantsCashbackfoHandler", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("商户返现json="+jsonData.toString());
        MerchantReturnMoneySearchListEntity entity = new Gson().fromJson(jsonData.toString(),MerchantReturnMoneySearchListEntity.class);
        String code = entity.getCode();
        // Only the "0000" code counts as success; a null result or null list returns without
        // touching the adapter or the empty view.
        if ("0000".equals(code)){
            MerchantReturnMoneySearchListEntity.ResultBeanBean resultBean = entity.getResultBean();
            if (resultBean == null)return;

            List<MerchantReturnMoneySearchListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
            if (dataList == null)return;
            int size = dataList.size();
            // An empty first page shows the placeholder, while an empty later page falls through
            // to the size < pageSize branch below and just ends loading.
            if (size == 0 && pageNum == 1) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("暂无数据");
                return;
            }

            // With pageSize 10, page 1 with 4 rows replaces the data and ends loading with the end
            // footer hidden (true), page 3 with 4 rows appends and ends loading with the footer
            // shown, and a full page of 10 leaves load-more enabled.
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

        }else {
            // Stepping pageNum back makes the next load-more retry the failed page instead of
            // skipping it; the server's desc text is shown in the empty view either way.
            if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(entity.getDesc());
        }
    }

    //adapter
    public class MerchantReturnMoneySearchListAdapter extends BaseQuickAdapter<MerchantReturnMoneySearchListEntity.ResultBeanBean.DataListBean,BaseViewHolder>{

        public MerchantReturnMoneySearchListAdapter() {
            super(R.layout.item_merchant_return_money_search_list,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantReturnMoneySearchListEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_mchtCd,item.getMchtCd())
                    .setText(R.id.tv_merchantName,item.getMerchantName())
                    .setText(R.id.tv_activityTime,"活动日期: "+item.getActivityTime())
                    .setText(R.id.tv_transAt,"交易金额: "+item.getTransAt());

            // Only the exact text "未达标" gets the red style; every other value, including null,
            // gets green.
            String isSuccess = item.getIsSuccess();
            TextView tv_isSuccess = helper.getView(R.id.tv_isSuccess);
            tv_isSuccess.setText(isSuccess);
            if ("未达标".equals(isSuccess)) {
                tv_isSuccess.setTextColor(getResources().getColor(R.color.color_ff2323));
                tv_isSuccess.setBackgroundResource(R.drawable.bg_red_item_terminal_search_list);
            }else {
                tv_isSuccess.setTextColor(getResources().getColor(R.color.color_b4df84));
                tv_isSuccess.setBackgroundResource(R.drawable.bg_green_item_terminal_search_list);
            }
        }
    }

}
