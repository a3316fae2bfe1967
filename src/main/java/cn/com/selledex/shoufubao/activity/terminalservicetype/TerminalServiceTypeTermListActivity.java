/*
 * Shows a paged, searchable list of terminals with their service types. Each time the screen
 * resumes, and on every search text change, the paging resets to page 1 and initData sends a
 * request tagged "queryTerminalServiceTypeHandler" with the current page, page size and search
 * serial. Load-more raises pageNum and sends the same request. onSuccess replaces the rows for
 * page 1 and appends them for later pages. A page shorter than pageSize ends load-more, and a
 * failed later page rolls pageNum back.
 */
package cn.com.selledex.shoufubao.activity.terminalservicetype;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.terminalservicetype.entry.TerminalServerListEntry;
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

public class TerminalServiceTypeTermListActivity extends AbstractBaseActivity {
    /**
     * Page number, starting at 1. It is raised before a load-more request and lowered again when
     * that page fails.
     */
    private int pageNum = 1;
    /**
     * Rows per page. A reply with fewer rows means no further page. Example with 45 rows: pages 1
     * and 2 bring 20 each and keep load-more open, and page 3 brings 5 and ends it.
     */
    private int pageSize = 20;
    private ReceivablesAdapter adapter;

    EditText et_search;
    RecyclerView rcv_list;
    TextView tv_empty;
    private List<TerminalServerListEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Serial text sent as "sn". It stays null until the search box first changes.
     */
    private String searchSn;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryTerminalServiceTypeHandler")) {
            try {
                // The code is checked twice, first from the raw JSON and then from the Gson
                // entity. A mismatch shows the entity's desc in the empty view.
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    final Gson gson = new Gson();
                    final TerminalServerListEntry entity = gson.fromJson(jsonData.toString(), TerminalServerListEntry.class);
                    String code1 = entity.getCode();
                    if (code1.equals("0000")) {
                        TerminalServerListEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (null != resultBean) {
                            List<TerminalServerListEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            // Page 1 replaces the earlier rows in list, and later pages add to it.
                            if (pageNum == 1) list.clear();
                            if (dataList != null) {
                                list.addAll(dataList);
                            } else if (pageNum == 1) {
                                // A null list on page 1 is shown as empty; on a later page it ends
                                // load-more. Either way the handling stops here.
                                tv_empty.setVisibility(View.VISIBLE);
                                tv_empty.setText("暂无数据");
                                rcv_list.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }

                            // A null row list was fully handled above.
                            if (null == dataList) return;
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
                                if (size < pageSize) {
                                    if (pageNum == 1) {
                                        adapter.setNewData(dataList);
                                        // On a single short first page, loadMoreEnd(true) ends
                                        // load-more and hides the end footer. On later pages false
                                        // keeps that footer visible.
                                        adapter.loadMoreEnd(true);
                                    } else {
                                        adapter.addData(dataList);
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    if (pageNum == 1) {
                                        adapter.setNewData(dataList);
                                        // loadMoreComplete lets the adapter request the next page
                                        // when the user scrolls to the end.
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.addData(dataList);
                                        adapter.loadMoreComplete();
                                    }
                                }
                            }

                        }else{
                            // A missing resultBean counts as a failed page. Rolling pageNum back
                            // makes the next load-more ask for the same page again.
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
                        tv_empty.setText(entity.getDesc()
                        );
                    }
                } else {
                    // A non-"0000" code rolls back in the same way and shows the reply's desc as a
                    // toast.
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
        // Reloads from page 1 each time the screen resumes, using the current search text.
        pageNum = 1;
        list.clear();
        initData();
    }

    /**
     * Parameters are gathered with addParams and sent together. The tag must match the one checked
     * in onSuccess.
     */
    private void initData() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("sn", searchSn);
        addParams("searchflag", "0");
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryTerminalServiceTypeHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_servicetype_termlist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端列表");

        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every change, each keystroke included, starts a new page-1 request with the
                // whole box text.
                reloadData(et_search.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable charSequence) {


            }
        });
    }

    /**
     * Stores the serial filter and restarts from page 1, so replies for the new search replace the
     * adapter's rows instead of adding to them.
     */
    public void reloadData(String searchSn) {
        this.searchSn = searchSn;
        pageNum = 1;
        list.clear();
        initData();
    }

    private void initView() {
        adapter = new ReceivablesAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before sending; onSuccess lowers it again if the page
                // fails.
                pageNum++;
                initData();
            }
        });

        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_list.setAdapter(adapter);
        // Custom load-more footer. Its layout must contain these three IDs for the loading, failed
        // and end states.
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
     * Binds one terminal row, showing its name and serial together and its service type.
     */
    public class ReceivablesAdapter extends BaseQuickAdapter<TerminalServerListEntry.ResultBeanBean.DataListBean, BaseViewHolder> {
        public ReceivablesAdapter() {
            super(R.layout.item_terminal_servicetype_set_termlist, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marking each holder non-recyclable keeps RecyclerView from returning it to its reuse
            // pool.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, TerminalServerListEntry.ResultBeanBean.DataListBean bean) {
            final TextView tvSelectName = helper.getView(R.id.tv_select_name);
            tvSelectName.setText(bean.getPosName() + " — " + bean.getSerialNum());
            // The service type column shows getUnCareChosSwt as it comes.
            helper.setText(R.id.tv_service_type,bean.getUnCareChosSwt());
        }
    }
}
