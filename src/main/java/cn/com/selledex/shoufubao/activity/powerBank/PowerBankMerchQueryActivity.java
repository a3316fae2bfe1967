/*
 * Shows a searchable, paged list of merchants and opens a merchant's detail screen when a row is
 * tapped. Typing in the name field is debounced and then requests page 1, and scrolling to the end
 * of the list requests the next page. Both paths call initData, which sends a request tagged
 * "queryMerchantList" that is handled in onSuccess. The handler merges each page into the shared
 * list and tells the adapter whether more pages remain. pageNum and searchMerName are shared
 * between the search subscription, the load-more listener and the response handler.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankMerchantEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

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
 * 商户查询
 */
public class PowerBankMerchQueryActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    private powerBankMerchQueryAdapter adapter;
    /**
     * Current 1-based page. The load-more listener raises it before sending a request, a new
     * search resets it to 1, and onSuccess lowers it again when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String mchtStatus = "";
    private String searchMerName = "";
    /**
     * Rows from every page loaded so far for the current search text, handed whole to the adapter
     * on each response.
     */
    List<PowerBankMerchantEntity.ResultBean.ListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Responses under other tags are ignored here.
        if (tag.equals("queryMerchantList")) {
            Gson gson = new Gson();
            PowerBankMerchantEntity entity = gson.fromJson(jsonData.toString(), PowerBankMerchantEntity.class);
            if (entity.getCode().equals("0000")) {
                PowerBankMerchantEntity.ResultBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotalNum();
                    // -1 marks a total that is blank or fails to parse, and is then treated the
                    // same as zero results.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalNum == -1 || totalNum == 0) {
                        showEmpty(true);
                    } else {
                        // The list is made visible again only if an earlier response had hidden it
                        // behind the empty view.
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<PowerBankMerchantEntity.ResultBean.ListBean> dataList = resultBean.getList();
                        // Page 1 belongs to a new search, so it replaces the accumulated rows
                        // instead of appending to them.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0) {//搜索不到全部的数据
                            showEmpty(true);
                        } else if ((list.size() == totalNum) || (list.size() > totalNum)) {//查完所有的数据
                            adapter.setNewData(list);
                            if (pageNum == 1) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {//还有数据
                            adapter.setNewData(list);
                            adapter.loadMoreComplete();
                        }
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                // An error code is rolled back the same way for later pages, and the server's
                // description is shown in either case.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToast(entity.getDesc(), true);
            }
        }
    }

    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * The merchantName parameter carries the trimmed search text, which may be empty.
     */
    private void initData(int pageNum, String searchMerName, String mchtStatus) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("merchantName", searchMerName + "");
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("queryMerchantList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powerbank_merchquery);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Stops the debounced search stream so that a late text event cannot send a request after
        // the activity is gone.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        adapter = new powerBankMerchQueryAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request, and onSuccess rolls it back if
                // that page fails.
                pageNum += 1;
                initData(pageNum, searchMerName, mchtStatus);
            }
        });
        rv.setAdapter(adapter);

        // Waits until typing has paused for 300 ms before searching. onCreate sends no request
        // itself, so the list is first filled from events on this stream.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//设置观察者在Ui主线程
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        // Any change of search text restarts paging from the first page.
                        pageNum = 1;
                        initData(pageNum, searchMerName, mchtStatus);
                    }

                });
    }

    public class powerBankMerchQueryAdapter extends BaseQuickAdapter<PowerBankMerchantEntity.ResultBean.ListBean, BaseViewHolder> {
        public powerBankMerchQueryAdapter() {
            super(R.layout.item_powerbank_searchlist, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PowerBankMerchantEntity.ResultBean.ListBean item) {
            // Marks each holder as not recyclable, so the click listener set below stays with this
            // row's item.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_merchantName, item.getMerchantName());
            helper.setText(R.id.tv_industryCategory, item.getIndustryCategory());
            helper.setText(R.id.tv_openingHours, item.getOpeningHours());
            helper.setText(R.id.tv_merchantAddressDetail, item.getMerchantAddressDetail());
            helper.getView(R.id.ll_mchDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(PowerBankMerchQueryActivity.this, PowerBankMerchDetailActivity.class);
                    // The detail screen receives the merchant id under the extra key "id".
                    in.putExtra("id", item.getId());
                    startActivity(in);
                }
            });
        }
    }
}
