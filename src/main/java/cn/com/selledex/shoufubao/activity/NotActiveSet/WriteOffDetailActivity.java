/*
 * Lists write-off records for the agent id and record flag taken from the intent, together with
 * the logged-in user's account number. Each `onResume` resets to page 1 and reloads, and load-more
 * appends the following pages. `onSuccess` handles only the "queryAgentWriteOffHandler" tag: it
 * parses the reply with Gson, chooses between the empty view and the list, and sets the load-more
 * state by comparing the page length with `pageSize`. The load-more footer uses a custom layout
 * set in `initView`.
 */
package cn.com.selledex.shoufubao.activity.NotActiveSet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.WriteOffDetailEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 已销账明细
 */
public class WriteOffDetailActivity extends AbstractBaseActivity {
    private String agentId;
    /**
     * Passed to the request unchanged. A missing extra stays null here rather than becoming the
     * text "null".
     */
    private String recodeFlag;
    private int pageNum = 1; //当前页
    private int pageSize = 10;//默认条数
    private ReceivablesAdapter adapter;
    /**
     * Collects every page received and is cleared on page 1 and in `onResume`. The adapter is fed
     * from each response's list instead.
     */
    private List<WriteOffDetailEntry.ResultBeanBean.DataListBean> list = new ArrayList<WriteOffDetailEntry.ResultBeanBean.DataListBean>();
    RecyclerView rcv_list;
    TextView tv_empty;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        // Replies for any other tag are ignored.
        if (tag.equals("queryAgentWriteOffHandler")) {
            // Any exception thrown during parsing or view updates is printed and swallowed, so the
            // screen keeps its previous state.
            try {
                Gson gson = new Gson();
                WriteOffDetailEntry entity = gson.fromJson(jsonData.toString(), WriteOffDetailEntry.class);
                if (entity.getCode().equals("0000")) {
                    WriteOffDetailEntry.ResultBeanBean resultBean = entity.getResultBean();

                    if (resultBean != null) {
                        List<WriteOffDetailEntry.ResultBeanBean.DataListBean> data = resultBean.getDataList();
                        if (data != null) {
                            if (pageNum == 1) {
                                list.clear();
                            }
                            list.addAll(data);
                            int dataSize = data.size();
                            // An empty page 1 shows "no data". An empty later page shows the end
                            // footer.
                            if (dataSize == 0) {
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
                                // For example, 4 rows against a size of 10 ends paging. On page 1
                                // the end footer is hidden with `true`.
                                if (dataSize < pageSize) {
                                    if (pageNum == 1) {
                                        adapter.setNewData(data);
                                        adapter.loadMoreEnd(true);
                                    } else {
                                        adapter.addData(data);
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    if (pageNum == 1) {
                                        adapter.setNewData(data);
                                        adapter.loadMoreComplete();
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
                    } else {
                        // A missing result shows "no data" whatever the current page is.
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText("暂无数据");
                        rcv_list.setVisibility(View.GONE);
                    }
                } else if (pageNum > 1) {
                    // Steps back so the next load-more asks for the failed page again.
                    pageNum--;
                    adapter.loadMoreFail();
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    // On page 1 a non-"0000" reply shows the server's description text in the
                    // empty view.
                    tv_empty.setText(entity.getDesc());
                }

            } catch (Exception e) {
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
        // Runs on every return to the screen, including the first start after `onCreate`. That is
        // why `onCreate` makes no request itself, and why coming back always reloads from page 1.
        pageNum = 1;
        list.clear();
        initData();
    }

    private void initData() {
        // Reads the static `SfbApplication.mUser`, so a user must already be set before this
        // screen resumes.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("agentId", agentId);
        addParams("recodeFlag", recodeFlag);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryAgentWriteOffHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "已销账明细");
        agentId = getIntent().getStringExtra("agentId");
        // Both extras are read in `onCreate`, which runs before the first `onResume` that sends
        // them.
        recodeFlag = getIntent().getStringExtra("recodeFlag");


        setLeftPreShow(true);
        setIvRightShow(false);
        initView();

    }

    private void initView() {
        adapter = new ReceivablesAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request and lowered again in `onSuccess` when the reply fails.
                pageNum++;
                initData();
            }
        });
        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_list.setAdapter(adapter);

        // The load-more footer uses a custom layout. All three returned view ids must exist in
        // `activity_load_end1`, or the adapter cannot switch between its loading, fail and end
        // states.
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

    public class ReceivablesAdapter extends BaseQuickAdapter<WriteOffDetailEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ReceivablesAdapter() {
            super(R.layout.item_write_off_detail, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Runs after super has bound the row, and marks every bound holder as non-recyclable.
            // RecyclerView will then create new views instead of reusing these ones.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, WriteOffDetailEntry.ResultBeanBean.DataListBean bean) {
            helper.setText(R.id.tv_createtime, bean.getCreateTimeStr());
            // Adds a prefix to the raw amount string. For example, "100.00" is shown as
            // "+￥100.00", and a null amount is shown as "+￥null".
            helper.setText(R.id.tv_sendersAmount, "+￥" + bean.getSendersAmount());
        }
    }


}
