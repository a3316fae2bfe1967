/*
 * Lists, page by page, the terminals in the serial range of the CommServerEntry extra, filtered by
 * that entry's switch status. onResume resets to page 1 and requests it, and the adapter's
 * load-more callback raises pageNum before asking for the next page. onSuccess either replaces the
 * adapter's data (page 1) or appends to it (later pages), then tells the adapter whether more
 * pages may follow. pageNum is shared state: some failures on later pages step it back, so the
 * next load-more retries the same page.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.CommomServerSet.entry.CommServerEntry;
import cn.com.selledex.shoufubao.activity.CommomServerSet.entry.CommServerListEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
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
 * 终端列表
 */

public class CommServerSetTermListActivity extends AbstractBaseActivity {
    /**
     * Page being requested, starting at 1; raised before each load-more request and lowered again
     * when a later page fails.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this is treated as the last one.
     */
    private int pageSize = 20;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    private ReceivablesAdapter adapter;
    private CommServerEntry entry;

    private List<CommServerListEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryTerminalServiceHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    CommServerListEntry entity = gson.fromJson(jsonData.toString(), CommServerListEntry.class);
                    if (entity.getCode().equals("0000")) {
                        CommServerListEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            List<CommServerListEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            // Page 1 replaces rather than appends, so reloading on resume never
                            // duplicates rows.
                            if (pageNum ==1){
                                list.clear();
                            }
                            // A null dataList means no rows: on page 1 the empty text replaces the
                            // list, and on later pages the adapter is told loading has ended.
                            if (dataList != null) {
                                list.addAll(dataList);
                            } else if (pageNum == 1) {
                                tv_empty.setVisibility(View.VISIBLE);
                                tv_empty.setText("暂无数据");
                                rcv_list.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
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
                                    tv_empty.setVisibility(View.GONE);
                                    rcv_list.setVisibility(View.VISIBLE);
                                    // Example with pageSize 20: page 1 returning 7 rows sets them
                                    // and ends loading with the end footer hidden. Page 3
                                    // returning 20 rows appends them and keeps load-more active,
                                    // so page 4 is requested when the user reaches the bottom.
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
                            // Without a resultBean a later page is undone: pageNum steps back and
                            // the adapter shows its fail view, so the next load-more asks for the
                            // same page.
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                            rcv_list.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无数据");
                        }
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(entity.getDesc());
                    }
                } else {
                    // The same rollback applies when the raw code is not "0000", followed by a
                    // toast of the server's desc.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        pageNum = 1;
        initData();
    }


    private void initData() {
        // entry must be non-null here; it is read in onCreate, which runs before the first
        // onResume.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("snCdStart", entry.getSnCdStart());
        addParams("snCdEnd", entry.getSnCdEnd());
        addParams("searchflag", "1");
        addParams("switchs", entry.getSwitchStatus() + "");

        addParams("sn", "");
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        sendRequestForCallback("queryTerminalServiceHandler", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commserverset_termlist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "普通服务设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        entry = (CommServerEntry) getIntent().getSerializableExtra("commServerEntry");
        initView();
    }

    private void initView() {
        adapter = new ReceivablesAdapter();
        // pageNum is raised before the request; the failure paths in onSuccess lower it again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData();
            }
        });
        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_list.setAdapter(adapter);
        // These three ids must exist inside activity_load_end1 for the loading, failed and ended
        // states to show.
        adapter.setLoadMoreView(new LoadMoreView() {   //设置没有更多数据或者 数据全部加载completed的时候界面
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


    public class ReceivablesAdapter extends BaseQuickAdapter<CommServerListEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ReceivablesAdapter() {
            // Starts with no data; rows arrive through setNewData and addData in onSuccess.
            super(R.layout.item_commserverset_termlist, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are kept from being reused for other positions, so each row gets its own.
            holder.setIsRecyclable(false);//使Item项不被复用
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommServerListEntry.ResultBeanBean.DataListBean bean) {
            final TextView tvSelectName = (TextView) helper.getView(R.id.tv_select_name);
            // The row text is the POS name and the serial number joined by a spaced dash.
            tvSelectName.setText(bean.getPosName() + " — " + bean.getSerialNum());
        }
    }

}
