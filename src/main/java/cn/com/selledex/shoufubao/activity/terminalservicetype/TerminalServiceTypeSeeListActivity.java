/*
 * Shows the terminals for a service-type entry passed in through the "ServiceEntry" intent extra,
 * twenty per page with load-more. onResume resets to page 1 and calls initData, so the list
 * reloads on first show and on every return to the screen. Load-more advances pageNum and calls
 * initData again. initData sends the entry's serial range, policy type and service type, and
 * onSuccess feeds the response into the adapter and its load-more state, rolling pageNum back when
 * a later page fails.
 */
package cn.com.selledex.shoufubao.activity.terminalservicetype;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.CommomServerSet.entry.CommServerListEntry;
import cn.com.selledex.shoufubao.activity.terminalservicetype.entry.TerminalServiceTypeEntry;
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

public class TerminalServiceTypeSeeListActivity extends AbstractBaseActivity {




    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;


    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private ReceivablesAdapter adapter;
    /**
     * pageNum is incremented before a load-more request and decremented again when that page
     * fails, so the next load-more requests the failed page again.
     */
    private int pageNum = 1, pageSize = 20;

    /**
     * Cleared on page 1 and on resume and filled with every loaded row, but the adapter receives
     * dataList directly instead.
     */
    private List<CommServerListEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();

    /**
     * Read once in onCreate; while it is null, initData sends nothing.
     */
    private TerminalServiceTypeEntry entry;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        if (tag.equals("queryTerminalServiceTypeHandler")) {
            try {
                // The raw code is checked before Gson parsing. getString throws JSONException when
                // the key is missing, and the catch below only logs it.
                if ("0000".equals(jsonData.getString("code"))) {

                    Gson gson = new Gson();
                    CommServerListEntry entity = gson.fromJson(jsonData.toString(), CommServerListEntry.class);
                    String code = entity.getCode();
                    if (code.equals("0000")) {
                        CommServerListEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            List<CommServerListEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            if (pageNum == 1) {
                                list.clear();
                            }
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
                                    //分页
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
                            // With no resultBean, a later page is rolled back for retry, and the
                            // empty text is shown alongside the list rather than in place of it.
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                            rcv_list.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无数据");
                        }
                    } else {
                        // Reached when the parsed code differs from "0000" although the raw code
                        // passed; the server's desc goes into the empty text and paging is left
                        // unchanged.
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(entity.getDesc());
                    }
                } else {
                    // A failed code on a later page rolls pageNum back so the next load-more
                    // retries it; the desc is shown as a toast.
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
        // onResume also runs after onCreate on first launch, so this is the initial load as well
        // as the refresh on returning; onCreate sends no request itself.
        pageNum = 1;
        list.clear();
        initData();
    }

    private void initData() {

        // Without a usable entry no request is sent and the screen keeps its initial layout.
        if (entry == null) {
            return;
        }



        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("snCdStart", entry.getSnCdStart());
        addParams("snCdEnd", entry.getSnCdEnd());
        // searchflag is fixed at "1" and sn is blank, so the query rests on the serial range and
        // the two type values taken from entry.
        addParams("searchflag", "1");
        addParams("sn", "");
        addParams("policyType",entry.getPolicyTypeSm());
        // serviceType is derived by passing the entry's own service type through getServiceTypeSm.
        addParams("serviceType", entry.getServiceTypeSm( entry.getServiceType()));
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryTerminalServiceTypeHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commserverset_termlist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"终端列表");
        setLeftPreShow(true);
        setIvRightShow(false);
        entry = (TerminalServiceTypeEntry) getIntent().getSerializableExtra("ServiceEntry");

        initView();
    }

    private void initView() {

        adapter = new ReceivablesAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData();
            }
        });

        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_list.setAdapter(adapter);
        // The custom footer layout must contain the three view ids returned below, or the adapter
        // cannot show its loading, failure and end states.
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








    public class ReceivablesAdapter extends BaseQuickAdapter<CommServerListEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ReceivablesAdapter() {
            super(R.layout.item_terminalserverset_termlist, null);
        }

        /**
         * Each bound holder is marked non-recyclable, so RecyclerView creates new holders instead
         * of reusing these.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            holder.setIsRecyclable(false);
        }


        @Override
        protected void convert(BaseViewHolder helper,final CommServerListEntry.ResultBeanBean.DataListBean bean) {
            // The row text joins posName and serialNum with a dash between them.
            TextView tvSelectName = helper.getView(R.id.tv_select_name);
            tvSelectName.setText(bean.getPosName() +" — "+ bean.getSerialNum());

        }
    }


}
