/*
 * Shows a paged list of arrival records for the logged-in account and lets the user pick a status
 * from a drop-down. onCreate binds the views, builds the status options and the list adapter, then
 * requests page 1. Each further page is requested when the adapter asks to load more, which
 * increments pageNum first. Every reply comes back to onSuccess under the tag
 * queryPosMerchantList, where Gson parses it, the rows join the shared list, and the adapter is
 * told whether more pages remain. pageNum is shared by the load-more listener and onSuccess, which
 * steps it back when a page fails so the next attempt asks for the same page.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeRealTimeArrival;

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
import cn.com.selledex.shoufubao.activity.aggregateCodeTrans.AggregateCodeTransDetailActivity;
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

public class AccountArrivalListActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;


    /**
     * pageNum is the 1-based page last requested; pageSize is sent with every request as the page
     * length.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * All rows loaded so far across pages; cleared when page 1 arrives and handed to the adapter
     * as its data.
     */
    private List<MerchantSettleListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    /**
     * Options for the status popup; their select flags mark the current choice, and the popup
     * adapter shows this same list object.
     */
    List<PopupListEntity> mStatusList = new ArrayList<>();

    private MerchantSearchListAdapter adapter;
    /**
     * Code of the status last picked in the popup, taken from PopupListEntity.getShowCode.
     */
    private String statusCode;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Replies under any other tag are ignored here.
        if (tag.equals("queryPosMerchantList")) {
            LogUtils.loge("入驻查询列表json=" + jsonData.toString());
            Gson gson = new Gson();
            MerchantSettleListEntity merchantSettleListEntity = gson.fromJson(jsonData.toString(), MerchantSettleListEntity.class);
            // Only code 0000 counts as success; any other code shows the server's desc in a toast.
            if (merchantSettleListEntity.getCode().equals("0000")) {
               MerchantSettleListEntity.ResultBeanBean resultBean = merchantSettleListEntity.getResultBean();
                // A success with no result body is treated as a failed page: after page 1 the
                // counter is rolled back and the footer offers a retry, while on page 1 nothing on
                // screen changes.
                if (resultBean == null) {
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    return;
                }
                String num = resultBean.getNum();
                // -1 stands for an unknown total when num is empty or not a number; parse errors
                // are printed and swallowed.
                double totalNum = -1;
                if (!TextUtils.isEmpty(num)) {
                    try {
                        totalNum = Double.parseDouble(num);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //加载布局
                if (rv.getVisibility() == View.GONE) {
                    showEmpty(false);
                }
               List<MerchantSettleListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                // Page 1 replaces what was loaded, so a fresh first page does not duplicate rows.
                if (pageNum == 1) {
                    list.clear();
                }
                //mock 数据
                dataList.add(new MerchantSettleListEntity.ResultBeanBean.ListBean());
                dataList.add(new MerchantSettleListEntity.ResultBeanBean.ListBean());
                dataList.add(new MerchantSettleListEntity.ResultBeanBean.ListBean());
                list.addAll(dataList);
                LogUtils.loge("size=" + list.size());
                if (list.size() == 0) {
                    showEmpty(true);
                } else if (list.size() == totalNum || list.size() > totalNum) {
                    adapter.setNewData(list);
                    // On page 1 the no-more footer is hidden (loadMoreEnd(true)); on later pages
                    // it is shown.
                    if (pageNum == 1) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                } else {
                    adapter.setNewData(list);
                    adapter.loadMoreComplete();

                }
            } else {
                // Rolling back pageNum undoes the increment from the load-more listener, so a
                // retry asks for the same page; a failed page 1 only shows the toast.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToast(merchantSettleListEntity.getDesc(), true);
            }
        }
    }

    @OnClick({R.id.ll_selectStatus})
    public void click(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_selectStatus:
                showPopup(mStatusList, rl_time);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new popup each time it opens; the anchor view stays selected while the popup is
     * shown and is cleared on dismiss.
     */
    private void showPopup(List<PopupListEntity> list, final View showView) {
        View layout = getLayoutInflater().inflate(R.layout.show_status_popuwindow, null);
        final RecyclerView snList = (RecyclerView) layout.findViewById(R.id.rc_snlist);
        SNListAdapter adapter = new SNListAdapter();
        adapter.setNewData(list);
        snList.setLayoutManager(new LinearLayoutManager(AccountArrivalListActivity.this));
        snList.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        // Item clicks index mStatusList, not the list parameter, so the popup must be opened with
        // mStatusList for positions to match.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps exactly one option selected.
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
        // Offsetting x by the row's screen position moves the full-width popup so it starts at the
        // left screen edge instead of at the anchor's x.
        int[] location = new int[2];
        rl_time.getLocationOnScreen(location);
        popupWindow.showAsDropDown(showView, -location[0], 0);
    }

    /**
     * 显示布局
     */
    private void showEmpty(boolean isempty) {
        // true shows the 暂无数据 text in place of the list; false shows the list and hides the text.
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Queues the request parameters and sends them under the tag queryPosMerchantList, whose reply
     * arrives in onSuccess.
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
        setContentView(R.layout.activity_account_arrival_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "到账明细");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // The first page is requested only after initView has created the adapter, because
        // onSuccess calls into it.
        initData(pageNum, "", "");
    }

    private void initView() {
        // Codes 0, 1 and 2 are what getShowCode returns when an option is picked; the first option
        // starts selected.
        mStatusList.add(new PopupListEntity("全部状态", "0", true));
        mStatusList.add(new PopupListEntity("交易成功", "1", false));
        mStatusList.add(new PopupListEntity("交易失败", "2", false));
        adapter = new MerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Each load-more request advances pageNum before sending, and onSuccess steps it back on
        // failure.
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
     * Rows bind no item fields; tapping a row only opens the transaction detail screen.
     */
    public class MerchantSearchListAdapter extends BaseQuickAdapter<MerchantSettleListEntity.ResultBeanBean.ListBean, BaseViewHolder> {
        public MerchantSearchListAdapter() {
            super(R.layout.item_account_arrival_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantSettleListEntity.ResultBeanBean.ListBean item) {
            // Holders are not recycled, so each bound row keeps its own click listener.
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
     * Popup rows take their text from getShowText, and isSelect drives the row's selected look.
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
