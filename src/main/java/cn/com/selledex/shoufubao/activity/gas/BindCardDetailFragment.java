/*
 * Shows the current user's bound gas cards as a paged list, ten per page. Each resume resets to
 * page 1 and sends "gasGetGasCardListHandler" with the account number, mobile, page number and
 * page size. When the adapter's load-more fires, pageNum goes up and the next page is requested.
 * onSuccess parses the reply with Gson, then replaces or appends the adapter data and switches
 * between the list and the empty text. It also tells the adapter whether more pages remain.
 * pageNum is shared by the request and reply paths, and it is stepped back when a later page fails
 * so that a retry asks for the same page.
 */
package cn.com.selledex.shoufubao.activity.gas;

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
import cn.com.selledex.shoufubao.activity.gas.entity.BindCardListEntry;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑卡记录
 */
public class BindCardDetailFragment extends BaseFragment{
    private BindCardDetailAdapter adapter;
    private Unbinder unbinder;
    RecyclerView rcv_list;
	TextView tv_empty;

    /**
     * pageNum is 1-based. pageSize is sent with the request and is also compared with each page's
     * returned count to detect the last page.
     */
    private int pageNum = 1;
    private int  pageSize = 10;
    /**
     * Pages are collected here, but the adapter is fed each page's data directly rather than this
     * list.
     */
    private List<BindCardListEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();

    public static BindCardDetailFragment newInstance() {
        BindCardDetailFragment fragment = new BindCardDetailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 刷新数据
        reloadData();
    }

    public void reloadData() {

        // The reset has to happen before initData, so the request asks for page 1 and onSuccess
        // takes the replace path instead of the append path.
        pageNum = 1;
        list.clear();

        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定到butterknife
        View mRootView = inflater.inflate(R.layout.activity_bindcard_detail_list, null);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mRootView);

        // initView needs rcv_list, so it must run after the binding. The adapter it creates is
        // then used by every reply.
        initView();

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the unbinder prevents a second unbind, which would throw.
            unbinder = null;
        }
    }
    /**
     * 成功回调
     *
     * @param jsonData
     * @param tag
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("gasGetGasCardListHandler")) {
            try {
                // The code is checked twice, first on the raw JSON and then on the Gson entity. A
                // raw failure goes to the rollback-and-toast path at the end.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    BindCardListEntry entity = gson.fromJson(jsonData.toString(), BindCardListEntry.class);
                    String code = entity.getCode();
                    if (code.equals("0000")) {
                        BindCardListEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if(resultBean != null){
                            List<BindCardListEntry.ResultBeanBean.DataListBean> data = resultBean.getDataList();
                            if (data != null && data.size() > 0) {
                                if (pageNum == 1) {
                                    list.clear();
                                }
                                list.addAll(data);
                                int size = data.size();
                                if (size == 0) {
                                    if (pageNum == 1) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                        tv_empty.setText("暂无数据");
                                        rcv_list.setVisibility(View.GONE);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                    // 具正常数据返回
                                } else {
                                    tv_empty.setVisibility(View.GONE);
                                    rcv_list.setVisibility(View.VISIBLE);
                                    // 如果size小于pageSize
                                    // 可以显示 没有更多 数据。
                                    if (size < pageSize) {
                                        // Example with pageSize 10: a first page of 7 items
                                        // replaces the adapter data, and loadMoreEnd(true) hides
                                        // the footer. A later page of 7 appends, and
                                        // loadMoreEnd(false) leaves the end view showing.
                                        if (pageNum == 1) {
                                            adapter.setNewData(data);
                                            adapter.loadMoreEnd(true);
                                        } else {
                                            adapter.addData(data);
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        // 第一次加载，给adapter设置新数据。
                                        if (pageNum == 1) {
                                            // A full page of exactly 10 calls loadMoreComplete, so
                                            // the adapter may ask for another page. If that page
                                            // comes back empty, the branch below ends loading.
                                            adapter.setNewData(data);
                                            adapter.loadMoreComplete();
                                            // 翻页，adapter增加数据，adapter调用加载更多完成。
                                        } else {
                                            adapter.addData(data);
                                            adapter.loadMoreComplete();
                                        }
                                    }
                                }
                            } else if (pageNum == 1) {
                                tv_empty.setVisibility(View.VISIBLE);
                                tv_empty.setText("暂无数据");
                                rcv_list.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        }else {
                            // With no resultBean, a later page steps pageNum back so the next
                            // load-more refetches the same page, and loadMoreFail shows the fail
                            // footer.
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            } else {
                                rcv_list.setVisibility(View.GONE);
                                tv_empty.setVisibility(View.VISIBLE);
                            }
                            tv_empty.setText("暂无数据");
                        }

                    } else {
                        // If the entity's code differs from the raw code, the list stays visible
                        // and the server's description goes into the empty text without changing
                        // that view's visibility.
                        rcv_list.setVisibility(View.VISIBLE);
                        tv_empty.setText(entity.getDesc());
                    }
                } else {
                    // Same rollback as above when the raw code is not "0000". On page 1 only the
                    // toast is shown.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    private void initView() {
        adapter = new BindCardDetailAdapter();

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment happens before the request. onSuccess undoes it when the page
                // fails.
                pageNum++;
                initData();
            }
        });

        rcv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_list.setAdapter(adapter);

        // This custom footer's loading, fail and end views must exist with these ids in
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
    }

    public void initData(){
        // SfbApplication.mUser must be set before this runs. Numbers are sent as strings.
        addParams("accountNo",SfbApplication.mUser.getAccountNo());
        addParams("mobile",SfbApplication.mUser.getMobile());
        addParams("pageNum",pageNum+"");
        addParams("pageSize",pageSize+"");
        sendRequestForCallback("gasGetGasCardListHandler",R.string.progress_dialog_text_loading);
    }

    public class BindCardDetailAdapter extends BaseQuickAdapter<BindCardListEntry.ResultBeanBean.DataListBean, BaseViewHolder> {
        public BindCardDetailAdapter(){
            // The adapter starts with no data. It is filled only through setNewData and addData in
            // onSuccess.
            super(R.layout.item_bindcard_detail, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Every bound holder is marked non-recyclable, so RecyclerView creates fresh holders
            // instead of reusing ones that scrolled off screen.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, BindCardListEntry.ResultBeanBean.DataListBean bean) {
            helper.setText(R.id.tv_totalAmt, "￥"+bean.getTotalAmt());
            helper.setText(R.id.tv_time, bean.getBindDtStr());
        }

    }
}
