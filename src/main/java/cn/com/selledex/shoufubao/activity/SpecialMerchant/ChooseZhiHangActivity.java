/*
 * Lets the user pick a branch bank under the bank code passed in the intent, with a name search
 * and paged loading. Text typed in etName is debounced by 300 ms, resets pageNum to 1 and sends
 * bankCode, nameLike, pageNum and pageSize. Scrolling to the end of the list increments pageNum
 * and requests the next page with the stored filter. onSuccess parses each reply, keeps list
 * aligned with the adapter rows, and tells the adapter whether more pages remain. A click either
 * returns the chosen entry as the activity result or posts its code and name through mRxManager,
 * and then finishes.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ZhiHangEntity;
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

public class ChooseZhiHangActivity extends AbstractBaseActivity {
    RecyclerView rv;
    TextView tvEmpty;
    EditText etName;
    private MerchantSearchListAdapter adapter;
    /**
     * Mirrors the adapter rows so that a clicked position maps to the same entry: it is cleared on
     * page 1 and appended to on later pages.
     */
    List<ZhiHangEntity.ResultBeanBean.DataListBean> list=new ArrayList<>();
    /**
     * Read from the intent extra "changeInfo", defaulting to false; it decides how a click hands
     * back the chosen branch.
     */
    private boolean changeInfo;
    private String bank_code="";
    /**
     * 当前页数
     */
    private int pageNum = 1;
    /**
     * 每页显示的列表条数
     */
    private int pageSize = 10;
    /**
     * The filter text of the current search, reused when loading further pages.
     */
    private String currentSearchName = "";
    /**
     * Every reply is handled the same way whatever its tag; only the code "0000" counts as
     * success.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json="+jsonData.toString());
        Gson gson=new Gson();
        ZhiHangEntity zhiHangEntity = gson.fromJson(jsonData.toString(), ZhiHangEntity.class);
        if (zhiHangEntity.getCode().equals("0000")){
            ZhiHangEntity.ResultBeanBean resultBean = zhiHangEntity.getResultBean();
            if (resultBean!=null){
                List<ZhiHangEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                // A first page replaces everything already loaded, while a later page is appended
                // after the rows loaded before it.
                if (pageNum==1){
                    list.clear();
                }
                if (dataList != null) {
                    list.addAll(dataList);
                }
                LogUtils.loge("size="+list.size());
                if (dataList != null) {
                    int size = dataList.size();
                    // An empty page 1 hides the list and shows "暂无数据" instead; an empty later page
                    // only ends load-more.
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

                        // With pageSize 10, a page of 7 rows is taken as the last page and
                        // load-more ends, while a page of 10 calls loadMoreComplete, so the next
                        // scroll asks for pageNum + 1.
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
            }
        } else if (pageNum > 1) {
            // On a failed later page the earlier increment is undone, so a retry asks for the same
            // page again; a failed page 1 leaves the screen unchanged.
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    /**
     * Queues the four parameters with addParams, then sends them under the request tag; the reply
     * arrives in onSuccess.
     */
    private void initData(int pageNum,String searchMerName) {
        addParams("bankCode", ""+ bank_code);
        addParams("nameLike", ""+ searchMerName);
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        sendRequestForCallback("queryTyBranchBankInfoHandle", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_zhihang);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择支行");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The bank code from the intent scopes every search to one bank's branches.
        bank_code = getIntent().getStringExtra("code");
        changeInfo = getIntent().getBooleanExtra("changeInfo", false);
        initView();
        initListener();
    }

    private void initView() {
        adapter = new MerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is incremented before the request is sent, and onSuccess decrements it
                // again if that page fails.
                pageNum++;
                initData(pageNum, currentSearchName);

            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // In changeInfo mode the whole entry goes back to the caller as "bankBean";
                // otherwise only its code and name are posted.
                if(changeInfo) {
                    Intent intent = new Intent();
                    intent.putExtra("bankBean", list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    final String code = list.get(position).getDicCode();
                    final String value = list.get(position).getDicName();
                    // Posted under the keys ZHIHANG_CODE and ZHIHANG_VALUE for any screen
                    // subscribed to them.
                    mRxManager.post("ZHIHANG_CODE", code);
                    mRxManager.post("ZHIHANG_VALUE", value);
                    finish();
                }

            }
        });

    }

    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing stops debounced search events from firing requests after the activity is
        // destroyed.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // RxBinding's textChangeEvents emits the current text on subscription, so the first,
        // unfiltered load also comes through here, 300 ms after creation.
        searchSubscription = RxTextView.textChangeEvents(etName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        String searchMerName = textViewTextChangeEvent.text().toString().trim();
                        // A new search restarts at page 1 and stores its filter so that load-more
                        // requests keep using it.
                        pageNum = 1;
                        currentSearchName = searchMerName;
                        initData(pageNum, searchMerName);
                    }
                });
    }

    /**
     * Each row shows the entry's getDicName in the tv view of item_rv_bank; the adapter starts
     * with no data.
     */
    public class MerchantSearchListAdapter extends BaseQuickAdapter<ZhiHangEntity.ResultBeanBean.DataListBean,BaseViewHolder> {

        public MerchantSearchListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZhiHangEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv, item.getDicName());
        }
    }

}
