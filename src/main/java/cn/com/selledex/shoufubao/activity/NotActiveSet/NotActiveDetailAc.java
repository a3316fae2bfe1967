/*
 * Shows a searchable, paged list of detail rows for one agent id taken from the launching intent.
 * Text typed into the search box is debounced, resets paging to page 1 and sends a request.
 * Scrolling to the end raises `pageNum` and requests the next page with the same search text.
 * `onSuccess` parses the reply with Gson, then either replaces or appends adapter rows and sets
 * the load-more state from the page size. A non-empty `falseFlag` extra picks the second title and
 * adds an extra request parameter. `pageNum` and `searchMerName` are shared by the search,
 * load-more and response paths.
 */
package cn.com.selledex.shoufubao.activity.NotActiveSet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ItemNotActiveDetailEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

/**
 * 未激活明细
 */
public class NotActiveDetailAc extends AbstractBaseActivity {

    EditText et_search;
    RecyclerView rv;
    TextView tvEmpty;

    private ListAdapter adapter;
    /**
     * Read from the intent in `onCreate`. It is sent as `"" + setAgentId`, so a missing extra is
     * sent as the text "null".
     */
    private String setAgentId;


    /**
     * The last trimmed search text. Load-more reuses it so later pages keep the same filter.
     */
    private String searchMerName = "";

    /**
     * Collects every page received and is cleared when page 1 arrives. The adapter is fed directly
     * from each response's list, not from this field.
     */
    List<ItemNotActiveDetailEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * `onSuccess` reads this to decide between replacing and appending, so it must still hold the
     * page of the request in flight.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this marks the end. For example, 7 rows against a size of 10 stops
     * further loading.
     */
    private int pageSize = 10;
    /**
     * Null or empty means the first title and no extra parameter.
     */
    private String falseFlag;

    /**
     * Ignores `tag`: every successful callback is parsed as this screen's list response.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        Gson gson = new Gson();
        ItemNotActiveDetailEntity entity = gson.fromJson(jsonData.toString(), ItemNotActiveDetailEntity.class);
        // Only code "0000" reads the result. Any other code on a later page steps `pageNum` back,
        // so the next load-more asks for the same page again. On page 1 the views are left as they
        // were.
        if (entity.getCode().equals("0000")) {
            ItemNotActiveDetailEntity.ResultBeanBean resultBean = entity.getResultBean();
            if (resultBean != null) {

                List<ItemNotActiveDetailEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                if (pageNum == 1) {
                    list.clear();
                }
                if (dataList != null) {
                    list.addAll(dataList);
                }

                LogUtils.loge("size=" + list.size());
                if (dataList != null) {
                    int size = dataList.size();
                    // An empty page 1 shows the "no data" text and hides the list. An empty later
                    // page only ends load-more.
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
                        // A short page ends paging. `loadMoreEnd(true)` on page 1 hides the end
                        // footer, while `loadMoreEnd(false)` on later pages shows it.
                        if (size < pageSize) {
                            if (pageNum == 1) {
                                adapter.setNewData(dataList);
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.addData(dataList);
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            // A full page, such as 10 of 10, calls `loadMoreComplete` so the
                            // adapter may ask for another page.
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
            }
        } else if (pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_not_active_detail);
        ButterKnife.bind(this);
        // Both extras are read before the title is set, because the title depends on `falseFlag`.
        setAgentId = getIntent().getStringExtra("setAgentId");
        falseFlag = getIntent().getStringExtra("falseFlag");
        initCustomActionBar(R.layout.include_header, TextUtils.isEmpty(falseFlag)?"未激活补差终端明细":"伪激活补差终端明细");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The adapter must exist before `initListener` subscribes. RxBinding emits the current
        // text on subscription, and after the 300 ms debounce that first event makes the first
        // request. That is why `onCreate` never calls `initData` itself.
        initView();
        initListener();
    }

    /**
     * Queues parameters with `addParams` and then sends them under the handler name. The search
     * text goes under the key "serialNum".
     */
    private void initData(int pageNum, String merchantName) {
        addParams("setAgentId", "" + setAgentId);
        addParams("serialNum", "" + merchantName);
        if(!TextUtils.isEmpty(falseFlag)){
            addParams("falseFlag", "" + falseFlag);
        }
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("agentDiffTerminalDetailHandler", R.string.progress_dialog_text_loading);
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. `onSuccess` lowers it again if the reply code is not
                // "0000".
                pageNum++;
                initData(pageNum, searchMerName);
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    /**
     * Kept so `onDestroy` can unsubscribe, which stops debounced events from starting requests
     * after the activity is destroyed.
     */
    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // With the 300 ms debounce, typing "abc" quickly sends one request for "abc" rather than
        // three. Each event also resets paging to page 1.
        searchSubscription = RxTextView.textChangeEvents(et_search)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent searchContent) {
                        searchMerName = searchContent.text().toString().trim();

                        pageNum = 1;
                        initData(pageNum, searchMerName);
                    }
                });
    }

    /**
     * Starts with null data. Rows arrive through `setNewData` and `addData` in `onSuccess`.
     */
    public class ListAdapter extends BaseQuickAdapter<ItemNotActiveDetailEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_not_active_detail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemNotActiveDetailEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv1, item.getSerialNum())
                    .setText(R.id.tv2, item.getXzFlag())
                    .setText(R.id.tv3, item.getOutDate())
                    .setText(R.id.tv4, item.getDiffPrice());
        }
    }
}
