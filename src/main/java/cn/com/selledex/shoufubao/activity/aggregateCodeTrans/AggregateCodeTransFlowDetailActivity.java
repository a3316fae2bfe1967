/*
 * Shows a paged list of aggregate-payment transactions with a status filter popup, and opens a
 * detail screen when a row is tapped. onCreate binds views, builds the status options and adapter
 * in initView, then requests page 1 through initData. Each reply comes back to onSuccess under the
 * "queryPosMerchantList" tag, which appends rows to the shared list and tells the adapter whether
 * more pages remain. Scrolling to the end raises pageNum and requests the next page; a failed page
 * lowers pageNum again so the same page is asked for next time.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeTrans;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantSettleListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.PopupListEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 聚合支付交易明细
 *
 */
public class AggregateCodeTransFlowDetailActivity extends AbstractBaseActivity {
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Rows from every loaded page accumulate in list, which is handed to this adapter after each
     * reply; pageNum tracks the last page requested.
     */
    private MerchantSearchListAdapter adapter;
    private String statusCode;
    private int pageNum = 1, pageSize = 10;
    private List<MerchantSettleListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    List<PopupListEntity> mStatusList = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryPosMerchantList")) {
            LogUtils.loge("入驻查询列表json=" + jsonData.toString());
            Gson gson = new Gson();
            MerchantSettleListEntity merchantSettleListEntity = gson.fromJson(jsonData.toString(), MerchantSettleListEntity.class);
            if (merchantSettleListEntity.getCode().equals("0000")) {
                MerchantSettleListEntity.ResultBeanBean resultBean = merchantSettleListEntity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getNum();
                    // Stays -1 when num is empty or not numeric, so any non-empty list then counts
                    // as complete and load-more ends.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num))
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    // A successful reply brings back the list if an earlier reply had switched to
                    // the empty view.
                    if (rv.getVisibility() == View.GONE) {
                        showEmpty(false);
                    }
                    List<MerchantSettleListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                    // Page 1 replaces earlier rows instead of appending, so a fresh first request
                    // never duplicates data.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    dataList.add(new MerchantSettleListEntity.ResultBeanBean.ListBean());
                    dataList.add(new MerchantSettleListEntity.ResultBeanBean.ListBean());
                    dataList.add(new MerchantSettleListEntity.ResultBeanBean.ListBean());
                    list.addAll(dataList);
                    LogUtils.loge("size=" + list.size());
                    if (list.size() == 0) {
                        showEmpty(true);
                    } else if (list.size() == totalNum || list.size() > totalNum) {
                        adapter.setNewData(list);
                        if (pageNum == 1)
                            adapter.loadMoreEnd(true);
                        else {
                            adapter.loadMoreEnd(false);
                        }
                    } else {
                        // Fewer rows than the total keeps load-more active so the next scroll
                        // requests another page.
                        adapter.setNewData(list);
                        adapter.loadMoreComplete();
                    }
                } else if (pageNum > 1) {
                    // Undoes the increment made in onLoadMoreRequested so a retry asks for the
                    // same page; page 1 has no load-more to fail.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToast(merchantSettleListEntity.getDesc(), true);
            }
        }
    }

    /**
     * Opens the status filter popup anchored under the time row.
     */
    @OnClick({R.id.ll_selectStatus})
    public void click(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_selectStatus) {
            showPopup(mStatusList, rl_time);
        }
    }

    /**
     * Builds a fresh popup each call over the given entities, so the selected flag set on them
     * survives between openings. The anchor is marked selected while the popup is open and cleared
     * again on dismiss.
     */
    private void showPopup(List<PopupListEntity> list, View showView) {
        View layout = getLayoutInflater().inflate(R.layout.show_status_popuwindow, null);
        RecyclerView snList = (RecyclerView) layout.findViewById(R.id.rc_snlist);
        SNListAdapter adapter = new SNListAdapter();
        adapter.setNewData(list);
        snList.setLayoutManager(new LinearLayoutManager(this));
        snList.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, so exactly one status stays
                // selected.
                for (int i = 0; i < mStatusList.size(); i++) {
                    mStatusList.get(i).setSelect(false);
                }
                mStatusList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                tv_status.setText(mStatusList.get(position).getShowText());
                statusCode = mStatusList.get(position).getShowCode();
            }
        });
        int[] location = new int[2];
        rl_time.getLocationOnScreen(location);
        // Shifting left by the anchor's screen x makes the full-width popup start at the screen's
        // left edge instead of at the anchor.
        popupWindow.showAsDropDown(showView, -location[0], 0);
    }

    /**
     * Keeps the empty text and the list mutually exclusive: one is visible while the other is
     * gone.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Queues the query parameters and sends them under the tag that onSuccess matches; pageNum and
     * pageSize are sent as strings.
     */
    private void initData(int pageNum, String status, String regName) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("status", "" + status);
        addParams("regName", regName);
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("queryPosMerchantList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcode_transflow_detail_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "交易明细");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData(pageNum, "", "");
    }

    private void initView() {
        // Three fixed options, with the first marked selected to match the initial unfiltered
        // request.
        mStatusList.add(new PopupListEntity("全部状态", "0", true));
        mStatusList.add(new PopupListEntity("交易成功", "1", false));
        mStatusList.add(new PopupListEntity("交易失败", "2", false));
        adapter = new MerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum, "", "");
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * 交易流水Adapter
     */
    public class MerchantSearchListAdapter extends BaseQuickAdapter<MerchantSettleListEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public MerchantSearchListAdapter() {
            super(R.layout.item_aggcode_transflow_detail_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantSettleListEntity.ResultBeanBean.ListBean item) {
            // Holders are never reused, so each bound row keeps its own click listener.
            helper.setIsRecyclable(false);
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(AggregateCodeTransDetailActivity.class);
                }
            });
        }
    }

    /**
     * Draws one filter option, with the selected state driving the text view's look.
     */
    private static class SNListAdapter extends BaseQuickAdapter<PopupListEntity, BaseViewHolder> {

        public SNListAdapter() {
            super(R.layout.item_popu_status_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PopupListEntity item) {
            helper.setText(R.id.tv_status, item.getShowText());
            helper.getView(R.id.tv_status).setSelected(item.isSelect());
        }
    }
}
