/*
 * Shows a paged, searchable list of terminals and binds the one the user confirms to the merchant
 * and terminal id passed in the starting intent. Every page load goes through initData, and each
 * response comes back to onSuccess under the tag given to sendRequestForCallback. The paging state
 * (pageNum, list and the adapter's load-more footer) is shared by the search button, the text
 * watcher, onResume and the adapter's load-more listener. After a successful bind, the activity
 * returns result code 11 with the chosen serial number and finishes.
 */
package cn.com.selledex.shoufubao.activity.TerminalManger;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalBindEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端绑定
 */
public class TermainalBindActivity extends AbstractBaseActivity {

    /**
     * These four views are injected by ButterKnife.bind(this) in onCreate, so they are null before
     * that call.
     */
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Created in initview during onCreate. It must exist before any response arrives, because
     * onSuccess and the search handlers call it directly.
     */
    private TerminalBindListAdapter adapter;
    /**
     * 1-based number of the page last requested. It goes up by one on each load-more, back to 1 on
     * search, on clearing the box and in onResume, and down by one when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size and also used to spot the last page: a page with fewer than 10 rows
     * ends load-more.
     */
    private int pageSize = 10;
    /**
     * Running copy of every row loaded so far. It is emptied when page 1 arrives, while the
     * adapter holds its own rows through setNewData and addData.
     */
    List<TerminalBindEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Current search box text, updated on every keystroke and sent as the serialNum filter. It is
     * the empty string while the box is blank.
     */
    private String serialNum = "";
    /**
     * Read from the starting intent in onCreate. It is sent with both the list request and the
     * bind request.
     */
    private String mchtCd = "";
    /**
     * Read from the starting intent and sent only with the bind request.
     */
    private String termId = "";
    /**
     * Serial number of the terminal the user confirmed. It is set just before the bind request and
     * handed back to the caller on success.
     */
    private String selectSerialNum="";

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Dispatches on the tag string given to sendRequestForCallback; responses with any other tag
     * are ignored here.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryTerminalSnAgentListHandler")) {
            try {
                String code = jsonData.getString("code");
                // The raw code is checked before Gson parses the whole response into
                // TerminalBindEntry.
                if ("0000".equals(code)) {
                    Gson gson = new Gson();
                    TerminalBindEntry entity = gson.fromJson(jsonData.toString(), TerminalBindEntry.class);

                    String code1 = entity.getCode();
                    if (code1.equals("0000")) {
                        TerminalBindEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            List<TerminalBindEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            // Page 1 replaces everything shown, so the running copy is emptied
                            // first.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            if (dataList != null) {
                                list.addAll(dataList);
                            } else if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }

                            // Example with pageSize 10: page 1 with 0 rows shows the empty text;
                            // page 1 with 7 rows sets the data and ends paging with the footer
                            // hidden; page 3 with 10 rows appends and calls loadMoreComplete, so
                            // the next scroll to the bottom requests page 4.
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
                                    // Fewer rows than requested means no further page exists, so
                                    // loading ends here rather than asking for an empty page.
                                    if (size < pageSize) {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreEnd(true);
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreEnd(false);
                                        }

                                    } else {
                                        // A full page may have more after it, so loadMoreComplete
                                        // re-arms the load-more listener.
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
                            // A missing result body on a later page counts as a failure. pageNum
                            // steps back so that a retry increments it to the same page again: for
                            // example, a failed page 3 leaves pageNum at 2, and the retry asks for
                            // 3 again.
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                        }
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(entity.getDesc());
                    }
                } else {
                    // Non-success code: on page 2 or later, undo the increment and show the
                    // footer's failure view. The server's desc text is shown as a toast.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("bindTerminalByAgentHandler".equals(tag)) {
            try {
                String code = jsonData.getString("code");
                // Bind succeeded. The callback is registered before the success dialog is shown,
                // so pressing it closes the screen.
                if ("0000".equals(code)) {
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent();
                            intent.putExtra("selectSerialNum", selectSerialNum);
                            // Result code 11 together with the selectSerialNum extra reports the
                            // bound serial number to the calling screen.
                            setResult(11,intent);
                            finish();
                        }
                    });
                    showDialogStrMsgAndReQuest("成功绑定");
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_terminal_manger_bind);
        // Must run right after setContentView so the @BindView fields are set before the listeners
        // below use tv_search.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端管理");
        setLeftPreShow(true);
        setIvRightShow(false);

        // A search always restarts at page 1 with the current serialNum, discarding rows already
        // loaded.
        tv_search.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                pageNum = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                initData(pageNum);
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                serialNum = s.toString();
                // Clearing the box reloads the unfiltered list from page 1 at once. Any non-empty
                // text only recolours the search button and waits for it to be tapped.
                if (TextUtils.isEmpty(serialNum)) {
                    pageNum = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    initData(pageNum);

                    tv_search.setTextColor(Color.parseColor("#999999"));
                } else {
                    tv_search.setTextColor(Color.parseColor("#3096FF"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Builds the adapter before onResume issues the first load, which needs it in onSuccess.
        initview();
        // The extras are read here, still before onResume, so the first request already carries
        // mchtCd and termId.
        mchtCd = getIntent().getStringExtra("mchtCd");
        termId = getIntent().getStringExtra("termId");

    }

    /**
     * Attaches a vertical list, the adapter with its load-more listener, and a custom load-more
     * footer.
     */
    private void initview() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TerminalBindListAdapter();

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request. onSuccess lowers it again if that page
                // fails.
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        // The custom footer's loading, failure and end views are looked up by these ids inside
        // activity_load_end1, so the layout must contain all three.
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
     * The parameter shadows the field of the same name. Every caller passes the field itself, so
     * the page sent equals pageNum.
     */
    private void initData(int pageNum) {
        // The agent id comes from the logged-in user kept in SfbApplication.mUser, which must be
        // non-null here.
        addParams("agentId", "" + SfbApplication.mUser.getId());
        addParams("serialNum", serialNum);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("mchtCd", "" + mchtCd);
        sendRequestForCallback("queryTerminalSnAgentListHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and on every return to the screen. It reloads from page 1.
        pageNum = 1;
        list.clear();
        initData(pageNum);
    }

    /**
     * Renders one terminal row and starts the confirm-then-bind flow for it.
     */
    class TerminalBindListAdapter extends BaseQuickAdapter<TerminalBindEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        public TerminalBindListAdapter() {
            // Starts with no rows; data arrives through setNewData and addData in onSuccess.
            super(R.layout.item_terminal_manger_bind_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are never recycled. convert only sets fields that are non-empty, so a reused
            // holder would keep another row's text where the new row's field is empty.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, TerminalBindEntry.ResultBeanBean.DataListBean item) {
            // Each field is written only when it has a value, so an empty one keeps the layout's
            // default text.
            String serialNum = item.getSerialNum();
            if (!TextUtils.isEmpty(serialNum)) {
                helper.setText(R.id.tv_serialNum, "终端SN号：" + serialNum);
            }

            String posBrand = item.getPosBrand();
            if (!TextUtils.isEmpty(posBrand)) {
                helper.setText(R.id.tv_posBrand, "品牌：" + posBrand);
            }

            String posName = item.getPosName();
            if (!TextUtils.isEmpty(posName)) {
                helper.setText(R.id.tv_posName, posName);
            }

            String posType = item.getPosType();
            if (!TextUtils.isEmpty(posType)) {
                helper.setText(R.id.tv_posType, posType);
            }

            String isUsed = item.getIsUsed();
            // "Y" shows 是 (yes) and "N" shows 否 (no); any other value leaves the view unchanged.
            if ("Y".equals(isUsed)) {
                helper.setText(R.id.tv_isUsed, "是");
            } else if ("N".equals(isUsed)) {
                helper.setText(R.id.tv_isUsed, "否");
            }

            TextView tv_bind = (TextView) helper.itemView.findViewById(R.id.tv_bind);
            // The listener is replaced on every bind, so it always refers to the item currently
            // shown in this row.
            tv_bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            // Stored so the success handler can return it. It is only set once the
                            // user confirms, not on the first tap.
                            selectSerialNum = item.getSerialNum();
                            addParams("accountNo", SfbApplication.mUser.getAccountNo());
                            addParams("mchtCd", mchtCd);
                            addParams("serialNum", selectSerialNum);
                            // The bind request sends the brand and name codes, not the display
                            // names shown in the row.
                            addParams("posBrand", item.getPosBrandCode());
                            addParams("posName", item.getPosNameCode());
                            addParams("termId", termId);
                            sendRequestForCallback("bindTerminalByAgentHandler", R.string.progress_dialog_text_loading);
                        }
                    });
                    showDialogStrMsg("确定绑定终端SN号" + item.getSerialNum() + "终端?");

                }
            });
        }
    }
}
