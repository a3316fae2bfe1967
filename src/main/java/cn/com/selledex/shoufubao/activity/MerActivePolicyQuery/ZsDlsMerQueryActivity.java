/*
 * Shows a paged list of direct agents' activation figures for the logged-in account, with a search
 * box that filters by agent number. initData sends searchflag "2" under the tag
 * "effectiveActivationHandler", and onSuccess handles the reply for that tag. From the number of
 * rows returned, it decides whether to replace or append the adapter's rows and whether loading
 * should end. The shared field pageNum is reset to 1 by onResume and by both search paths, raised
 * by the load-more listener, and lowered by onSuccess when an error code comes back or the reply
 * cannot be read as JSON.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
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
 * 直属代理商有效激活查询
 */
public class ZsDlsMerQueryActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Created in initAdapter during onCreate, before onResume sends the first request; despite its
     * name, it binds agent rows.
     */
    private MerWaringAdapter adapter;
    private int pageNum = 1;
    /**
     * Rows asked for per request; any reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Cleared on a first-page reply and extended with each page's rows, but the rows on screen
     * come from setNewData and addData, not from this list.
     */
    List<ZsDlsQueryEntry.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();
    /**
     * Never assigned in this class, so every request from this screen sends it empty.
     */
    private String phoneNo = "";
    /**
     * Sent as the agentNo filter; it changes only when search is pressed or the box is emptied.
     */
    private String agentNo = "";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only replies carrying this screen's request tag are handled; any other tag gets just the
        // base class handling.
        if ("effectiveActivationHandler".equals(tag)) {
            JSONObject json = jsonData;
            try {
                // The code is checked on the raw JSON before parsing, so an error reply is
                // reported from its desc field without building the entity.
                if ("0000".equals(json.getString("code"))) {
                    Gson gson = new Gson();
                    ZsDlsQueryEntry zsDlsQueryEntry = gson.fromJson(json.toString(), ZsDlsQueryEntry.class);
                    String code = zsDlsQueryEntry.getCode();
                    if (code.equals("0000")) {
                        ZsDlsQueryEntry.ResultBeanBean resultBean = zsDlsQueryEntry.getResultBean();
                        if (resultBean != null) {
                            // Only the first element of dataList is read; its data holds the rows
                            // for the requested page.
                            List<ZsDlsQueryEntry.ResultBeanBean.DataListBean.DataBean> dataList = resultBean.getDataList().get(0).getData();
                            // A first-page reply replaces earlier results, which is the case after
                            // a new search, a cleared box or a resume.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            if (dataList != null) {
                                list.addAll(dataList);
                            }else{
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            }
                            if (dataList != null) {
                                int size = dataList.size();
                                if (size == 0) {
                                    // An empty first page shows the empty-state text. An empty
                                    // later page means the previous page was exactly full: with 20
                                    // agents, page 3 comes back empty and loading ends with the
                                    // end footer.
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
                                    // A page shorter than pageSize is the last one. For example,
                                    // 7 rows on page 1 end the list without the end footer, while
                                    // 4 rows on page 2 are appended and the footer is shown.
                                    if (size < pageSize) { //第一页如果不够一页就不显示没有更多数据布局
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreEnd(true);
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        // A full page may not be the last one, so loading is only
                                        // marked complete; the next scroll to the bottom requests
                                        // the following page.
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
                            // A reply without resultBean shows the empty-state text without hiding
                            // the list.
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                        }
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(zsDlsQueryEntry.getDesc());
                    }
                } else {
                    // The toast is shown first, then a failed later page undoes the load-more
                    // increment. A failure on page 4 sets pageNum back to 3, so the next scroll
                    // asks for page 4 again.
                    showToast(json.getString("desc"), false);
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                }
            } catch (JSONException e) {
                // A reply missing its code or desc field is treated like a failed page: the page
                // number is rolled back and the fail footer is shown, so scrolling retries the
                // same page.
                e.printStackTrace();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsdls_mer_query);
        // Views must be bound before the listeners below are attached to et_search.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "直属代理商有效激活查询");
        setLeftPreShow(true);
        setIvRightShow(false);
//        初始化搜索框逻辑
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This screen filters by agentNo and phoneNo always stays empty. The typed text is
                // taken as the filter only on search; here the filter is reset and the list
                // reloads once the box is cleared.
                if (TextUtils.isEmpty(charSequence)) {
                    agentNo = "";
                    pageNum = 1;
                    list.clear();
                    initData(pageNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Only the search action is handled: the typed text becomes the agentNo filter and
                // the list restarts from page 1. Returning false leaves the action unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    list.clear();
                    pageNum = 1;
                    agentNo = et_search.getText().toString();
                    initData(pageNum);
                }
                return false;
            }
        });
        // The adapter is set up at the end of onCreate, and onResume, which runs after it, sends
        // the first request.
        initAdapter();
    }

    private void initAdapter() {
        //初始化适配器
        adapter = new MerWaringAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request is sent; onSuccess lowers it again
                // if the request fails.
                pageNum++;
                initData(pageNum);
            }
        }); //加载更多
        rv.setAdapter(adapter);
        //修改Adapter布局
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

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here; every resume reloads from the first page with the current filter.
        pageNum = 1;
        initData(pageNum);
    }

    //查询直属代理列表
    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("phoneNo", phoneNo);
        addParams("agentNo", agentNo);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        //searchflag==2 直属代理商 ==0 有效激活商户
        addParams("searchflag", "2");
        sendRequestForCallback("effectiveActivationHandler", R.string.progress_dialog_text_loading);

    }

    class MerWaringAdapter extends BaseQuickAdapter<ZsDlsQueryEntry.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {

        public MerWaringAdapter() {
            // The adapter starts with no data; rows arrive only through setNewData and addData in
            // onSuccess.
            super(R.layout.item_merquery_zsdls_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Each holder is marked non-recyclable, so RecyclerView does not reuse its row view
            // for other positions.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZsDlsQueryEntry.ResultBeanBean.DataListBean.DataBean item) {
            // Each row shows the agent's name and number followed by four counts, all copied from
            // the entity without formatting.
            helper.setText(R.id.tv_agentName, item.getAgentName());
            helper.setText(R.id.tv_agentNo, item.getAgentNo());
            helper.setText(R.id.tv_sumNum, item.getSumNum());
            helper.setText(R.id.tv_dbSumNum, item.getDbSumNum());
            helper.setText(R.id.tv_wdbSumNum,item.getWdbSumNum());
            helper.setText(R.id.tv_zwdbSumNum, item.getZwdbSumNum());

        }
    }
}
