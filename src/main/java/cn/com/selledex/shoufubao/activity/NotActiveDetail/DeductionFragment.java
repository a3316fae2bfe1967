/*
 * Shows the account's deduction records as a paged list that loads more rows on scroll. reloadData
 * resets to page 1, and initData sends agentDeductionsDeatilHandler with the account number, page
 * number and page size. onSuccess parses the reply into DeductionEntry, fills or appends to
 * DeductionAdapter, and tells the adapter whether more pages may follow. Scrolling to the end
 * calls onLoadMoreRequested, which raises pageNum and sends the next request; a failed later page
 * lowers pageNum again. The list reloads from page 1 on every onResume and when the parent
 * activity switches to this tab.
 */
package cn.com.selledex.shoufubao.activity.NotActiveDetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.NotActiveDetail.entity.DeductionEntry;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 扣款
 */
public class DeductionFragment extends BaseFragment {

    /**
     * Empty-state text, shown instead of rcv_list when there are no rows or the server returns an
     * error description.
     */
    TextView tv_empty;
    RecyclerView rcv_list;
    private DeductionAdapter adapter;

    /**
     * Read from the "json" argument in onCreate and only logged there.
     */
    private String json;
    private Unbinder unbinder;
    /**
     * Collects the rows loaded since the last reload and is cleared on reload and on each page-1
     * reply. The adapter is filled from each reply's dataList, not from this list.
     */
    private List<DeductionEntry.ResultBeanBean.DataListBean> list = new ArrayList<DeductionEntry.ResultBeanBean.DataListBean>();
    /**
     * 1-based page to request. It is raised before each load-more request and lowered again if
     * that request fails, so a retry asks for the same page.
     */
    private int pageNum = 1;//页码
    /**
     * Rows per page; a reply shorter than this is treated as the last page.
     */
    private int pageSize = 10;//默认显示数量

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DeductionFragment.
     */
    public static DeductionFragment newInstance() {
        DeductionFragment fragment = new DeductionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("json");
            LogUtils.loge("基本信息回显=" + json);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView runs before the view is returned, so the adapter exists by the time onResume
        // sends the first request and onSuccess uses it.
        View mRootView = inflater.inflate(R.layout.activity_noactive_deduction_list, null);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after unbinding keeps a second onDestroyView from unbinding the same
        // views twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.loge("收款=onResume..requestData..");
        // Every resume starts over at page 1, so any extra pages loaded earlier are dropped when
        // the screen returns.
        reloadData();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    public void reloadData() {
        // pageNum must be reset first, because onSuccess uses pageNum == 1 to replace the
        // adapter's rows instead of appending to them.
        pageNum = 1;
        list.clear();
        initData();
    }

    public void initData() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        // The same string comes back as the tag in onSuccess and selects the branch there.
        sendRequestForCallback("agentDeductionsDeatilHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        switch (tag) {
            case "agentDeductionsDeatilHandler":
                try {
                    // The raw code is checked before parsing. A missing "code" or "desc" key
                    // throws JSONException, which is only printed, and the list stays as it was.
                    String code1 = jsonData.getString("code");
                    if ("0000".equals(code1)) {
                        Gson gson = new Gson();
                        DeductionEntry deductionEntry = gson.fromJson(jsonData.toString(), DeductionEntry.class);
                        String code = deductionEntry.getCode();
                        if (code.equals("0000")) {
                            DeductionEntry.ResultBeanBean resultBean = deductionEntry.getResultBean();
                            if (resultBean != null) {
                                List<DeductionEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                                if (pageNum == 1) {
                                    list.clear();
                                }
                                // A null dataList shows the empty text and hides the list on any
                                // page, not only the first.
                                if (dataList != null) {
                                    list.addAll(dataList);
                                } else {
                                    tv_empty.setVisibility(View.VISIBLE);
                                    tv_empty.setText("暂无数据");
                                    rcv_list.setVisibility(View.GONE);
                                }
                                if (dataList != null) {
                                    int size = dataList.size();
                                    if (size == 0) {
                                        // An empty first page means there are no records. An empty
                                        // later page means the previous page ended exactly at the
                                        // last record, so the adapter shows its end view.
                                        if (pageNum == 1) {
                                            //无数据
                                            tv_empty.setVisibility(View.VISIBLE);
                                            tv_empty.setText("暂无数据");
                                            rcv_list.setVisibility(View.GONE);
                                        } else {
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        tv_empty.setVisibility(View.GONE);
                                        rcv_list.setVisibility(View.VISIBLE);
                                        // A short page is the last one. With pageSize 10, a page 1
                                        // of 7 rows replaces the data and calls loadMoreEnd(true),
                                        // which hides the end footer. A page 2 of 7 rows appends
                                        // them and calls loadMoreEnd(false), which shows the
                                        // footer.
                                        if (size < pageSize) {
                                            //第一页如果不够一页就不显示没有更多数据布局
                                            if (pageNum == 1) {
                                                adapter.setNewData(dataList);
                                                adapter.loadMoreEnd(true);
                                            } else {
                                                adapter.addData(dataList);
                                                adapter.loadMoreEnd(false);
                                            }
                                        } else {
                                            // A full page may have more rows behind it.
                                            // loadMoreComplete lets the next scroll to the end
                                            // fire onLoadMoreRequested again.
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
                                //resultBean为空，无数据
                                rcv_list.setVisibility(View.VISIBLE);
                                // With no resultBean, both the list and the empty text are left
                                // visible.
                                tv_empty.setVisibility(View.VISIBLE);
                                tv_empty.setText("暂无数据");
                            }
                        } else {
                            // A parsed code other than "0000" puts the reply's desc in the
                            // empty-text view instead of a toast.
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText(deductionEntry.getDesc());
                        }
                    } else {
                        // Example: if page 3 fails, pageNum goes back to 2 and loadMoreFail shows
                        // the fail view. The next load-more raises pageNum to 3 and asks for the
                        // same page again. A failing first page only shows the toast.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                        showToast(jsonData.getString("desc"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initView() {
        adapter = new DeductionAdapter();
        // Raising pageNum before initData makes the request ask for the next page. Because pageNum
        // is then above 1, onSuccess appends the reply instead of replacing the rows.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData();
            }
        });
        rcv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_list.setAdapter(adapter);
        //加载更多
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
     * Shows one row per deduction record using item_deduction_detail. It holds no data until
     * onSuccess calls setNewData.
     */
    public class DeductionAdapter extends BaseQuickAdapter<DeductionEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        public DeductionAdapter() {
            super(R.layout.item_deduction_detail, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Each bound holder is marked as not recyclable, so RecyclerView does not reuse these
            // row views for other positions.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeductionEntry.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_createtime, item.getCreateTimeStr());
            // The server's amount is shown after a dash and a ¥ sign, marking it as a deduction.
            helper.setText(R.id.tv_sendersAmount, "—￥" + item.getSendersAmount());
            helper.setText(R.id.tv_desc, item.getAppShowWz());
        }
    }
}
