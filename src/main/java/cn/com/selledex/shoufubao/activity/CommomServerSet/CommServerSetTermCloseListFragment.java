/*
 * Shows a paged list of terminal serial numbers returned by the "queryTerminalServiceHandler"
 * request, sent with switchs set to "0". Each resume, and each reloadData call, resets to page 1
 * and fetches it. When the user reaches the end of the list, the adapter's load-more listener
 * raises pageNum and fetches the next page. onSuccess handles responses with that tag: it parses
 * them with Gson, then either replaces or appends adapter rows, or switches to the empty text.
 * pageNum is shared by the listener, initData and onSuccess, so it must be updated before initData
 * runs, because the request reads it.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.CommomServerSet.entry.CommServerListEntry;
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

public class CommServerSetTermCloseListFragment extends BaseFragment {

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Read from the arguments in onCreate and only logged; newInstance supplies an empty Bundle,
     * so this is null unless a caller adds a "json" string first.
     */
    private String json;
    /**
     * Sent as the "sn" filter; it stays null until reloadData receives a value, and onResume
     * re-sends whatever was stored last.
     */
    private String searchSn;
    /**
     * Collects the rows received since the last reset; it is cleared on reload and on page 1,
     * while the adapter keeps its own rows through setNewData and addData.
     */
    private List<CommServerListEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private DeductionAdapter adapter;
    private Unbinder unbinder;
    /**
     * 1-based page asked for next; the load-more listener raises it, and a failed later page is
     * stepped back so the same page is retried.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page; a page returning fewer rows than this is treated as the last one.
     */
    private int pageSize = 10;

    /**
     * Builds the fragment with an empty argument Bundle, so the getArguments() check in onCreate
     * passes but "json" reads as null.
     */
    public static CommServerSetTermCloseListFragment newInstance() {
        CommServerSetTermCloseListFragment fragment = new CommServerSetTermCloseListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the XML root's layout_* attributes are not
        // applied. Binding must come before initView, which uses rcv_list.
        View mRootView = inflater.inflate(R.layout.activity_noactive_deduction_list, null);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field means a later call skips unbind instead of calling it twice on the
        // same Unbinder.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground restarts the list from page 1 with the last stored
        // filter.
        reloadData(searchSn);

    }

    /**
     * Starts a new search: it stores the filter, resets paging and the local list, then sends the
     * page-1 request.
     */
    public void reloadData(String searchSn) {
        this.searchSn = searchSn;
        pageNum = 1;
        list.clear();
        initData();
    }

    /**
     * Builds the request from the current fields, so pageNum must already be set. accountNo comes
     * from the logged-in user, and snCdStart and snCdEnd are sent empty.
     */
    private void initData() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("snCdStart", "");
        addParams("snCdEnd", "");
        addParams("searchflag", "0");
        addParams("switchs", "0");
        addParams("sn", searchSn);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryTerminalServiceHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryTerminalServiceHandler")) {
            try {
                // Any code other than "0000" toasts the response's desc. For a later page, pageNum
                // is also stepped back and loadMoreFail is shown. Example: if page 3 fails,
                // pageNum returns to 2, and the retry asks for page 3 again.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    CommServerListEntry entity = gson.fromJson(jsonData.toString(), CommServerListEntry.class);
                    String code = entity.getCode();
                    if (code.equals("0000")) {
                        CommServerListEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            List<CommServerListEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            // Page 1 is a fresh result, so rows from a previous query are dropped.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            // A missing dataList ends load-more on a later page, and shows the
                            // empty text on page 1.
                            if (dataList != null) {
                                list.addAll(dataList);
                            } else if (pageNum > 1) {
                                adapter.loadMoreEnd(false);
                            } else {
                                tv_empty.setVisibility(View.VISIBLE);
                                tv_empty.setText("暂无数据");
                                rcv_list.setVisibility(View.GONE);
                            }
                            // Example with pageSize 10: page 1 with 10 rows calls setNewData and
                            // loadMoreComplete, so scrolling on requests page 2. Page 2 with 4
                            // rows calls addData and loadMoreEnd(false), which shows the end
                            // footer. Page 1 with 7 rows calls loadMoreEnd(true), which hides the
                            // footer.
                            if (dataList != null) {
                                int size = dataList.size();
                                if (size == 0) {
                                    if (pageNum == 1) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                        tv_empty.setText("暂无数据");
                                        rcv_list.setVisibility(View.GONE);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {

                                    // Rows exist, so the list is shown again in case an earlier
                                    // response had swapped it for the empty text.
                                    tv_empty.setVisibility(View.GONE);
                                    rcv_list.setVisibility(View.VISIBLE);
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
                                }
                            }
                        } else {
                            // With no resultBean, a later page is rolled back and marked failed.
                            // The empty text then replaces the whole list, including rows already
                            // shown.
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                            rcv_list.setVisibility(View.GONE);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无数据");
                        }
                    } else {
                        // An entity code other than "0000" shows the server's desc in the empty
                        // view; pageNum and the list's visibility are left as they were.
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(entity.getDesc());
                    }
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                rcv_list.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
                tv_empty.setText("暂无数据");
            }
        }
    }

    private void initView() {
        adapter = new DeductionAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before initData because the request reads pageNum; the adapter calls
                // this only while load-more is still open.
                pageNum++;
                initData();
            }
        });
        rcv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_list.setAdapter(adapter);
        // Maps the library's loading, failed and ended footer states to views in
        // activity_load_end1, so those ids must exist in that layout.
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
     * Each row shows only the bean's serial number. The adapter starts with null data, so the list
     * is empty until setNewData.
     */
    public class DeductionAdapter extends BaseQuickAdapter<CommServerListEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        public DeductionAdapter() {
            super(R.layout.item_commserverset_openlist, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Each bound holder is marked non-recyclable, so RecyclerView does not return these
            // row views to its pool for reuse.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommServerListEntry.ResultBeanBean.DataListBean bean) {
            helper.setText(R.id.tv_termNo, bean.getSerialNum());
        }
    }

}
