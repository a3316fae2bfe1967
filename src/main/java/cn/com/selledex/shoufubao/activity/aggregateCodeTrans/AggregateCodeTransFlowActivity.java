/*
 * Shows a paged list titled "交易流水" filled from the "queryPosMerchantList" request. onCreate sets
 * up the adapter and asks for page 1, and the adapter's load-more callback asks for each next
 * page. onSuccess turns the JSON into MerchantSettleListEntity with Gson, merges the page into the
 * shared list, and compares the list length with the server's total "num" to end or continue
 * paging. Each row holds a collapsed area with two inflated sub-rows, each of which opens
 * AggregateCodeTransFlowDetailActivity.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeTrans;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantSettleListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AggregateCodeTransFlowActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Pages are numbered from 1. The number is raised before each load-more request and lowered
     * again when that request fails, so a retry asks for the same page.
     */
    private int pageNum=1;
    private int pageSize=10;
    private MerchantSearchListAdapter adapter;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryPosMerchantList")){
            LogUtils.loge("入驻查询列表json="+jsonData.toString());
            Gson gson=new Gson();
            // The whole response, not just resultBean, is mapped, so code and desc come from the
            // top level.
            MerchantSettleListEntity merchantSettleListEntity = gson.fromJson(jsonData.toString(), MerchantSettleListEntity.class);
            if (merchantSettleListEntity.getCode().equals("0000")){
                MerchantSettleListEntity.ResultBeanBean resultBean = merchantSettleListEntity.getResultBean();
                if (resultBean!=null){
                    String num = resultBean.getNum();
                    // Stays -1 when num is empty or unparsable; list.size() is then always larger,
                    // so the first page is treated as the last.
                    double size=-1;
                    if (!TextUtils.isEmpty(num)){
                        try{
                            size= Double.parseDouble(num);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Brings the list container back if it had been hidden.
                    if (rv.getVisibility()==View.GONE){
                        showEmpty(false);
                    }
                    List<MerchantSettleListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                    // Page 1 replaces the earlier rows; later pages append to them.
                    if (pageNum==1){
                        list.clear();
                    }
                    // Three blank entries are added to every page before merging, so each response
                    // adds three more rows than it lists.
                    dataList.add(new MerchantSettleListEntity.ResultBeanBean.ListBean());
                    dataList.add(new MerchantSettleListEntity.ResultBeanBean.ListBean());
                    dataList.add(new MerchantSettleListEntity.ResultBeanBean.ListBean());
                    list.addAll(dataList);
                    LogUtils.loge("size="+list.size());
                    if (list.size()==0)showEmpty(true);
                    else if (list.size()==size||list.size()>size){
                        adapter.setNewData(list);
                        if (pageNum == 1) {
                            // When everything fits on the first page, true hides the end-of-list
                            // footer; on later pages the footer is shown.
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    }else {
                        adapter.setNewData(list);
                        adapter.loadMoreComplete();
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                // A non-"0000" code always shows the server's desc, on any page.
                showToast(merchantSettleListEntity.getDesc(),true);
            }
        }
    }

    private List<MerchantSettleListEntity.ResultBeanBean.ListBean> list=new ArrayList<>();
    /**
     * Switches between the empty message and the list container; the text is reset on every call.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty?View.VISIBLE:View.GONE);
        tvEmpty.setText("暂无数据");
        ll_show.setVisibility(isempty?View.GONE:View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * status is joined with "" so a null value would be sent as the text "null"; every caller here
     * passes "".
     */
    private void initData(int pageNum, String status, String regName) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("status", status+"");
        addParams("regName", regName);
        addParams("pageSize",pageSize+"");
        addParams("pageNum",pageNum+"");
        sendRequestForCallback("queryPosMerchantList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcode_transflow);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "交易流水");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // The first request is made right after the adapter is attached in initView, so onSuccess
        // always finds an adapter.
        initData(pageNum,"","");
    }

    private void initView() {
        adapter=new MerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so that onSuccess sees the page it asked
                // for.
                pageNum++;
                initData(pageNum,"","");
            }
        });
        rv.setAdapter(adapter);

    }

    /**
     * Adds two sub-rows to the given container on every call. Their click opens the detail screen
     * without any extras.
     */
    private void addView(LinearLayout ll_addView) {
        for (int i = 0; i < 2; i++) {
            View view_type = LayoutInflater.from(AggregateCodeTransFlowActivity.this).inflate(R.layout.item_aggcode_transflow_sn, null);
            if (view_type != null) {
                view_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(AggregateCodeTransFlowActivity.this,AggregateCodeTransFlowDetailActivity.class);
                        startActivity(intent);
                    }
                });
                ll_addView.addView(view_type);
            }
        }
    }

    public class MerchantSearchListAdapter extends BaseQuickAdapter<MerchantSettleListEntity.ResultBeanBean.ListBean, BaseViewHolder> {
        public MerchantSearchListAdapter() {
            super(R.layout.item_aggcode_transflow_list, null);
        }
        @Override
        protected void convert(BaseViewHolder helper, MerchantSettleListEntity.ResultBeanBean.ListBean item) {
            // Each bind appends two more sub-rows to ll_addView. Keeping the holder out of
            // recycling stops a reused row from piling up extra sub-rows.
            helper.setIsRecyclable(false);
            final LinearLayout ll_addView=((LinearLayout) helper.getView(R.id.ll_addView));
            // Every row starts collapsed, whatever state its view had before.
            ll_addView.setVisibility(View.GONE);
            addView(ll_addView);
            helper.getView(R.id.iv_show).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow flips the sub-row area between shown and hidden.
                    ll_addView.setVisibility(ll_addView.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                }
            });
        }
    }

}
