/*
 * Shows a paged list of devices that can be assigned, and returns the device the user taps to the
 * calling screen. onCreate requests page 1, and each load-more from the adapter increments pageNum
 * before requesting the next page. onSuccess appends each page to list. It compares the running
 * size with totalNum to decide whether more pages remain, or shows the empty view. Tapping a row
 * returns that item as the "deviceItem" extra with RESULT_OK and finishes.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerTermListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <p/>
 * 可分配终端列表
 */

public class AssignableTermSnListActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;//可划拨机具列表
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private ListAdapterItem adapter;
    /**
     * Rows from all pages loaded so far; the adapter is handed this same list.
     */
    private List<PowerTermListEntity.ResultBean.ListBean> list = new ArrayList<>();
    /**
     * Page numbers start at 1. The number is incremented before each load-more request, and a
     * response received while it is 1 clears earlier rows.
     */
    int pageNum = 1;
    int pageSize = 20;

    /**
     * Example with pageSize 20 and totalNum "45": page 1 gives 20 rows, fewer than 45, so
     * loadMoreComplete is called. Page 2 gives 40 rows. Page 3 gives 45, equal to the total, so
     * loadMoreEnd(false) ends loading with the end view shown.
     */
    @Override
    public void onSuccess(JSONObject resultBean, String ek) {
        super.onSuccess(resultBean, ek);
        if ("queryAssignableTermSn".equals(ek)) {
            Gson gson = new Gson();
            PowerTermListEntity entity = gson.fromJson(resultBean.toString(), PowerTermListEntity.class);
            if (entity.getCode().equals("0000")) {
                PowerTermListEntity.ResultBean resultBean1 = entity.getResultBean();
                if (resultBean1 != null) {
                    final String num = resultBean1.getTotalNum();
                    // -1 stands for "count unknown". It stays -1 when totalNum is empty or cannot
                    // be parsed, and both cases show the empty view.
                    double numD = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            numD = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (numD == -1 || numD == 0) {
                        showEmpty(true);
                    } else {
                        // The list is only switched back into view when an earlier empty state has
                        // hidden it.
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<PowerTermListEntity.ResultBean.ListBean> dataList = resultBean1.getList();
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        LogUtils.loge("size=" + list.size());
                        if (list.size() == 0) {
                            showEmpty(true);
                            adapter.loadMoreEnd(true);
                        } else {
                            // Once the rows reach or pass the reported total, no further page is
                            // requested.
                            if (list.size() == numD || list.size() > numD) {
                                adapter.setNewData(list);
                                if (pageNum == 1) {
                                    // All the data fit on the first page, so loading ends with the
                                    // end view hidden.
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                adapter.setNewData(list);
                                // More rows remain, so the adapter may fire the next load-more.
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }
            } else {
                showToast(entity.getDesc(), true);
            }
        }
    }

    /**
     * The empty label and the list are always shown in opposite states.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String ek) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_assignabletermsn_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择设备");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        requestQueryRiseIncome();
    }

    private void initView() {
        adapter = new ListAdapterItem();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                requestQueryRiseIncome();
            }
        });
        rv.setAdapter(adapter);
    }

    private void requestQueryRiseIncome() {
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryAssignableTermSn", R.string.progress_dialog_text_loading);
    }

    public class ListAdapterItem extends BaseQuickAdapter<PowerTermListEntity.ResultBean.ListBean, BaseViewHolder> {
        public ListAdapterItem() {
            // Starts with no data; rows arrive through setNewData in onSuccess.
            super(R.layout.item_assignabletermsn, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int positions) {
            super.onBindViewHolder(holder, positions);
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PowerTermListEntity.ResultBean.ListBean item) {
            helper.setText(R.id.tv_deviceBrand, item.getDeviceBrand());
            helper.setText(R.id.tv_serialNum, item.getSerialNum());
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The tapped row's item is returned to the caller, and this screen closes at
                    // once.
                    intent.putExtra("deviceItem", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
