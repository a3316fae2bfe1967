/*
 * Searchable, paged list of business categories that returns the chosen one to the caller through
 * setResult under "MCCBean". The request name comes from the intent extra "application" and is
 * also used to pick this screen's responses in onSuccess. A "企业" merchant type maps to "1" and any
 * other to "0". Text typed into etMcc is debounced by 300 ms and starts a page-1 search, and
 * scrolling to the end increments pageNum and asks for the next page with the current text. The
 * text subscription lives only between onResume and onPause. pageNum and list are shared by the
 * search, load-more and response paths.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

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

public class SelectCommActivity extends AbstractBaseActivity {

    RecyclerView rv;
    TextView tvEmpty;
    private ListAdapter adapter;

    private String merchantsType;
    /**
     * Request name taken from the intent. onSuccess compares against this.application because its
     * parameter has the same name.
     */
    private String application;
    /**
     * 1-based page index. A search resets it to 1 and each load-more adds 1 before the request is
     * sent.
     */
    private int pageNum = 1;
    /**
     * A page with fewer than 20 items is taken as the last page.
     */
    private int pageSize = 20;
    /**
     * Mirrors the adapter's rows so a click position can be mapped back to its bean. Page 1
     * replaces it and later pages append to it.
     */
    private List<MccNameEntity.ResultBeanBean.DataListBean> list=new ArrayList<>();
    EditText etMcc;
    /**
     * Latest debounced search text, trimmed.
     */
    private String flyersName;
    private Subscription textSubscription;

    @Override
    public void onSuccess(JSONObject jsonData, String application) {
        super.onSuccess(jsonData, application);
        LogUtils.loge("SelectCommActivity="+jsonData.toString());
        if (TextUtils.equals(this.application,application)) {
            LogUtils.loge("下一步"+jsonData.toString());
            MccNameEntity en = new Gson().fromJson(jsonData.toString(), MccNameEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean()!=null){
                    List<MccNameEntity.ResultBeanBean.DataListBean> dataList = en.getResultBean().getBusinessCategoryList();
                    // Page 1 means a new search, so earlier results are dropped before the new
                    // page is added.
                    if (pageNum==1){
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }

                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty first page shows "暂无数据" in place of the list. An empty later
                        // page only ends load-more.
                        if (size == 0) {
                            if (pageNum == 1) {
                                dealEmptyView(true, "暂无数据");
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            dealEmptyView(false, "");
                            // With pageSize 20: a page-1 reply of 12 items replaces the rows and
                            // ends load-more, and a page-3 reply of 12 appends and ends it. A
                            // reply of 20 calls loadMoreComplete, so scrolling can ask for page 4.
                            if (size < pageSize) {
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
                }else {
                    dealEmptyView(true,en.getDesc());
                }
            } else {
                // A non-"0000" code puts the server's desc into the empty view and hides the list.
                dealEmptyView(true,en.getDesc());
            }

        }
    }

    /**
     * When b is true, the message s replaces the list. When false, the list shows and the message
     * view is hidden.
     */
    private void dealEmptyView(boolean b, String s) {
        tvEmpty.setVisibility(b ? View.VISIBLE:View.GONE);
        tvEmpty.setText(s);
        rv.setVisibility(b ?  View.GONE:View.VISIBLE);
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // Depends on list holding the same items in the same order as the adapter. The
                // bean is sent as Serializable for the caller's onActivityResult.
                intent.putExtra("MCCBean",(Serializable) list.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Incremented before the request so onSuccess sees the new page number. The search
                // text is re-read from etMcc, with "" when the field is empty.
                pageNum++;
                initData(TextUtils.isEmpty(etMcc.getText())?"":etMcc.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String application) {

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
        application = getIntent().getStringExtra("application");
        String merchantsTypeName = getIntent().getStringExtra("merchantsTypeName");
        // Only the exact name "企业" gives "1". Any other value, or a missing extra, gives "0".
        merchantsType=TextUtils.equals("企业",merchantsTypeName)?"1":"0";
    }

    /**
     * The parameter shadows the field of the same name. Every call sends pageNum, pageSize,
     * merchantsType when non-empty, and fuzzyName under the stored request name.
     */
    private void initData(String flyersName) {
        addParams("pageNum", pageNum + "");
        addParams("pageSize",  pageSize+"");
        if (!TextUtils.isEmpty(merchantsType)){
            addParams("merchantsType", merchantsType);
        }
        addParams("fuzzyName", flyersName);

        sendRequestForCallback(application,R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //输入框模糊查询
        textSubscription = RxTextView.textChangeEvents(etMcc)
                .debounce(300, TimeUnit.MILLISECONDS)//设置Observable延迟一段时间再触发
                .subscribeOn(AndroidSchedulers.mainThread())//事件产生的线程
                .observeOn(AndroidSchedulers.mainThread())//事件消费的线程
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // Only the trimmed text is searched, so leading or trailing spaces do not
                        // change the query.
                        flyersName = textViewTextChangeEvent.text().toString().trim();
                        // a new search starts again from the first page
                        pageNum = 1;
                        initData(flyersName);
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the subscription while paused stops searches in the background and keeps the
        // next onResume from adding a second subscription.
        if (textSubscription != null) {
            textSubscription.unsubscribe();
            textSubscription = null;
        }
    }

    /**
     * Each row shows only the category's flyersName. The full bean is looked up from list on
     * click.
     */
    public class ListAdapter extends BaseQuickAdapter<MccNameEntity.ResultBeanBean.DataListBean,BaseViewHolder>{
        public ListAdapter() {
            super(R.layout.item_rv_bank,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MccNameEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv,item.getFlyersName());
        }
    }
}
