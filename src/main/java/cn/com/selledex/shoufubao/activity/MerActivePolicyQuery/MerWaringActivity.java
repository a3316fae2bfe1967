/*
 * Shows a paged list of effective-activation merchant records for the logged-in account, with a
 * search box that filters by phone number. initData sends one request per page under the tag
 * "effectiveActivationHandler", and onSuccess handles the reply for that tag. From the number of
 * rows returned, it decides whether to replace or append the adapter's rows and whether more pages
 * remain. The field pageNum is shared state: onResume and both search paths reset it to 1, the
 * load-more listener raises it before each request, and onSuccess reads it to tell a first page
 * from a later one and lowers it when a request fails.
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
import cn.com.selledex.shoufubao.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有效激活商户查询
 */
public class MerWaringActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Created in initAdapter during onCreate, so it exists before onResume sends the first request
     * whose reply calls it.
     */
    private MerWaringAdapter adapter;
    private int pageNum = 1;
    /**
     * Rows asked for per request; onSuccess treats any reply with fewer rows than this as the last
     * page.
     */
    private int pageSize = 5;
    /**
     * Sent as the phoneNo filter; it changes only when search is pressed or the box is emptied.
     */
    private String phoneNo = "";
    /**
     * Never assigned in this class, so every request from this screen sends it empty.
     */
    private String agentNo = "";

    /**
     * Cleared on a first-page reply and extended with each page's rows, but the rows on screen
     * come from setNewData and addData, not from this list.
     */
    List<MerWaringListEntity.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("effectiveActivationHandler".equals(tag)) {
            JSONObject json = jsonData;
            try {
                // The code is checked on the raw JSON before parsing, so an error reply is
                // reported from its desc field without building the entity.
                if ("0000".equals(json.getString("code"))) {
                    Gson gson = new Gson();
                    MerWaringListEntity merWaringListEntity = gson.fromJson(json.toString(), MerWaringListEntity.class);
                    String code = merWaringListEntity.getCode();
                    if (code.equals("0000")) {
                        MerWaringListEntity.ResultBeanBean resultBean = merWaringListEntity.getResultBean();
                        if (resultBean != null) {
                            // Only the first element of dataList is read; its data holds the rows
                            // for the requested page.
                            List<MerWaringListEntity.ResultBeanBean.DataListBean.DataBean> dataList = resultBean.getDataList().get(0).getData();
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
                                    // later page means the previous page was exactly full: with 10
                                    // rows in all, page 3 comes back empty and loading ends with
                                    // the end footer.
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
                                    if (size < pageSize) { //第一页如果不够一页就不显示没有更多数据布局
                                        // With pageSize 5, 3 rows on page 1 replace the list and
                                        // end loading with the end footer hidden. 2 rows on page 3
                                        // are appended and the footer is shown.
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreEnd(true);
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        // A full page may not be the last one, so loading is only
                                        // marked complete; the next scroll to the bottom fires
                                        // onLoadMoreRequested for the following page.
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
                        tvEmpty.setText(merWaringListEntity.getDesc());
                    }
                } else {
                    // A failed later page undoes the increment made by the load-more listener, so
                    // a retry asks for the same page. A failure on page 3 sets pageNum back to 2,
                    // and the next scroll requests 3 again. A failed first page only shows the
                    // toast.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(json.getString("desc"), false);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merwarring);
        // Views must be bound before the listeners below are attached to et_search.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "有效激活商户提醒");
        setLeftPreShow(true);
        setIvRightShow(false);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The filter is stored, and a request sent, only when the box is emptied or search
                // is pressed. A load-more in between keeps the last searched filter.
                if (TextUtils.isEmpty(charSequence)) {
                    phoneNo = "";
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
                // Only the search action is handled: the typed text becomes the filter and the
                // list restarts from page 1. Returning false leaves the action unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    list.clear();
                    pageNum = 1;
                    phoneNo = et_search.getText().toString();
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
        // This also does the first load, since onResume runs after onCreate; each return to the
        // screen reloads from the first page with the current filter.
        pageNum = 1;
        initData(pageNum);
    }

    //查询有效激活商户列表
    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("phoneNo", phoneNo);
        addParams("agentNo", agentNo);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        //searchflag==2 直属代理商 ==0 有效激活商户
        addParams("searchflag", "0");
        sendRequestForCallback("effectiveActivationHandler", R.string.progress_dialog_text_loading);

    }

    /**
     * The adapter starts with no data; rows arrive only through setNewData and addData in
     * onSuccess.
     */
    class MerWaringAdapter extends BaseQuickAdapter<MerWaringListEntity.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {
        public MerWaringAdapter() {
            super(R.layout.item_merwar_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Each holder is marked non-recyclable, so RecyclerView does not reuse its row view
            // for other positions.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerWaringListEntity.ResultBeanBean.DataListBean.DataBean item) {
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            String phone = item.getRemark2();
            // The phone number is masked with Utils.hidePhoneNo only when present; when it is
            // empty, tv_remark2 is not set.
            if(!TextUtils.isEmpty(phone)){
                helper.setText(R.id.tv_remark2, Utils.hidePhoneNo(phone));
            }
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_serialNum, item.getSerialNum());
            helper.setText(R.id.tv_policyType, item.getPolicyType());
            helper.setText(R.id.tv_snType, item.getSnType());
            helper.setText(R.id.tv_beginDate, item.getBeginDate());
            helper.setText(R.id.tv_endDate, item.getEndDate());
            // Days and amount are shown as returned, with only a unit suffix or a currency prefix
            // added.
            helper.setText(R.id.tv_days, item.getDays() + "天");
            helper.setText(R.id.tv_transAmount, "￥ " + item.getTransAmount());
        }
    }
}
