/*
 * Shows a paged, searchable list of child agents and opens either the distribution or the recall
 * choose screen for a tapped agent. Typing in etMerchantName is debounced by 300 ms, resets to
 * page 1 and calls initData, which queues parameters and sends "queryChildAgentList". onSuccess
 * parses the reply, replaces or appends rows in list, and sets the adapter's load-more state.
 * Scrolling to the end increments pageNum and requests the next page with the same searchName. A
 * failed later page rolls pageNum back so the next load-more retries it. The "disFlag" intent
 * extra decides the title and which screen a tap opens.
 */
package cn.com.selledex.shoufubao.activity.voiceboxrecall;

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
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentListEntity;
import cn.com.selledex.shoufubao.activity.voiceboxdistrib.VoiceBoxDistribChooseActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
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
 * 聚合码云音箱分配/撤回
 */
public class VoiceBoxRecallListActivity extends AbstractBaseActivity {


    EditText etMerchantName;
    RecyclerView rv;
    TextView tvEmpty;

    private VoiceBoxRecallListAdapter adapter;
    /**
     * 1-based number of the page last requested; load-more raises it, a new search resets it to 1,
     * and a failed later page lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Last trimmed search text, kept so load-more pages use the same filter as the first page.
     */
    private String searchName = "";
    /**
     * Rows from all pages loaded so far for the current search; cleared when a page-1 reply
     * arrives.
     */
    private List<AgentListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    /**
     * True only when the "disFlag" extra equals "1"; chooses both the title and the screen opened
     * on tap.
     */
    private boolean distribution;//分配


    @Override
    protected void onBack(JSONObject resultBean, String methodName) {
    }

    @Override
    public void onSuccess(JSONObject jsonData, String methodName) {
        super.onSuccess(jsonData, methodName);

        // Only this request is handled here; every other reply gets just the base class handling.
        if (methodName.equals("queryChildAgentList")) {
            LogUtils.loge("列表json=" + jsonData.toString());
            Gson gson = new Gson();
            AgentListEntity agentListEntity = gson.fromJson(jsonData.toString(), AgentListEntity.class);
            if (agentListEntity.getCode().equals("0000")) {
                AgentListEntity.ResultBeanBean resultBeanBean = agentListEntity.getResultBean();
                if (resultBeanBean != null) {
                    String total = resultBeanBean.getTotal();
                    // -1 marks a total that is missing or cannot be parsed. The total is parsed as
                    // a double so it can be compared directly with list.size().
                    double itemCount = -1;
                    if (!TextUtils.isEmpty(total)) {
                        try {
                            itemCount = Double.parseDouble(total);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A missing, unparsable or zero total shows the empty text instead of the
                    // list.
                    if (itemCount == -1 || itemCount == 0) {
                        //没有数据
                        showEmpty(true);
                    } else {
                        // Shows the list again if an earlier empty result had hidden it.
                        if (rv.getVisibility() == View.GONE) showEmpty(false);
                        List<AgentListEntity.ResultBeanBean.ListBean> subList = resultBeanBean.getList();
                        // Page 1 replaces the rows, later pages append. Example with a total of 45
                        // and pageSize 20: page 1 gives 20 rows, then page 2 gives 40, and both
                        // call loadMoreComplete; page 3 gives 45, which reaches the total and ends
                        // loading.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(subList);
                        LogUtils.loge("size=" + list.size());

                        // Covers a reply that reports a non-zero total but contains no rows.
                        if(list.size()==0){
                            showEmpty(true);
                            return;
                        }
                        // All rows are loaded once the accumulated count reaches or passes the
                        // reported total.
                        if (list.size() == itemCount || list.size() > itemCount) {
                            adapter.setNewData(list);
                            //全部加载结束
                            if (pageNum == 1) {
                                // When everything fits on page 1, true is passed, which in
                                // BaseQuickAdapter hides the load-more footer instead of showing
                                // an end notice.
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            //本页加载完成,还有更多
                            adapter.setNewData(list);
                            adapter.loadMoreComplete();
                        }
                    }
                } else if (pageNum > 1) {
                    // Rolls back the increment made by load-more, so the next load-more asks for
                    // the same page again.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                // On an error code, the page is rolled back only for load-more requests; a failed
                // page-1 request still shows the server's desc as a toast.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToast(agentListEntity.getDesc(), true);
            }

        }
    }

    /**
     * Toggles between the empty text and the list; exactly one of the two is visible.
     */
    private void showEmpty(boolean isEmpty) {
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }


    /**
     * Parameters are accumulated with addParams and sent together by sendRequestForCallback. The
     * search text goes out as "agentNo", and the reply arrives in onSuccess under the same method
     * name.
     */
    private void initData(int pageNum, String realName) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentNo", realName);
        addParams("pageSize", pageSize + "");//每页条数
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("queryChildAgentList", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicebox_recall_list);
        ButterKnife.bind(this);

        // Only "1" means distribution; any other value, including a missing extra, means recall.
        String disFlag = getIntent().getStringExtra("disFlag");//1=分配,其他=撤回
        distribution = TextUtils.equals("1", disFlag);

        initCustomActionBar(R.layout.include_header, "聚合码云音箱" + (distribution ? "分配" : "撤回"));
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        //频率绑定
        initListener();

    }

    private void initView() {

        adapter = new VoiceBoxRecallListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; onSuccess lowers it again if the page fails.
                ++pageNum;
                initData(pageNum, searchName);
            }
        });
        rv.setAdapter(adapter);
    }

    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribed before super.onDestroy so that a pending debounced event cannot send a
        // request after the activity is gone.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // RxBinding emits the current text on subscribe, so this subscription also triggers the
        // first load, with an empty search. debounce runs on RxJava's computation scheduler, which
        // is why the result is observed on the main thread before views and requests are touched.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName).debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        String searchMerName = textViewTextChangeEvent.text().toString().trim();
                        searchName = searchMerName;
                        // Resets to page 1 so the reply replaces the rows of the previous search
                        // instead of being appended.
                        pageNum = 1;
                        initData(pageNum, searchMerName);
                    }
                });
    }


    public class VoiceBoxRecallListAdapter extends BaseQuickAdapter<AgentListEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public VoiceBoxRecallListAdapter() {
            super(R.layout.item_voicebox_recall_list_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AgentListEntity.ResultBeanBean.ListBean item) {
            // Stops RecyclerView from reusing this holder, so each row keeps the click listener
            // bound to its own item.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_realName, item.getRealName());
            helper.setText(R.id.tv_accountNo, item.getAccountNo());
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VoiceBoxRecallListActivity.this, VoiceBoxDistribChooseActivity.class);
                    // The recall screen replaces the default distribution screen when the activity
                    // was opened for recall; both receive the tapped agent as the "agentItem"
                    // extra.
                    if (!distribution) intent = new Intent(VoiceBoxRecallListActivity.this, VoiceBoxRecallChooseActivity.class);
                    intent.putExtra("agentItem", item);
                    startActivity(intent);
                }
            });
        }

    }

}
