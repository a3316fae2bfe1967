/*
 * Paged, searchable picker for categories of the merchantsType passed in the intent; the chosen
 * entry is returned to the caller as "MCCBean". While the activity is resumed, etMcc text
 * (debounced by 300 ms) resets pageNum to 1 and requests pageNum, pageSize, merchantsType and
 * fuzzyName. Reaching the end of the list increments pageNum and requests again with the field's
 * current text. onSuccess handles only the "queryBusinessCategoryNew" tag, keeps list aligned with
 * the adapter rows, and drives the empty view and the load-more state.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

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
import cn.com.selledex.shoufubao.activity.newversion.entity.MccNameEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 这个类是用来给特殊商户选择类目用
 */
public class MccIncomPartNewActivity extends AbstractBaseActivity {
    EditText etMcc;
    RecyclerView rv;
    TextView tvEmpty;
    private ListAdapter adapter;
    /**
     * The last trimmed search text, sent as fuzzyName when a new search starts.
     */
    private String flyersName;
    /**
     * Mirrors the adapter rows so that a clicked position maps to the entry returned to the
     * caller.
     */
    private List<MccNameEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private String merchantsType;
    private int pageNum = 1;
    /**
     * 20 rows per page; a page shorter than this is taken as the last one.
     */
    private int pageSize = 20;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("MccIncomPartNewActivity=" + jsonData.toString());
        // Replies under any other tag are ignored here.
        if ("queryBusinessCategoryNew".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            MccNameEntity en = new Gson().fromJson(jsonData.toString(), MccNameEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                // A success code with no resultBean shows the reply's desc in the empty view.
                if (en.getResultBean() != null) {
                    // The rows come from the businessCategoryList field of the result.
                    List<MccNameEntity.ResultBeanBean.DataListBean> dataList = en.getResultBean().getBusinessCategoryList();
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }
                    if (dataList != null) {
                        int size = dataList.size();
                        if (size == 0) {
                            if (pageNum == 1) {
                                dealEmptyView(true, "暂无数据");
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            dealEmptyView(false, "");
                            // With pageSize 20, a page of 13 rows ends load-more, and a page of 20
                            // calls loadMoreComplete so the next scroll requests pageNum + 1.
                            if (size < pageSize) {
                                //第一页如果不够一页就不现实没有更多数据布局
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
                    dealEmptyView(true, en.getDesc());
                }
            } else if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            } else {
                dealEmptyView(true, en.getDesc());
            }

        }

    }

    /**
     * Shows either the desc text or the list, never both; the text is set even when hidden.
     */
    private void dealEmptyView(boolean isEmpty, String desc) {
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        tvEmpty.setText(desc);
        rv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // The cast picks the Serializable putExtra overload; the caller gets the entry
                // under "MCCBean" as an OK result.
                intent.putExtra("MCCBean",(Serializable)list.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                // Load-more reads the field's current text rather than the stored flyersName; an
                // empty field sends "".
                initData(TextUtils.isEmpty(etMcc.getText()) ? "" : etMcc.getText().toString().trim());
            }
        });
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc2);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择类目");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // Read in onCreate, before onResume subscribes, so the first request already carries
        // merchantsType.
        merchantsType = getIntent().getStringExtra("merchantsType");
    }

    private void initData(String fuzzyName) {
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("merchantsType", merchantsType);
        addParams("fuzzyName", fuzzyName);
        sendRequestForCallback("queryBusinessCategoryNew", R.string.progress_dialog_text_loading);
    }

    private Subscription textSubscription;

    @Override
    protected void onPause() {
        super.onPause();
        // The field is cleared so that a later pause does not unsubscribe the same subscription
        // twice.
        if (textSubscription != null) {
            textSubscription.unsubscribe();
            textSubscription = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // textChangeEvents emits the current text on subscription, so each resume reloads from
        // page 1 after 300 ms, discarding any pages loaded before.
        textSubscription = RxTextView.textChangeEvents(etMcc)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        flyersName = textViewTextChangeEvent.text().toString().trim();
                        pageNum = 1;
                        initData(flyersName);

                    }
                });


    }

    public class ListAdapter extends BaseQuickAdapter<MccNameEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MccNameEntity.ResultBeanBean.DataListBean item) {
            // Each row shows only the entry's flyersName.
            helper.setText(R.id.tv, item.getFlyersName());

        }
    }

}
