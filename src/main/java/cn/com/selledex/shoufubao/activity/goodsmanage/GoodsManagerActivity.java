/*
 * Lists the current agent's merchants in a paged RecyclerView and opens a marketing web page for a
 * chosen merchant. Typing in the search box resets to page 1 and sends "queryDirectlyMchtInfo".
 * The adapter's load-more callback bumps pageNum and sends the same request. Both replies arrive
 * in onSuccess, keyed by tag. There the pages are merged into the shared list and the adapter's
 * load-more state is set, or pageNum is rolled back on failure. Tapping a row's manage view sends
 * "businessLogin", and its reply starts MarketH5Activity with the returned URL.
 */
package cn.com.selledex.shoufubao.activity.goodsmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.gas.MarketH5Activity;
import cn.com.selledex.shoufubao.activity.goodsmanage.entity.GoodsManageEntity;
import cn.com.selledex.shoufubao.activity.goodsmanage.entity.businessLoginEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;

public class GoodsManagerActivity extends AbstractBaseActivity {
    EditText etMerchantName;
    RecyclerView rv;
    TextView tvEmpty;
    private AggCordManagerListAdapter adapter;
    /**
     * 1-based page index. It is incremented before a load-more request and decremented when that
     * request fails, so a retry asks for the same page again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Rows gathered across all loaded pages; it is cleared when page 1 arrives and handed to the
     * adapter through setNewData.
     */
    private List<GoodsManageEntity.ResultBeanBean.ListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryDirectlyMchtInfo")) {
            Gson gson = new Gson();
            GoodsManageEntity resultEntity = gson.fromJson(jsonData.toString(), GoodsManageEntity.class);
            String codes = resultEntity.getCode();
            if (codes.equals("0000")) {
                GoodsManageEntity.ResultBeanBean resultBeanBean = resultEntity.getResultBean();
                if (resultBeanBean != null) {
                    String num = resultBeanBean.getTotal();
                    // -1 marks a missing or unparseable total; it is treated the same as a total
                    // of 0 and shows the empty view.
                    double dnum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            dnum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (dnum == -1 || dnum == 0) {
                        showEmpty(true);
                    } else {
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<GoodsManageEntity.ResultBeanBean.ListBean> nlist = resultBeanBean.getList();
                        // Page 1 replaces the rows, including after a new search; later pages
                        // append to them.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        this.list.addAll(nlist);
                        if (list.size() == 0) {
                            showEmpty(true);
                        } else {
                            // Once the rows reach the total, there are no more pages. Example with
                            // total 25 and pageSize 10: after pages 1 and 2 there are 10 and 20
                            // rows, so loadMoreComplete is called; page 3 brings 25, so
                            // loadMoreEnd(false) is called. If page 1 already holds everything,
                            // loadMoreEnd(true) is called instead.
                            if (list.size() == dnum || list.size() > dnum) {
                                adapter.setNewData(list);
                                if (pageNum == 1) {
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                adapter.setNewData(list);
                                adapter.loadMoreComplete();
                            }

                        }
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                // The error code and description are shown after any rollback; page 1 failures
                // only toast.
                showToastComm(resultEntity.getCode(), resultEntity.getDesc(), true);
            }
        } else if (TextUtils.equals("businessLogin", tag)) {
            Gson gson = new Gson();
            businessLoginEntity resultEntity = gson.fromJson(jsonData.toString(), businessLoginEntity.class);
            String code = resultEntity.getCode();
            if (TextUtils.equals("0000", code)) {
                if (resultEntity.getResultBean() != null) {
                    // The web page only opens on success with a non-null result; the URL is passed
                    // under the "url" extra.
                    Intent intent = new Intent(this, MarketH5Activity.class);
                    String url = resultEntity.getResultBean().getMarketingUrl();
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else {
                showToastComm(resultEntity.getCode(), resultEntity.getDesc(), true);
            }
        }

    }

    /**
     * Switches between the empty-text view and the list; exactly one of them is visible.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    /**
     * Left empty; this screen handles its replies in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcord_manager);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商品管理");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initListener();
    }

    private void initView() {
        etMerchantName.setHint("请输入商户号或商户名称");
        adapter = new AggCordManagerListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Paging is driven by the adapter: reaching the end of the list calls this, which moves to
        // the next page and re-sends the query.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData();
            }
        });
        rv.setAdapter(adapter);
    }

    private void initData() {
        addParams("agentId", SfbApplication.mUser.getId());
        // Sends the trimmed search text, or an empty string when the box is empty.
        addParams("mchtInfo", TextUtils.isEmpty(etMerchantName.getText()) ? "" : etMerchantName.getText().toString().trim());
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("queryDirectlyMchtInfo", R.string.progress_dialog_text_loading);
    }

    /**
     * Kept so onDestroy can unsubscribe, stopping a pending debounced search from firing after the
     * activity is gone.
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
        // debounce waits until typing pauses for 300 ms, so typing "abc" quickly sends one query.
        // Because debounce emits off the main thread, observeOn brings the callback back to the UI
        // thread before it touches views and pageNum. RxBinding also emits the current text on
        // subscribe, which triggers the first load.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> {
                    pageNum = 1;
                    initData();
                });
    }

    private void businessLoginMethod(String mchtCd) {
        // Identifies the logged-in account and the chosen merchant for the marketing login; the
        // reply is handled in onSuccess under "businessLogin".
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("businessLogin", R.string.progress_dialog_text_loading);
    }

    public class AggCordManagerListAdapter extends BaseQuickAdapter<GoodsManageEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public AggCordManagerListAdapter() {
            // Starts with no data; rows arrive through setNewData in onSuccess.
            super(R.layout.item_goods_manager_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsManageEntity.ResultBeanBean.ListBean item) {
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());//商户号
            helper.setText(R.id.tv_mchtName, item.getMchtName());//商户名称
            helper.setText(R.id.tv_indyCate, item.getTradeTypeName());//商户类型
            // The listener captures this row's item, so a tap logs in with that merchant's code.
            helper.getView(R.id.tv_manage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    businessLoginMethod(item.getMchtCd());
                }
            });
        }
    }
}
