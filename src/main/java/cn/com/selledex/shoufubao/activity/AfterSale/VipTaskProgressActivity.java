/*
 * Shows a paged list of after-sale service tasks for the logged-in account, filtered by one of two
 * handle flags chosen with two tab views, and opens a detail screen for a tapped row. onCreate
 * binds views, wires the two tabs, builds the adapter in initview and requests page 1. initData
 * and the load-more listener both send a query tagged queryMerchantSalesServiceListHandler, and
 * onSuccess merges each reply into both the local list and the adapter. pageNum and handleFlag are
 * shared by every request: the tabs reset pageNum to 1, load-more raises it and a failed page
 * lowers it again.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.VipAfterSaleBean;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VipTaskProgressActivity extends AbstractBaseActivity {

    RecyclerView rv;
    TextView tv_handle;
    TextView tv_nohandle;
    TextView tvEmpty;
    private VipAfterSaleListAdapter adapter;
    /**
     * One-based page index sent with each query. It is raised before a load-more request and
     * lowered again when that page fails, so a retry asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page, and also the end-of-list threshold: a reply with fewer rows, e.g. 7
     * when this is 10, is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Starts false and is set true by the first tap on tv_handle and never reset, so tv_nohandle
     * does nothing until tv_handle has been tapped once.
     */
    private boolean ishandle = false;
    /**
     * Filter value sent with every query: "-1" at start and after a tv_nohandle tap, "1" after a
     * tv_handle tap.
     */
    private String handleFlag = "-1";

    /**
     * Rows gathered across pages and cleared on page 1. Item clicks look rows up here by position,
     * so its order must match the adapter's rows.
     */
    private List<VipAfterSaleBean.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Replies with any other tag get only the base class handling.
        if (tag.equals("queryMerchantSalesServiceListHandler")) {
            Gson gson = new Gson();
            VipAfterSaleBean bean = gson.fromJson(jsonData.toString(), VipAfterSaleBean.class);
            // Only "0000" counts as success. Any other code on page 1 hides the list and shows the
            // server's desc text. On later pages it marks load-more as failed.
            if (bean.getCode().equals("0000")) {
                VipAfterSaleBean.ResultBeanBean resultBean = bean.getResultBean();
                if (resultBean != null) {
                    List<VipAfterSaleBean.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    //如果是第一页就清空
                    if (pageNum == 1) {
                        list.clear();
                    }
                    // Non-null rows are appended to the local list first. A null list on page 1
                    // shows the empty text, and on a later page ends load-more.
                    if (dataList != null) {
                        list.addAll(dataList);
                    } else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                    // Picks the view state and adapter call from the row count. With pageSize 10:
                    // page 1 with 10 rows calls setNewData and loadMoreComplete, so scrolling asks
                    // for page 2; page 2 with 4 rows calls addData and loadMoreEnd(false).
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
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    // A short first page hides the load-more footer entirely (gone
                                    // = true) instead of showing the end view.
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
                    // A reply without a result body rolls back a later page and marks load-more
                    // failed, then shows the empty text while leaving the list visible.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else if (pageNum > 1) {
                // Lowered before marking failure so a retry re-requests the failed page instead of
                // skipping it.
                pageNum--;
                adapter.loadMoreFail();
            } else {
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(bean.getDesc());
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_progress);
        initCustomActionBar(R.layout.include_header, "任务进度");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Must come after setContentView so the views exist, and before the listeners and initview
        // use the view fields.
        ButterKnife.bind(this);
        // Switches to the "1" filter: swaps tab colours and backgrounds, empties the shown rows,
        // then reloads from page 1.
        tv_handle.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                handleFlag = "1";
                ishandle = true;
                tv_handle.setTextColor(Color.parseColor("#ffffffff"));
                tv_nohandle.setTextColor(Color.parseColor("#ff3096ff"));
                tv_nohandle.setBackgroundResource(R.drawable.icon_nohandler_right);
                tv_handle.setBackgroundResource(R.drawable.icon_handler_left);
                // Emptying both the local list and the adapter keeps rows from the previous filter
                // from showing under the new one.
                list.clear();
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
                // Reset before the request because initData sends the current pageNum.
                pageNum = 1;
                initData(pageNum);
            }
        });

        tv_nohandle.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Only acts once ishandle is true. Each later tap reloads page 1 with the "-1"
                // filter, even if that filter is already shown.
                if (ishandle) {
                    handleFlag = "-1";
                    tv_nohandle.setTextColor(Color.parseColor("#ffffffff"));
                    tv_handle.setTextColor(Color.parseColor("#ff3096ff"));
                    tv_nohandle.setBackgroundResource(R.drawable.icon_handler_right);
                    tv_handle.setBackgroundResource(R.drawable.icon_nohandler_left);
                    list.clear();
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    pageNum = 1;
                    initData(pageNum);
                }

            }
        });

        // initview must run before the first initData so the adapter exists when onSuccess calls
        // it.
        initview();
        initData(pageNum);
    }

    /**
     * Sets the layout manager and adapter, hooks load-more to the next page, supplies a custom
     * footer layout and opens the detail screen on item taps.
     */
    private void initview() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VipAfterSaleListAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; onSuccess lowers it again if this page fails.
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        // Footer layout and the ids of its loading, failed and end views; these ids must exist in
        // activity_load_end1.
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the activity's list rather than the adapter's data, relying on both
                // holding the same rows in the same order.
                VipAfterSaleBean.ResultBeanBean.DataListBean bean = list.get(position);

                Intent intent = new Intent();
                String statu = bean.getHandleFlag();
                String salesServiceType = bean.getSalesServiceType();
                intent.putExtra("statu", statu);
                intent.putExtra("updateTime", bean.getUpdateTime());
                intent.putExtra("mchtName", bean.getMchtName());
                intent.putExtra("mobileNo", bean.getMobileNo());
                intent.putExtra("mchtCd", bean.getMchtCd());
                intent.putExtra("snNo", bean.getSnNo());
                intent.putExtra("snActivationDate", bean.getSnActivationDate());
                intent.putExtra("orderNumber", bean.getOrderNumber());
                intent.putExtra("salesServiceType", salesServiceType);
                //添加可用数量
                intent.putExtra("useNumber", bean.getUseNumber());
                // Type "3" carries the fault text and type "4" the transaction fields; the detail
                // screen reads these extras only for those types.
                if ("3".equals(salesServiceType)) {
                    intent.putExtra("problemDetail", bean.getProblemDetail());
                } else if ("4".equals(salesServiceType)) {
                    intent.putExtra("transType", bean.getTransType());
                    intent.putExtra("transAmount", bean.getTransAmount());
                    intent.putExtra("transBankNo", bean.getTransBankNo());
                    intent.putExtra("transDate", bean.getTransDate());
                }
                intent.setClass(VipTaskProgressActivity.this, VipTaskProgressDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The parameter shadows the field. Sends account number, page, page size and the current
     * handleFlag; the reply arrives in onSuccess under the same tag.
     */
    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("handleFlag", handleFlag);
        sendRequestForCallback("queryMerchantSalesServiceListHandler", R.string.text_loading_more);
    }

    class VipAfterSaleListAdapter extends BaseQuickAdapter<VipAfterSaleBean.ResultBeanBean.DataListBean, BaseViewHolder> {

        public VipAfterSaleListAdapter() {
            // Starts with no rows; rows arrive through setNewData and addData in onSuccess.
            super(R.layout.item_vip_aftersale_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are never reused, so each bind starts from freshly inflated views. When
            // convert skips setText for an empty value, the view shows its layout default rather
            // than text left from another row.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipAfterSaleBean.ResultBeanBean.DataListBean item) {
            String type = item.getSalesServiceName();
            if (!TextUtils.isEmpty(type)) {
                helper.setText(R.id.tv_aftersale_style, type);
            }

            String date = item.getCreateTime();
            if (!TextUtils.isEmpty(date)) {
                helper.setText(R.id.tv_aftersale_time, date);
            }

            // This local shadows the activity field. "0" gets one label and colour; any other
            // value, including null, gets the other.
            String handleFlag = item.getHandleFlag();
            if ("0".equals(handleFlag)) {
                helper.setText(R.id.tv_aftersale_statu, "未处理");
                helper.setTextColor(R.id.tv_aftersale_statu, Color.parseColor("#FFA358"));
            } else {
                helper.setText(R.id.tv_aftersale_statu, "已处理");
                helper.setTextColor(R.id.tv_aftersale_statu, Color.parseColor("#3096FF"));
            }
        }
    }
}
