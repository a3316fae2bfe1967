/*
 * Shows a paged list of collection records for one lower-level agent, whose number arrives in the
 * launching intent under "agentNo". onCreate reads that number and sets up the adapter and its
 * load-more footer. onResume resets to page 1 and calls initData, which adds the request
 * parameters and sends a request tagged "agentCollectionDeatilHandler". onSuccess parses the reply
 * with Gson into DeductionEntry, then replaces or appends adapter rows depending on pageNum, and
 * tells the adapter whether more pages may follow. pageNum is shared state: the load-more listener
 * increments it before requesting, and the failure branches step it back.
 */
package cn.com.selledex.shoufubao.activity.NotActiveDetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.NotActiveDetail.entity.DeductionEntry;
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
 * 代理收入列表详情
 */

public class ReceivablesDetailActivity extends AbstractBaseActivity {

    RecyclerView rcv_list;
    TextView tv_empty;
    private ReceivablesAdapter adapter;
    /**
     * Page currently requested, starting at 1; onResume resets it and the load-more listener
     * advances it.
     */
    private int pageNum = 1;
    /**
     * Requested page size; a reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Accumulates rows across pages and is cleared on page 1, while the adapter itself is given
     * each page's rows directly.
     */
    private List<DeductionEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private String agentNo;

    /**
     * Only replies tagged "agentCollectionDeatilHandler" are handled. Example with pageSize 10: a
     * page 1 reply of 7 rows replaces the adapter data and calls loadMoreEnd(true), which hides
     * the end footer. A page 3 reply of 7 rows appends them and calls loadMoreEnd(false), which
     * shows the end footer. A page 2 reply of 10 rows appends them and calls loadMoreComplete, so
     * scrolling can request page 3.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("agentCollectionDeatilHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    DeductionEntry entity = gson.fromJson(jsonData.toString(), DeductionEntry.class);
                    String code = entity.getCode();
                    if (code.equals("0000")) {
                        DeductionEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            List<DeductionEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            if (pageNum == 1)
                                list.clear();
                            // A missing dataList shows the empty text and hides the list, but
                            // leaves the adapter's load-more state as it was.
                            if (dataList != null)
                                list.addAll(dataList);
                            else {
                                tv_empty.setVisibility(View.VISIBLE);
                                tv_empty.setText("暂无数据");
                                rcv_list.setVisibility(View.GONE);
                            }
                            if ((dataList != null)) {
                                int size = dataList.size();
                                // An empty later page only ends loading and keeps the rows already
                                // shown; an empty first page switches to the empty text.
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
                            rcv_list.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无数据");

                        }
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(entity.getDesc());

                    }
                } else {
                    // On a non-"0000" code the page counter is stepped back. For example, a failed
                    // page 3 resets pageNum to 2, so the next load-more asks for page 3 again; a
                    // failure on page 1 needs no rollback.
                    showToast(jsonData.getString("desc"), false);
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Same rollback when the reply lacks the "code" or "desc" field.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onResume() {
        // Reloads from page 1 whenever the screen comes back to the foreground, so the data is
        // fetched again after the user returns from another screen.
        super.onResume();

        list.clear();
        pageNum = 1;
        initData(pageNum);
    }

    private void initData(int pageNum) {
        // Reads the logged-in user from SfbApplication.mUser, which must already be set when this
        // request is built.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());//代理商编号
        addParams("agentNo", agentNo);//下级代理商编号
        addParams("pageNum", "" + pageNum); //页码
        addParams("pageSize", "" + pageSize); //每页显示记录数
        sendRequestForCallback("agentCollectionDeatilHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noactive_deduction_list);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "收款详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Read here because onCreate runs before onResume, where initData sends this value as the
        // "agentNo" parameter.
        agentNo = getIntent().getStringExtra("agentNo");

        initView();


    }

    private void initView() {
        adapter = new ReceivablesAdapter();
        // Scrolling to the end advances pageNum before requesting, which is why the failure
        // branches in onSuccess decrement it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);

            }
        });
        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_list.setAdapter(adapter);
        // Custom footer layout; the three ids pick out its loading, failed and finished views.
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
     * Binds each record's time, its amount prefixed with "+￥", and its description text.
     */
    public class ReceivablesAdapter extends BaseQuickAdapter<DeductionEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ReceivablesAdapter() {
            super(R.layout.item_receivables_detail2, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Turns off view reuse for bound rows, so each position keeps its own holder.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeductionEntry.ResultBeanBean.DataListBean bean) {
            helper.setText(R.id.tv_createtime, bean.getCreateTimeStr());
            helper.setText(R.id.tv_sendersAmount, "+￥" + bean.getSendersAmount());
            helper.setText(R.id.tv_desc, bean.getAppShowWz());

        }


    }

}
